/*
 * Feeds a seek bar's position into the eraser view as its cursor offset, so the bar's range is
 * exactly the range of offsets the view can receive.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.widget.SeekBar;

class EraserOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraserActivity activity;


    EraserOffsetSeekListener(EraserActivity activity) {
        this.activity = activity;
    }


    /**
     * Passes progress straight through as the cursor offset. fromUser is ignored, so programmatic
     * changes apply too.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.drawView.setCursorOffset(progress);
    }

    /**
     * Start and stop of a drag need no action, because every progress change is already applied as
     * it happens.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
