/*
 * Hides the crop screen's menu layout on a click. INVISIBLE keeps its layout space, and the screen
 * stays open.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class CropHideClickListener implements View.OnClickListener {
    final CropActivity activity;

    CropHideClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuLayout.setVisibility(View.INVISIBLE);
    }
}
