/*
 * Closes the couple screen on a click. The bottom panel is hidden before the activity is finished.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * 关闭点击listener
 */
class CoupleCloseClickListener implements View.OnClickListener {
    final CoupleActivity activity;

    CoupleCloseClickListener(CoupleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomPanel.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
