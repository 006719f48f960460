/*
 * Click listener that routes a view click to EraserActivity.onBackPressed, so the button acts like
 * the back key in that activity.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final EraserActivity activity;

    BackClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
