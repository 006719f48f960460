/*
 * Finishes MyCreationActivity when its close button is tapped.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class MyCreationCloseListener implements View.OnClickListener {
    final MyCreationActivity activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    MyCreationCloseListener(MyCreationActivity activity) {
        this.activity = activity;
    }
}
