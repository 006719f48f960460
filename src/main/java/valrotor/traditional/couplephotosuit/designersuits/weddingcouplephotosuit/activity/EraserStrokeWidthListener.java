/*
 * Maps the brush size slider to the eraser view's stroke width, adding 8 so that the slider's
 * 0–100 range gives widths of 8 to 108. Touch start and stop are ignored.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.widget.SeekBar;

/**
 * stroke width改变listener
 */
class EraserStrokeWidthListener implements SeekBar.OnSeekBarChangeListener {
    final EraserActivity activity;

    EraserStrokeWidthListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.drawView.setPaintStrokeWidth(progress + 8);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
