/*
 * Receives one EditableStickerView's callbacks for removal, selection and raising. It keeps
 * EffectsActivity's static stickerViews list, the canvasLayout children and stickerCount in step.
 * It also moves edit mode so that only the selected sticker is in edit, and takes any current text
 * view out of edit.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import app.imageedit.EditableStickerView;

class EffectsStickerListener implements EditableStickerView.EditableStickerListener {

    final EffectsActivity activity;
    final EditableStickerView item;


    EffectsStickerListener(EffectsActivity activity, EditableStickerView item) {
        this.activity = activity;
        this.item = item;
    }



    @Override
    public void removeItem() {
        // The item is removed from both the list and the layout and the count drops by one, so all
        // three stay consistent.
        EffectsActivity.stickerViews.remove(item);
        EffectsActivity.canvasLayout.removeView(item);
        activity.stickerCount--;
    }

    @Override
    public void selectItem(EditableStickerView stickerView) {
        activity.hidePanels();
        activity.stickerPanel.setVisibility(View.INVISIBLE);
        if (activity.activeItem != null) {
            activity.activeItem.setControlItemsHidden(true);
        }
        if (EffectsActivity.currentTextView != null) {
            EffectsActivity.currentTextView.setInEdit(false);
        }

        // currentStickerView is used without a null check, so it must already be set before any
        // sticker is selected.
        EffectsActivity.currentStickerView.setInEdit(false);
        EffectsActivity.currentStickerView = stickerView;
        EffectsActivity.currentStickerView.setInEdit(true);
        // bringToFront draws the selected sticker above the other canvas children.
        EffectsActivity.currentStickerView.bringToFront();
    }

    @Override
    public void raiseItem(EditableStickerView stickerView) {
        // Moves the sticker to the end of the list, the top-most place. If it is already last,
        // nothing changes. For example, raising a in [a, b, c] gives [b, c, a].
        int position = EffectsActivity.stickerViews.indexOf(stickerView);
        if (position != EffectsActivity.stickerViews.size() - 1) {
            EffectsActivity.stickerViews.add(EffectsActivity.stickerViews.remove(position));
        }
    }
}
