/*
 * Checks CoupleActivity's isBottomImageEdited flag and CropImageHolder's static womanFile before
 * it opens the woman eraser. The launch is handed to LaunchEraserWomanRunnable on the activity's
 * handler.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.imageedit.CropImageHolder;

/**
 * Opens the eraser on the woman image, but only after it has been selected and edited.
 */
class EraseWomanClickListener implements View.OnClickListener {

    final CoupleActivity activity;

     EraseWomanClickListener(CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Both conditions must hold: isBottomImageEdited set and a non-null womanFile.
        // Otherwise the click only shows a toast.
        if(!activity.isBottomImageEdited||CropImageHolder.womanFile==null){
            Toast.makeText(activity.getApplicationContext(), "Please select woman image", Toast.LENGTH_SHORT).show();
        }else{
            // The dialog is stored on the activity's shared progressDialog field, where the
            // runnable can reach and dismiss it.
            activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is processing");
            // The dialog shown here is dismissed by LaunchEraserWomanRunnable after the 300 ms
            // delay.
            activity.handler.postDelayed(new LaunchEraserWomanRunnable(this), 300);
        }
    }
}
