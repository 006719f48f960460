/*
 * Receives one EditableTextView's callbacks for removal, selection and raising. It keeps
 * EffectsActivity's static textViews list, the canvasLayout children and textCount in step. It
 * moves edit mode to the selected text and takes any current sticker out of edit.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

import app.imageedit.EditableTextView;

class EffectsTextListener implements EditableTextView.EditableTextListener {

    final EffectsActivity activity;
    final EditableTextView item;


    EffectsTextListener(EffectsActivity activity, EditableTextView item) {
        this.activity = activity;
        this.item = item;
    }


    @Override
    public void removeItem() {
        // The item is removed from both the list and the layout and the count drops by one, so all
        // three stay consistent.
        EffectsActivity.textViews.remove(item);
        EffectsActivity.canvasLayout.removeView(item);
        activity.textCount--;
    }

    @Override
    public void selectItem(EditableTextView textView) {
        activity.hidePanels();
        activity.stickerPanel.setVisibility(View.INVISIBLE);
        if (activity.activeItem != null) {
            activity.activeItem.setControlItemsHidden(true);
        }

        if (EffectsActivity.currentStickerView != null) {
            EffectsActivity.currentStickerView.setInEdit(false);
        }
        // currentTextView is used without a null check, so it must already be set before any text
        // is selected.
        EffectsActivity.currentTextView.setInEdit(false);
        EffectsActivity.currentTextView = textView;
        EffectsActivity.currentTextView.setInEdit(true);
        EffectsActivity.currentTextView.bringToFront();
    }

    @Override
    public void raiseItem(EditableTextView textView) {
        // Moves the text to the end of the list. If it is already last, it stays put. For example,
        // raising x in [x, y] gives [y, x].
        int position = EffectsActivity.textViews.indexOf(textView);
        if (position != EffectsActivity.textViews.size() - 1) {
            EffectsActivity.textViews.add(EffectsActivity.textViews.remove(position));
        }
    }
}
