/*
 * Reuses all of the sticker's drawing and touch handling and changes only the listener type. A
 * text listener is wrapped in an adapter that forwards each sticker callback, casting the view
 * back to EditableTextView. In the shown code the adapter is installed only by this class's own
 * setOperationListener, so the view it gets is this text view.
 */
package app.imageedit;

import android.content.Context;

/**
 * A text-art image over the canvas. It moves, scales, rotates and deletes like an
 * {@link EditableStickerView}, and reports to an {@link EditableTextListener}.
 */
public class EditableTextView extends EditableStickerView {

    /** Told when the text is deleted, touched (selected) and should be drawn on top. */
    public interface EditableTextListener {
        void removeItem();

        void selectItem(EditableTextView textView);

        void raiseItem(EditableTextView textView);
    }

    public EditableTextView(Context context) {
        super(context);
    }

    public void setOperationListener(EditableTextListener listener) {
        // Calls the inherited overload with a sticker listener; the argument type picks the
        // overload, so this does not recurse.
        setOperationListener(new TextListenerAdapter(listener));
    }

    /** Hands the sticker callbacks of this view on to a text listener. */
    static class TextListenerAdapter implements EditableStickerListener {
        final EditableTextListener listener;

        TextListenerAdapter(EditableTextListener listener) {
            this.listener = listener;
        }

        @Override
        public void removeItem() {
            listener.removeItem();
        }

        @Override
        public void selectItem(EditableStickerView stickerView) {
            listener.selectItem((EditableTextView) stickerView);
        }

        @Override
        public void raiseItem(EditableStickerView stickerView) {
            listener.raiseItem((EditableTextView) stickerView);
        }
    }
}
