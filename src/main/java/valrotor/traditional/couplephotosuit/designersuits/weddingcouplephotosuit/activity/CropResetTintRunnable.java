/*
 * Undoes CropResetClickListener's press tint once the 200 ms delay ends.
 */
package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.R;

class CropResetTintRunnable implements Runnable {
    /**
     * The listener that scheduled this runnable; only its activity field is used.
     */
    final CropResetClickListener owner;

    CropResetTintRunnable(CropResetClickListener resetClickListener) {
        this.owner = resetClickListener;
    }


    @Override
    public void run() {
        // Sets sourceImageView's tint back to the plain toolbar text colour.
        this.owner.activity.sourceImageView.setColorFilter(this.owner.activity.getResources()
                .getColor(R.color.bottom_toolbar_text_color));
    }
}
