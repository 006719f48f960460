package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit;

import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity.ShareActivity;

public class ShareClickListener implements View.OnClickListener {
    final ShareActivity shareImage;

    public ShareClickListener(ShareActivity shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click and its view to ShareActivity.ShareImage.
        this.shareImage.ShareImage(view);
    }
}
