/*
 * Click handler for background thumbnails in CoupleActivity. The tapped button takes the border
 * highlight; tag 0 opens the gallery picker with photoMode 3, and any other tag loads the drawable
 * named backgroundPrefix plus the tag into headerImageView.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class ThumbnailClickListener implements View.OnClickListener {
    final CoupleActivity activity;

    ThumbnailClickListener(CoupleActivity coupleActivity) {
        this.activity = coupleActivity;
    }

    @Override
    public void onClick(View view) {
        ImageButton imageButton = (ImageButton) view;
        if (this.activity.selectedBackgroundButton != null) {
            this.activity.selectedBackgroundButton.setBackgroundResource(0);
        }
        this.activity.selectedBackgroundButton = imageButton;
        this.activity.selectedBackgroundButton.setBackgroundResource(R.drawable.border);
        System.out.println("clicked_position " + imageButton.getTag());
        // The tag must be an Integer: unboxing a null tag throws NullPointerException, and a tag
        // of another type throws ClassCastException.
        if ((Integer) imageButton.getTag() == 0) {
            this.activity.headerImageView.setBackgroundColor(Color.TRANSPARENT);
            // setBackgroundColor replaces the border drawable set just above, so the gallery tile
            // is left unbordered.
            this.activity.selectedBackgroundButton.setBackgroundColor(Color.parseColor("#00ffffff"));
            this.activity.photoMode = 3;
            this.activity.pickImageFromGallery();
            // Leaves before the drawable lookup below, so tag 0 never sets headerImageView's
            // image.
            return;
        }
        Resources resources = this.activity.getApplicationContext().getResources();
        this.activity.headerImageView.setImageResource(resources.getIdentifier(this.activity.backgroundPrefix + imageButton.getTag(), "drawable", this.activity.getApplicationContext().getPackageName()));
    }
}
