/*
 * Builds its layout in code: a vertical LinearLayout holding the text field and an OK button.
 * setStickerView must be called before show, because show reads the item's words into the field.
 * OK copies the field back to the same item.
 */
package imageedit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.imageedit.StickerView;

/**
 * Edits the words of a text item: shows them in a text field, and OK puts the changed words on the
 * item.
 */
public class TextEditDialog extends Dialog {

    public StickerView item;
    final EditText editText;

    public TextEditDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(context);
        layout.addView(editText);
        Button okButton = new Button(context);
        // android.R.string.ok is the platform's own label, so no app string is needed.
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new OkClickListener());
        layout.addView(okButton);
        setContentView(layout);
    }

    public void setStickerView(StickerView item) {
        this.item = item;
    }

    /** Shows the dialog with the item's words in the field. */
    @Override
    public void show() {
        // item is read here without a null check, so it has to be set first.
        editText.setText(item.getText());
        super.show();
    }

    /** Puts the field's words on the item and closes the dialog. */
    class OkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The words are written back only on OK; closing the dialog any other way leaves the
            // item unchanged.
            item.setText(editText.getText().toString());
            dismiss();
        }
    }
}
