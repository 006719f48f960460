/*
 * Checks CoupleActivity's isTopImageEdited flag and CropImageHolder's static manFile before it
 * opens the man eraser. The launch is handed to LaunchEraserManRunnable on the activity's handler.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.imageedit.CropImageHolder;

/**
 * Opens the eraser on the man image, but only after it has been selected and edited.
 */
class EraseManClickListener implements View.OnClickListener {

    final CoupleActivity activity;

     EraseManClickListener(CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        // Both conditions must hold: isTopImageEdited set and a non-null manFile. Otherwise
        // the click only shows a toast.
        if(!activity.isTopImageEdited|| CropImageHolder.manFile==null){
            Toast.makeText(activity.getApplicationContext(), "Please select man image", Toast.LENGTH_SHORT).show();
        }else{

            // The dialog is stored on the activity, where the runnable can reach and dismiss it.
            activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is processing");
            // The dialog shown here is dismissed by LaunchEraserManRunnable after the 300 ms
            // delay.
            activity.handler.postDelayed(new LaunchEraserManRunnable(this), 300);
        }
    }

}
