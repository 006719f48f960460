/*
 * Binds a view click to the ShareImage handler of one ShareActivity; the listener keeps only a
 * final reference to that activity, given when it is built.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.ShareActivity;

public class ShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    public ShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click and its view to ShareActivity.ShareImage.
        this.activity.ShareImage(view);
    }
}
