package valrotor.traditional.couplephotosuit.designersuits.weddingcouplephotosuit.activity;

import android.view.View;

class ViewRevealRunnable implements Runnable {

    final EraseClickListener revealHelper;
    final View view;


    ViewRevealRunnable(EraseClickListener revealHelper, View view) {
        this.revealHelper = revealHelper;
        this.view = view;
    }



    /**
     * Runs later and calls setSecondToolSelected with false for this view on the listener's
     * activity.
     */
    @Override
    public void run() {
        revealHelper.activity.setSecondToolSelected(view, false);
    }
}
