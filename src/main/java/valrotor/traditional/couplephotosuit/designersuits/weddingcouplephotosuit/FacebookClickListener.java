package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    FacebookClickListener(ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click and its view to ShareImage.Facebook.
        this.shareImage.Facebook(view);
    }
}
