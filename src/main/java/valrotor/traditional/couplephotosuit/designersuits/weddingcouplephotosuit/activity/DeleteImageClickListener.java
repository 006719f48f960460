/*
 * Confirms a delete from MyCreationActivity's dialog. It deletes the file at the captured position
 * from disk, removes that entry from the static imagePaths list, refreshes the adapter, then
 * closes the dialog.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteImageClickListener implements View.OnClickListener {

    final int position;
    final Dialog dialog;
    final MyCreationActivity activity;

    @Override
    public void onClick(View view) {
        File f = new File(MyCreationActivity.imagePaths.get(position));
        if (f.exists()) {
            f.delete();
        }

        // The entry is removed even when the file was already gone. The position was fixed when
        // the dialog was built.
        MyCreationActivity.imagePaths.remove(position);
        activity.adapter.notifyDataSetChanged();

        if (MyCreationActivity.imagePaths.size() == 0)
            Toast.makeText(activity, "No Image Found..", Toast.LENGTH_SHORT).show();

        dialog.dismiss();
    }

    DeleteImageClickListener(MyCreationActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }
}
