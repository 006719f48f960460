/*
 * Click handler that mirrors the top (men) photo or restores it, choosing by the topImageUnflipped
 * flag. With no picture in the view it shows a toast instead.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

class ToggleMenImageClickListener implements View.OnClickListener {
    final CoupleActivity activity;


     ToggleMenImageClickListener( CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // getDrawable is null until a picture is set in the view, so before that the flag is not
        // touched.
        if (activity.topImageView.getDrawable() == null) {
            Toast.makeText(activity.getApplicationContext(), "Please select men image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Alternate between the mirrored and the original bitmap
        if (activity.topImageUnflipped) {
            activity.topImageUnflipped =false;
            // Each mirror is rebuilt from previewBitmap, so two clicks bring back the original
            // bitmap rather than a mirror of a mirror.
            activity.topImageView.setImageBitmap(CoupleActivity.flipBitmap(activity.previewBitmap, 2));
        } else {
            activity.topImageUnflipped =true;
            activity.topImageView.setImageBitmap(activity.previewBitmap);
        }
    }
}
