/*
 * Dialog button handler that slides the given layout out using the right-to-left-out animation. An
 * AnimationStateListener built from the same host and layout is attached before startAnimation, so
 * it is in place for the whole run.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.animation.ui.AnimationStateListener;

import de.Zendaria.mclang.R;

public final class AnimateOutClickListener
        implements DialogInterface.OnClickListener {

    public final LanguageDialog host;
    public final ConstraintLayout layout;

    public AnimateOutClickListener(final LanguageDialog host,
                                   final ConstraintLayout layout) {
        this.host = host;
        this.layout = layout;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface,
                        final int which) {
        // Loaded anew on every click, so each click gets its own Animation and listener.
        Animation anim = AnimationUtils.loadAnimation(host.context,
                R.anim.anim_right_to_left_out);
        anim.setAnimationListener(new AnimationStateListener(host,
                layout));
        layout.startAnimation(anim);
    }
}
