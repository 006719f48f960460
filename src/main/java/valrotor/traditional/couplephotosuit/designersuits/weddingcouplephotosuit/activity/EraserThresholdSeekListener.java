/*
 * Passes the threshold seek bar's progress to drawView.sethresoldSize unchanged, on every change,
 * whether it comes from the user or from code. Touch start and stop do nothing.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.widget.SeekBar;

class EraserThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraserActivity activity;


    EraserThresholdSeekListener(EraserActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.drawView.sethresoldSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
