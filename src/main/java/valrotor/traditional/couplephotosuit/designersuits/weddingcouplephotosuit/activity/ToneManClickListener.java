/*
 * Selects editTarget 1 and opens or closes the colour scroll. It shares colorScroll and editTarget
 * with ToneWomanClickListener, which sets 2, so whichever of the two ran last decides the target.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Toggles colorScroll once mainBitmap exists.
 */
class ToneManClickListener implements View.OnClickListener {
    /**
     * The editor whose mainBitmap, editTarget and panels the click uses.
     */
    final CoupleActivity activity;

     ToneManClickListener(CoupleActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        // Without mainBitmap the click only shows a toast. editTarget and all visibility stay
        // unchanged.
        if (activity.mainBitmap == null) {
            Toast.makeText(activity, "Please select man image", Toast.LENGTH_SHORT).show();
            return;
        }
        // editTarget is set to 1 and bottomToolbar hidden on every accepted click, whether
        // colorScroll opens or closes.
        activity.editTarget=1;
        activity.bottomToolbar.setVisibility(View.INVISIBLE);
        // GONE is not INVISIBLE, so a GONE colorScroll is set INVISIBLE rather than shown.
        if (activity.colorScroll.getVisibility() == View.INVISIBLE) {
            activity.colorScroll.setVisibility(View.VISIBLE);
        } else {
            activity.colorScroll.setVisibility(View.INVISIBLE);
        }
    }
}
