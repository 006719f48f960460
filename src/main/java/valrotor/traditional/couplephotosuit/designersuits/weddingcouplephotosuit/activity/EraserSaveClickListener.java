/*
 * Starts a save on click. It shows a progress dialog, highlights the save button's row and posts
 * EraserSaveRunnable to the activity's handler 500 ms later. That handler is on the same main
 * thread, so the work runs only after this click returns.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.ProgressDialog;
import android.view.View;

/**
 * 保存点击listener
 */
class EraserSaveClickListener implements View.OnClickListener {
    final EraserActivity activity;

    EraserSaveClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is processing");
        activity.setFirstToolSelected(v, true);
        activity.handler.postDelayed(new EraserSaveRunnable(this), 500L);
    }
}
