package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.widget.SeekBar;

class EraserSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraserActivity activity;


    EraserSizeSeekListener(EraserActivity activity) {
        this.activity = activity;
    }


    /**
     * Passes progress straight through as the brush size. fromUser is ignored, so programmatic
     * changes apply too.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.drawView.setCursorOffset(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
