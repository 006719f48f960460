package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.ShareActivity;

public class WallpaperClickListener implements View.OnClickListener {
    final ShareActivity shareImage;
    final Bitmap wallpaperBitmap;

    public WallpaperClickListener(ShareActivity shareImage, Bitmap bitmap) {
        this.shareImage = shareImage;
        this.wallpaperBitmap = bitmap;
    }

    @Override
    @TargetApi(19)
    public void onClick(View view) {
        try {
            // setBitmap can throw IOException. That case is logged and told in a toast.
            WallpaperManager.getInstance(this.shareImage.getApplicationContext()).setBitmap(wallpaperBitmap);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.shareImage.getApplicationContext(),"Image set into WallPaper", 0).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.shareImage.getApplicationContext(), "Wallpaper could not be set", 0).show();
        }
    }
}
