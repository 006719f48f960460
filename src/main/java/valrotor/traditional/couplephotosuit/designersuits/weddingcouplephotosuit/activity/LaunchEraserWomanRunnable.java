/*
 * Opens EraserActivity for the woman's picture. It passes the path of the static
 * CropImageHolder.womanFile and eraser category 2, starts the activity for a result and dismisses
 * the activity's progress dialog.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.Intent;

import app.imageedit.CropImageHolder;

class LaunchEraserWomanRunnable implements Runnable {

    final EraseWomanClickListener clickListener;

     LaunchEraserWomanRunnable(EraseWomanClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        Intent erasorIntent = new Intent(clickListener.activity, EraserActivity.class);
        // womanFile is static. EraseWomanClickListener checks it is non-null before posting
        // this runnable.
        erasorIntent.putExtra("erase_image_Uri", CropImageHolder.womanFile.toString());
        erasorIntent.putExtra("eraser_cat_no",2);
        // Request code 24 lets the result handler tell this result apart from the man's eraser,
        // which uses 23.
        clickListener.activity.startActivityForResult(erasorIntent, 24);
        clickListener.activity.showAd();
        clickListener.activity.progressDialog.dismiss();
    }
}
