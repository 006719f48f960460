/*
 * Click handler for the filter thumbnails: it moves the selection highlight to the tapped
 * thumbnail and asks the activity to apply that filter.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.ImageView;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class FilterSelectClickListener implements View.OnClickListener {

    final EffectsActivity activity;


    FilterSelectClickListener(EffectsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        ImageView filterImage = (ImageView) view;

        // selectedFilterView is null until the first pick, so nothing is cleared then. Resource id
        // 0 removes the old background.
        if (activity.selectedFilterView != null) {
            activity.selectedFilterView.setBackgroundResource(0);

        }
        activity.selectedFilterView = filterImage;
        activity.selectedFilterView.setBackgroundResource(R.drawable.filter_selected);
        activity.applyFilter(filterImage);
    }
}
