/*
 * Sends the back button to ShareActivity.onBackPressed, so a tap sets RESULT_OK and finishes the
 * same way as the system back key.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {

    final ShareActivity activity;

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

    ShareBackClickListener(ShareActivity activity) {
        this.activity = activity;
    }
}
