/*
 * Opens a TextEditDialog on a StickerView and checks that editText shows the item's current text.
 * After the text is changed, clicking the view at index 1 in editText's parent writes the new
 * words back to the item and dismisses the dialog.
 */
package imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.imageedit.StickerView;

@RunWith(RobolectricTestRunner.class)
public class TextEditDialogTest {

    @Test
    public void okPutsTheEditedWordsOnTheItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerView item = new StickerView(activity);
        item.setText("Double tap to edit");
        TextEditDialog dialog = new TextEditDialog(activity);
        dialog.setStickerView(item);
        dialog.show();
        assertEquals("Double tap to edit", dialog.editText.getText().toString());

        dialog.editText.setText("Happy wedding");
        ((ViewGroup) dialog.editText.getParent()).getChildAt(1).performClick();
        assertEquals("Happy wedding", item.getText());
        assertFalse(dialog.isShowing());
    }
}
