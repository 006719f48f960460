package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.ShareActivity;

class FacebookClickListener implements View.OnClickListener {
    final ShareActivity shareImage;

    FacebookClickListener(ShareActivity shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click and its view to ShareActivity.Facebook.
        this.shareImage.Facebook(view);
    }
}
