/*
 * Sends the image at shareUri directly to the com.facebook.katana package, with the same text as
 * the other share buttons and no chooser.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class ShareFacebookClickListener implements View.OnClickListener {
    final ShareActivity activity;

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + activity.getPackageName());

        // setPackage limits the intent to that one app. If it isn't installed, startActivity
        // throws ActivityNotFoundException, and the catch turns any exception into a toast.
        try {
            shareIntent.putExtra(Intent.EXTRA_STREAM, activity.shareUri);
            shareIntent.setPackage("com.facebook.katana");
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
        }
    }

    ShareFacebookClickListener(ShareActivity activity) {
        this.activity = activity;
    }
}
