package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.imageedit.ItemControlsView;
import app.imageedit.StickerView;

/**
 * Reacts to control actions on one sticker and keeps the activity's current-selection fields in
 * step with it.
 */
class EffectsTouchCallback implements ItemControlsView.StickerControlsListener {
    final EffectsStickerCallback callback;
    final StickerView sticker;

    @Override
    public void onDelete() {
        callback.activity.textViewCount--;
        System.out.println("@@@@@@@@@@ textviewsCount -- " + callback.activity.textViewCount);
        callback.activity.refreshLayers();
        // onTextCountZero fires only when the count lands exactly on 0, not when it goes past it.
        if (callback.activity.textViewCount == 0) {
            callback.activity.onTextCountZero();
        }
    }

    @Override
    public void onEdit(MotionEvent motionEvent) {
        callback.activity.hintView.setVisibility(4);
        callback.activity.editMenu.setStickerView(sticker);
        callback.activity.editMenu.show();
    }

    @Override
    public void onSelect(View.OnTouchListener onTouchListener) {
        // The previous selection is cleared before currentControls is overwritten. Otherwise the
        // old sticker would keep its controls visible.
        if (EffectsActivity.currentStickerView != null) {
            EffectsActivity.currentStickerView.setInEdit(false);
        }
        if (callback.activity.currentControls != null) {
            callback.activity.currentControls.setControlItemsHidden(true);
        }
        if (EffectsActivity.currentTextView != null) {
            EffectsActivity.currentTextView.setInEdit(false);
        }
        callback.activity.hintView.setVisibility(4);
        callback.activity.controlsBar.setVisibility(View.VISIBLE);
        // This sticker becomes the current one, and the edit menu is bound to it, so later edits
        // apply to it.
        callback.activity.currentControls =sticker ;
        callback.activity.currentControls.setControlItemsHidden(false);

       callback.activity.editMenu.setStickerView(sticker);
        callback.activity.refreshLayers();
    }

    @Override
    public void onBringToFront(View.OnTouchListener onTouchListener) {
        // Move the touched sticker to the end of the list
        int indexOfChild = callback.activity.stickerViews.indexOf(sticker);
        // The sticker must be in stickerViews, because remove(-1) would throw. An empty list gives
        // -1 on both sides and is skipped. Example: touching A in [A, B, C] gives [B, C, A].
        if (indexOfChild != callback.activity.stickerViews.size() - 1) {
            ArrayList<View> arrayList = callback.activity.stickerViews;
            arrayList.add(arrayList.size(), (StickerView) callback.activity.stickerViews.remove(indexOfChild));
        }
    }

    EffectsTouchCallback(EffectsStickerCallback effectsStickerCallback, StickerView stickerView) {
        callback = effectsStickerCallback;
        sticker = stickerView;
    }
}
