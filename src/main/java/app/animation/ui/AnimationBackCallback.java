/*
 * Handles the system back press on the KnotenAnimation3d screen. It first toggles the title view
 * between the activity's ellipsizeMode and MARQUEE. It then opens one of two prepared intents with
 * the shared options bundle and finishes the animation activity.
 */
package app.animation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;

public final class AnimationBackCallback extends OnBackPressedCallback {
    private final KnotenAnimation3d animation;
    private final TextView textView;
    private final Bundle bundle;
    private final Intent intent;
    private final Intent i;
    public AnimationBackCallback(KnotenAnimation3d animation, TextView view, Intent intent, Bundle bundle, Intent i) {
        // Passing true registers the callback as enabled, so back presses reach
        // handleOnBackPressed instead of the default behaviour.
        super(true);
        this.animation = animation;
        this.textView = view;
        this.intent = intent;
        this.bundle = bundle;
        this.i = i;
    }

    @Override
    public final void handleOnBackPressed() {
        KnotenAnimation3d animation = this.animation;
        TextView view = this.textView;
        Intent intent = this.intent;
        Bundle bundle = this.bundle;
        Intent i = this.i;

        // TruncateAt values are enum constants, so comparing with != is exact. If ellipsizeMode is
        // itself MARQUEE, both branches end on MARQUEE.
        if (view.getEllipsize() != animation.ellipsizeMode) {
            view.setEllipsize(animation.ellipsizeMode);
        } else {
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        // For category "Alle" or "Favoriten" the category travels as the TYP extra on intent. Any
        // other category uses i, which gets no extra. finish() follows either start, so the
        // animation screen is dropped.
        if (animation.category.equals("Alle") || animation.category.equals("Favoriten")) {
            intent.putExtra("TYP", animation.category);
            animation.startActivity(intent, bundle);
            animation.finish();
        } else {
            animation.startActivity(i, bundle);
            animation.finish();
        }
    }
}
