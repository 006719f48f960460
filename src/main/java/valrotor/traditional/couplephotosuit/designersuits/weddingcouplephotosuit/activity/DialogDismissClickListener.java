/*
 * Closes the given dialog on tap. MyCreationActivity binds it to the delete dialog's cancel
 * button, so the file and imagePaths stay as they were.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final MyCreationActivity activity;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    DialogDismissClickListener(MyCreationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
