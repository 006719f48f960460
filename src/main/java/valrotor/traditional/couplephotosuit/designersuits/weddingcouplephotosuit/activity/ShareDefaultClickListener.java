/*
 * Builds an ACTION_SEND image intent that carries the activity's shareUri and a line with the app
 * name and a store link, then opens the system chooser.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.Intent;
import android.view.View;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class ShareDefaultClickListener implements View.OnClickListener {

    final ShareActivity activity;

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + activity.getPackageName());

        // Any exception from starting the chooser is only logged, so the tap then shows nothing.
        try {
            shareIntent.putExtra(Intent.EXTRA_STREAM, activity.shareUri);
            activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ShareDefaultClickListener(ShareActivity activity) {
        this.activity = activity;
    }
}
