/*
 * Mirrors ToneManClickListener, but it is gated on secondBitmap and sets editTarget to 2. Without
 * the bitmap it only shows a toast and changes no state.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

class ToneWomanClickListener implements View.OnClickListener {

    final CoupleActivity activity;


    ToneWomanClickListener(CoupleActivity activity) {
        this.activity = activity;
    }


    /**
     * Works only once secondBitmap is loaded. editTarget 2 sends swatch taps to bottomImageView,
     * and each tap shows or hides the color strip.
     */
    @Override
    public void onClick(View v) {
        if (activity.secondBitmap != null) {
            activity.editTarget = 2;
            // bottomToolbar is hidden whether colorScroll opens or closes, so after this click the
            // two are never shown together.
            activity.bottomToolbar.setVisibility(View.INVISIBLE);
            if (activity.colorScroll.getVisibility() == View.INVISIBLE) {
                activity.colorScroll.setVisibility(View.VISIBLE);
            } else {
                activity.colorScroll.setVisibility(View.INVISIBLE);
            }
        } else {
            Toast.makeText(activity, "Please select woman image", Toast.LENGTH_SHORT).show();
        }
    }
}
