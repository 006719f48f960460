/*
 * Applies the text size seek bar to the active text item, using the bar's progress directly as the
 * text size. With no active item the panels close and a toast asks for text.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.widget.SeekBar;
import android.widget.Toast;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EffectsActivity activity;


    TextSizeSeekListener(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // defaultTextSize is stored before the null check, so it holds the value even when there is no
        // text.
        activity.defaultTextSize = progress;
        if (activity.activeItem == null) {
            activity.hideAllPanels();
            activity.resetTextIcons();
            Toast.makeText(activity,"Please add text" , Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.activeItem != null) {
            // Progress is passed through with no scaling or minimum: progress 30 gives
            // setTextSize(30), and progress 0 asks for size 0.
            activity.activeItem.setTextSize(activity.defaultTextSize);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
