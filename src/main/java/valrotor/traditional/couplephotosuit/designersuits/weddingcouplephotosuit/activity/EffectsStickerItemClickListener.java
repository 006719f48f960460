/*
 * Handles a tap in EffectsActivity's sticker grid. It passes the one-based position and the
 * current tabIndex to addSticker, then closes the sticker panel and sets both tool icons to
 * transparent_gray.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Adds the tapped sticker from the current tab, then closes the sticker panel and resets the
 * button tints.
 */
class EffectsStickerItemClickListener implements AdapterView.OnItemClickListener {
    final EffectsActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Prints the zero-based position to standard output; the second print shows it after the
        // shift.
        System.out.println("position " + position);
        // Item positions start at 0, but addSticker expects them to start at 1; for example, the
        // first row is sent as 1.
        position++;
        // tabIndex is passed as the tab listeners set it: 1 for stickers, 2 for caps and 3 for
        // jewellary.
        activity.addSticker(position, activity.tabIndex);
        System.out.println("position " + position);
        activity.stickerPanel.setVisibility(View.INVISIBLE);
        // Both tool icons are set to transparent_gray whatever their previous tint was.
        activity.stickerToolIcon.setColorFilter(activity.getResources().getColor(R.color.transparent_gray));
        activity.textArtToolIcon.setColorFilter((activity.getResources().getColor(R.color.transparent_gray)));
    }

    EffectsStickerItemClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
}
