package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.view.View;

class InstagramClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    InstagramClickListener(ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click and its view to ShareImage.Instagram.
        this.shareImage.Instagram(view);
    }
}
