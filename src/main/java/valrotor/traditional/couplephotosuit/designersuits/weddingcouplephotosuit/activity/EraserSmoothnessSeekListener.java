/*
 * Passes the smoothness seek bar to the eraser's drawView, adding two. Progress 0 sets smoothness
 * 2 and progress 10 sets 12. Touch start and stop do nothing.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.widget.SeekBar;

class EraserSmoothnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EraserActivity activity;


    EraserSmoothnessSeekListener(EraserActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so changes made from code also reach drawView.
        activity.drawView.setSmoothness(progress + 2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
