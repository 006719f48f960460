/*
 * Handles a tap in EffectsActivity's text-art grid. Unlike the sticker item listener, it passes no
 * tabIndex, so the item comes from the text-art set whatever tab is selected.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Adds the tapped text-art, then closes both panels and resets the button tints.
 */
class EffectsTextArtItemClickListener implements AdapterView.OnItemClickListener {
    final EffectsActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Prints the zero-based position to standard output; the second print shows it after the
        // shift.
        System.out.println("position " + position);
        // Item positions start at 0, but addTextSticker expects them to start at 1; for example, the
        // first row is sent as 1.
        position++;
        activity.addTextSticker(position);
        System.out.println("position " + position);
        activity.stickerPanel.setVisibility(View.INVISIBLE);
        activity.textArtPanel.setVisibility(View.INVISIBLE);
        // transparent_gray is the same closed tint that EffectsTextArtToolClickListener gives both
        // icons.
        activity.stickerToolIcon.setColorFilter(activity.getResources().getColor(R.color.transparent_gray));
        activity.textArtToolIcon.setColorFilter((activity.getResources().getColor(R.color.transparent_gray)));
    }

    EffectsTextArtItemClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
}
