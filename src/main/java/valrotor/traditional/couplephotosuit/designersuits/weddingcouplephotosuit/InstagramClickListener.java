package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.ShareActivity;

class InstagramClickListener implements View.OnClickListener {
    final ShareActivity shareImage;

    InstagramClickListener(ShareActivity shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click and its view to ShareActivity.Instagram.
        this.shareImage.Instagram(view);
    }
}
