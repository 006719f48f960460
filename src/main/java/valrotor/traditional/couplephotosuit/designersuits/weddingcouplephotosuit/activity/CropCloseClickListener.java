/*
 * Closes the crop screen on a click. The menu layout is hidden before the activity is finished.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class CropCloseClickListener implements View.OnClickListener {
    final CropActivity activity;

    CropCloseClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuLayout.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
