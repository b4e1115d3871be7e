/*
 * Re-enables an ImageView that was disabled on click, posted with a delay as FavoriteClickListener
 * does after 500 ms. Every mode value, including unlisted ones, runs the same setEnabled(true).
 */
package app.animation.ui;

import android.widget.ImageView;

public final class EnableViewTask implements Runnable {
    private final int mode;
    private final ImageView view;
    public EnableViewTask(ImageView view, int i) {
        this.mode = i;
        this.view = view;
    }
    @Override
    public final void run() {
        ImageView view = this.view;
        switch (mode){
            case 0:
                view.setEnabled(true);
                break;
            case 1:
                view.setEnabled(true);
                break;
            case 2:
                view.setEnabled(true);
                break;
            default:
                view.setEnabled(true);
                break;
        }
    }
}
