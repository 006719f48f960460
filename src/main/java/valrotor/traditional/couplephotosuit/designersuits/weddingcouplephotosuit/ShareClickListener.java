package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareClickListener(ShareImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click and its view to the ShareImage activity.
        this.shareImage.ShareImage(view);
    }
}
