/*
 * Binds a view click to the Instagram handler of one ShareActivity; the listener keeps only a
 * final reference to that activity, given when it is built.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.ShareActivity;

class InstagramClickListener implements View.OnClickListener {
    final ShareActivity activity;

    InstagramClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click and its view to ShareActivity.Instagram.
        this.activity.Instagram(view);
    }
}
