/*
 * Applies the shadow seek bar to the active text item. Each change becomes the shadow radius, used
 * with the static shadowColor. With no active item the panels close and a toast asks for text.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.widget.SeekBar;
import android.widget.Toast;

class TextShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EffectsActivity activity;


    TextShadowSeekListener(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // shadowRadius is static and is stored before the null check. It keeps the value even when
        // there is no text.
        EffectsActivity.shadowRadius = progress;
        // fromUser is not checked. A setProgress call from code while no item is active also
        // closes the panels and shows the toast.
        if (activity.activeItem == null) {
            activity.hideAllPanels();
            activity.resetTextIcons();
            Toast.makeText(activity,"Please add text" , Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.activeItem != null) {
            activity.activeItem.setShadow(EffectsActivity.shadowColor, EffectsActivity.shadowRadius);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
