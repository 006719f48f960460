/*
 * Binds a view click to the Facebook handler of one ShareActivity; the listener keeps only a final
 * reference to that activity, given when it is built.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.ShareActivity;

class FacebookClickListener implements View.OnClickListener {
    final ShareActivity activity;

    FacebookClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click and its view to ShareActivity.Facebook.
        this.activity.Facebook(view);
    }
}
