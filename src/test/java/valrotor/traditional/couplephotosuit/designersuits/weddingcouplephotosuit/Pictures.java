/*
 * Writes a solid-colour ARGB_8888 PNG of the given size to the given file, creating any missing
 * parent folders first.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Pictures the tests hand to the screens. */
public final class Pictures {
    private Pictures() {
    }

    /** Writes a PNG of one colour and returns its file. */
    public static File png(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file must have a parent, since getParentFile would otherwise be null; mkdirs does
        // nothing when the folder already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
