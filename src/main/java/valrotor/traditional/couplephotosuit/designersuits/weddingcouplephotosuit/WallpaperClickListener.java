/*
 * Click listener that sets the bitmap given at construction as the device wallpaper through
 * WallpaperManager, then reports success or failure in a short toast shown on the application
 * context.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.ShareActivity;

public class WallpaperClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final Bitmap wallpaperBitmap;

    public WallpaperClickListener(ShareActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.wallpaperBitmap = bitmap;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onClick(View view) {
        // Only IOException is caught; any other exception from setBitmap passes on to the caller.
        try {
            // setBitmap can throw IOException. That case is logged and told in a toast.
            WallpaperManager.getInstance(this.activity.getApplicationContext()).setBitmap(wallpaperBitmap);
            Toast.makeText(this.activity.getApplicationContext(),"Image set into WallPaper", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
        }
    }
}
