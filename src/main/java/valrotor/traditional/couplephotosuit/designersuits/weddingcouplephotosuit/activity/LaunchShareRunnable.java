/*
 * Saves the edited picture and hands it to ShareActivity. It captures the canvas as a bitmap and
 * saves it; on success it passes the saved Uri's path under the imageToShare-uri extra. Whether or
 * not saving worked, the save dialog is closed and the toolbar icons are reset.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

 class LaunchShareRunnable implements Runnable {

    final EffectsActivity activity;

     LaunchShareRunnable(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        Bitmap mainBitmap = activity.captureView();

        // saveBitmap keeps the saved file's Uri in savedImageUri, or null when nothing was written;
        // its path is passed on below.
        activity.saveBitmap(mainBitmap);

        if (activity.savedImageUri == null) {
            Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
        } else {
            Intent shareIntent = new Intent(activity, ShareActivity.class);
            shareIntent.putExtra("imageToShare-uri", activity.savedImageUri.getPath());
            activity.startActivityForResult(shareIntent, 101);
        }
        // These clean-up steps run on both branches, so a failed save still closes the dialog and
        // leaves the icons in their normal colours.
        activity.saveDialog.dismiss();
        activity.saveIcon.setColorFilter(activity.getResources().getColor(R.color.ivory));
        activity.resetMainIcons();
    }
}
