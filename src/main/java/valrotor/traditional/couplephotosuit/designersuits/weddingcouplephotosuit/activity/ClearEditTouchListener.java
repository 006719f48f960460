/*
 * Touch handler that takes the current items out of edit mode. The static sticker and text views
 * leave edit mode and the active item's controls are hidden, each only when it is non-null.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.MotionEvent;
import android.view.View;

class ClearEditTouchListener implements View.OnTouchListener {
    final EffectsActivity activity;


    ClearEditTouchListener(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(EffectsActivity.currentStickerView!=null) {
            EffectsActivity.currentStickerView.setInEdit(false);
        }
        if(activity.activeItem!=null) {
            activity.activeItem.setControlItemsHidden(true);
        }
        if(EffectsActivity.currentTextView!=null) {
            EffectsActivity.currentTextView.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
