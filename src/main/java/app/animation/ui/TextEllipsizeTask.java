/*
 * Toggles a TextView between the activity's ellipsizeMode and MARQUEE, the same switch
 * AnimationBackCallback makes on back. Every mode, including unlisted values, calls the same
 * toggleEllipsize, so the outcome depends only on the view's current setting.
 */
package app.animation.ui;

import android.text.TextUtils;
import android.widget.TextView;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;

public final class TextEllipsizeTask implements Runnable {
    private final int mode;
    private final KnotenAnimation3d animation;
    private final TextView textView;

    public TextEllipsizeTask(KnotenAnimation3d animation, TextView textView, int i) {
        this.mode = i;
        this.animation = animation;
        this.textView = textView;
    }
    @Override
    public final void run() {
        KnotenAnimation3d animation = this.animation;
        TextView view = this.textView;
        switch (mode){
            case 0:
                toggleEllipsize(animation, view);
                break;
            case 1:
                toggleEllipsize(animation, view);
                break;
            case 2:
                toggleEllipsize(animation, view);
                break;
            case 3:
                toggleEllipsize(animation, view);
                break;
            case 4:
                toggleEllipsize(animation, view);
                break;
            default:
                toggleEllipsize(animation, view);
                break;
        }
    }

    // Switches between the default ellipsize mode and marquee
    private void toggleEllipsize( KnotenAnimation3d animation,  TextView view){
        // The comparison is by enum identity. If ellipsizeMode is MARQUEE, the view ends on
        // MARQUEE either way. If ellipsizeMode is null and the view is on MARQUEE, it becomes
        // null, which turns ellipsizing off.
        if (view.getEllipsize() != animation.ellipsizeMode){
            view.setEllipsize(animation.ellipsizeMode);
        }else{
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
    }
}
