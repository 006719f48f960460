/*
 * Click handler for sticker buttons in CoupleActivity: it moves the border highlight to the tapped
 * button, then sets backgroundView to the drawable named by imagePrefix plus the button's tag,
 * scaled to fit the screen less 60 dp.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageButton;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class ImageClickListener implements View.OnClickListener {
    final CoupleActivity activity;

    ImageClickListener(CoupleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageButton imageButton = (ImageButton) view;
        // Null before the first tap; clearing the old background keeps only one button bordered.
        if (activity.selectedStickerButton != null) {
            activity.selectedStickerButton.setBackgroundResource(0);
        }
        activity.selectedStickerButton = imageButton;
        activity.selectedStickerButton.setBackgroundResource(R.drawable.border);
        System.out.println("clicked_position " + imageButton.getTag());
        Resources resources = activity.getApplicationContext().getResources();
        // getIdentifier returns 0 when no drawable has that name; a tag of 4 looks up imagePrefix
        // followed by "4".
        activity.backgroundView.setImageBitmap(activity.scaleToFit(BitmapFactory.decodeResource(activity.getResources(), resources.getIdentifier(activity.imagePrefix + imageButton.getTag(), "drawable", activity.getApplicationContext().getPackageName())), activity.screenWidth, (int) (activity.screenHeight - (activity.density * 60.0f))));
    }
}
