/*
 * Does the save work on the main thread. It takes the eraser view's current bitmap and writes it
 * with saveTempImage; on success, it sets the file path as the activity's result. Every path
 * dismisses the progress dialog that the click listener opened, and a failure only shows a toast.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

/**
 * 保存Runnable
 */
class EraserSaveRunnable implements Runnable {
    final EraserSaveClickListener owner;

    EraserSaveRunnable(EraserSaveClickListener eraserSaveClickListener) {
        this.owner = eraserSaveClickListener;
    }

    @Override
    public void run() {
        // The view's bitmap replaces the activity's field, so onDestroy later recycles this
        // bitmap.
        this.owner.activity.bitmap = this.owner.activity.drawView.getBitmap();

        File file = this.owner.activity.saveTempImage(this.owner.activity.bitmap);
        if (file == null) {
            Toast.makeText(this.owner.activity, "Image could not be saved", Toast.LENGTH_SHORT).show();
            this.owner.activity.progressDialog.dismiss();
            return;
        }

        // The result reuses the launching intent, so its original extras go back together with
        // out_put_eraser.
        Intent intent = this.owner.activity.getIntent();
        intent.putExtra("out_put_eraser", file.toString());

        this.owner.activity.setResult(Activity.RESULT_OK, intent);

        this.owner.activity.saveImage.setColorFilter(this.owner.activity.getResources()
                .getColor(R.color.bottom_toolbar_text_color));

        this.owner.activity.progressDialog.dismiss();

        // onBackPressed is this activity's override, so the help panel is shown and the screen
        // stays open.
        this.owner.activity.onBackPressed();
    }
}
