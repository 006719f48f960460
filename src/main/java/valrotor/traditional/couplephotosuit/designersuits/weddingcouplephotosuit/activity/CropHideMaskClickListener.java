/*
 * Hides CropActivity's clearMaskLayout on a click; nothing in this listener shows it again.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

/**
 * INVISIBLE hides the mask layout but keeps its space in the layout.
 */
class CropHideMaskClickListener implements View.OnClickListener {
    final CropActivity activity;

    @Override
    public void onClick(View view) {
        activity.clearMaskLayout.setVisibility(View.INVISIBLE);
    }

    CropHideMaskClickListener(CropActivity activity) {
        this.activity = activity;
    }
}
