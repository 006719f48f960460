/*
 * Opens EraserActivity for the man's picture. It passes the path of the static
 * CropImageHolder.manFile and eraser category 1, starts the activity for a result and dismisses
 * the activity's progress dialog.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.Intent;

import app.imageedit.CropImageHolder;

class LaunchEraserManRunnable implements Runnable {
    final EraseManClickListener clickListener;

    LaunchEraserManRunnable(EraseManClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        Intent erasorIntent = new Intent(clickListener.activity, EraserActivity.class);
        // manFile is static. EraseManClickListener checks it is non-null before posting this
        // runnable.
        erasorIntent.putExtra("erase_image_Uri", CropImageHolder.manFile.toString());
        erasorIntent.putExtra("eraser_cat_no",1);

        // Request code 23 lets the result handler tell this result apart from the woman's eraser,
        // which uses 24.
        clickListener.activity.startActivityForResult(erasorIntent, 23);
        clickListener.activity.showAd();
        clickListener.activity.progressDialog.dismiss();
    }
}
