/*
 * Hides the couple screen's bottom panel on a click. INVISIBLE keeps the panel's layout space, and
 * the screen stays open.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * BottomPanel隐藏点击listener
 */
class CoupleHideClickListener implements View.OnClickListener {
    final CoupleActivity activity;

    CoupleHideClickListener(CoupleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomPanel.setVisibility(View.INVISIBLE);
    }
}
