package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.AdapterView;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * Applies the tapped style, then closes both panels and resets the button tints.
 */
class EffectsStyleItemClickListener implements AdapterView.OnItemClickListener {
    final EffectsActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println("position " + position);
        // Item positions start at 0, but selectStyle expects them to start at 1; for example, the
        // first row is sent as 1.
        position++;
        activity.addTextSticker(position);
        System.out.println("position " + position);
        activity.fontSubPanel.setVisibility(View.INVISIBLE);
        activity.colorSubPanel.setVisibility(View.INVISIBLE);
        activity.tabToggleIcon.setColorFilter(activity.getResources().getColor(R.color.transparent_gray));
        activity.toggleIcon.setColorFilter((activity.getResources().getColor(R.color.transparent_gray)));
    }

    EffectsStyleItemClickListener(EffectsActivity activity) {
        this.activity = activity;
    }
}
