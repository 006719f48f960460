/*
 * Shows a short "Draw on Image" toast when tapped. It changes no state and uses the activity only
 * for its application context.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;
import android.widget.Toast;

class CropDrawHintClickListener implements View.OnClickListener {
    final CropActivity activity;

    @Override
    public void onClick(View view) {
        Toast.makeText(activity.getApplicationContext(), "Draw on Image ", Toast.LENGTH_SHORT).show();
    }

    CropDrawHintClickListener(CropActivity activity) {
        this.activity = activity;
    }
}
