package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.MotionEvent;
import android.view.View;


import app.imageedit.ItemControlsView;
import app.imageedit.StickerView;

/**
 * Reacts to control actions on one sticker and keeps the activity's current-selection fields in
 * step with it.
 */
class EffectsTouchCallback implements ItemControlsView.StickerControlsListener {
    final AddTextClickListener callback;
    final StickerView sticker;

    @Override
    public void onDelete() {
        callback.activity.textCount--;
        System.out.println("@@@@@@@@@@ textviewsCount -- " + callback.activity.textCount);
        callback.activity.updateToolStates();
        // onTextCountZero fires only when the count lands exactly on 0, not when it goes past it.
        if (callback.activity.textCount == 0) {
            callback.activity.onTextCountZero();
        }
    }

    @Override
    public void onEdit(MotionEvent motionEvent) {
        callback.activity.effectsScroll.setVisibility(View.INVISIBLE);
        callback.activity.textDialog.setStickerView(sticker);
        callback.activity.textDialog.show();
    }

    @Override
    public void onSelect(View.OnTouchListener onTouchListener) {
        // The previous selection is cleared before activeItem is overwritten. Otherwise the
        // old sticker would keep its controls visible.
        if (EffectsActivity.currentStickerView != null) {
            EffectsActivity.currentStickerView.setInEdit(false);
        }
        if (callback.activity.activeItem != null) {
            callback.activity.activeItem.setControlItemsHidden(true);
        }
        if (EffectsActivity.currentTextView != null) {
            EffectsActivity.currentTextView.setInEdit(false);
        }
        callback.activity.effectsScroll.setVisibility(View.INVISIBLE);
        callback.activity.stylePanel.setVisibility(View.VISIBLE);
        // This sticker becomes the current one, and the edit menu is bound to it, so later edits
        // apply to it.
        callback.activity.activeItem =sticker ;
        callback.activity.activeItem.setControlItemsHidden(false);

       callback.activity.textDialog.setStickerView(sticker);
        callback.activity.updateToolStates();
    }

    @Override
    public void onBringToFront(View.OnTouchListener onTouchListener) {
        // Move the touched sticker to the end of the list
        int indexOfChild = callback.activity.layerViews.indexOf(sticker);
        // AddTextClickListener puts every text item in layerViews, so the index is found. Example:
        // touching A in [A, B, C] gives [B, C, A].
        if (indexOfChild != callback.activity.layerViews.size() - 1) {
            callback.activity.layerViews.add(callback.activity.layerViews.remove(indexOfChild));
        }
    }

    EffectsTouchCallback(AddTextClickListener addTextListener, StickerView stickerView) {
        callback = addTextListener;
        sticker = stickerView;
    }
}
