package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Applies the tapped effect from the current tab, then closes the options panel and resets the
 * button tints.
 */
class EffectsItemClickListener implements AdapterView.OnItemClickListener {
    final EffectsActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println("position " + position);
        // Item positions start at 0, but applyEffect expects them to start at 1; for example, the
        // first row is sent as 1.
        position++;
        activity.addSticker(position, activity.tabIndex);
        System.out.println("position " + position);
        activity.fontSubPanel.setVisibility(View.INVISIBLE);
        activity.tabToggleIcon.setColorFilter(activity.getResources().getColor(R.color.transparent_gray));
        activity.toggleIcon.setColorFilter((activity.getResources().getColor(R.color.transparent_gray)));
    }

    EffectsItemClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
}
