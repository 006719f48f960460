/*
 * Tints the top or bottom image of a CoupleActivity with the colour of the tapped swatch button.
 * The swatch's view id picks the colour: id 0 puts back a plain white filter, and any other id n
 * reads entry n-1 of the activity's colorHexList, adds "#" and applies it with the activity's
 * blendMode. editTarget picks the image: 1 for topImageView, 2 for bottomImageView.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

class ColorSwatchClickListener implements View.OnClickListener {

    final CoupleActivity activity;


    ColorSwatchClickListener(CoupleActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        // The view is cast to ImageButton, so this listener must be set only on ImageButton
        // swatches.
        ImageButton btn = (ImageButton) v;
        activity.BlickAnimation(btn);
        int id = btn.getId();
        ImageView target = null;

        switch (activity.editTarget) {
            case 1:
                if (id == 0) {
                    target = activity.topImageView;
                    activity.backgroundSelection = id;
                } else {
                    // For id 3 the colour is colorHexList.get(2), so swatch ids are one ahead of
                    // list indexes. Entries must be hex digits without "#" that Color.parseColor
                    // accepts.
                    activity.topImageView.setColorFilter(
                            Color.parseColor("#" + activity.colorHexList.get(id - 1)),
                            activity.blendMode);
                    activity.backgroundSelection = id;
                    // Returning here skips the white filter below, so the chosen tint stays.
                    return;
                }
                break;
            case 2:
                if (id == 0) {
                    target = activity.bottomImageView;
                    activity.backgroundSelection = id;
                } else {
                    // Unlike the top case, the bottom view is held in target before the colour is
                    // applied.
                    target = activity.bottomImageView;
                    target.setColorFilter(
                            Color.parseColor("#" + activity.colorHexList.get(id - 1)),
                            activity.blendMode);
                    activity.backgroundSelection = id;
                    return;
                }
                break;
        }

        // Reached only for id 0. The earlier tint is replaced by white under the same blend mode.
        target.setColorFilter(Color.parseColor("#FFFFFF"), activity.blendMode);
        activity.backgroundSelection = id;
    }
}
