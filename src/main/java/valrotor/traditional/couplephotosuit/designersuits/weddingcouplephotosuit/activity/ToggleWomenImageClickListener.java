/*
 * Click handler that mirrors the bottom (women) photo or restores it, choosing by the
 * bottomImageUnflipped flag. With no picture in the view it shows a toast instead.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

class ToggleWomenImageClickListener implements View.OnClickListener {
    final CoupleActivity activity;


     ToggleWomenImageClickListener( CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // getDrawable is null until a picture is set in the view, so before that the flag is not
        // touched.
        if (activity.bottomImageView.getDrawable() == null) {
            Toast.makeText(activity.getApplicationContext(), "Please select women image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Alternate between the mirrored and the original bitmap
        if (activity.bottomImageUnflipped) {
            activity.bottomImageUnflipped =false;
            // Each mirror is rebuilt from secondPreviewBitmap, so two clicks bring back the
            // original bitmap rather than a mirror of a mirror.
            activity.bottomImageView.setImageBitmap(CoupleActivity.flipBitmap(activity.secondPreviewBitmap, 2));
        } else {
            activity.bottomImageUnflipped =true;
            activity.bottomImageView.setImageBitmap(activity.secondPreviewBitmap);
        }
    }
}
