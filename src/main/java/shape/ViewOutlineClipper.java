/*
 * Clips a NavigationView to its outline. The constructor installs a ShapeOutlineProvider tied to
 * this clipper, and applyClip switches outline clipping using the inherited forceClip flag.
 */
package shape;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class ViewOutlineClipper extends ShapeClipper {
    public ViewOutlineClipper(NavigationView view) {
        super();
        attachOutlineProvider(view);
    }

    private void attachOutlineProvider(View view) {
        view.setOutlineProvider(new ShapeOutlineProvider(1, this));
    }

    @Override // shape.ShapeClipper
    public final void applyClip(NavigationView view) {
        // Outline clipping is on only when forceClip is false. When clipping is forced, the view
        // is redrawn instead of having its outline rebuilt.
        view.setClipToOutline(!forceClip);
        if (forceClip) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override // shape.ShapeClipper
    public final boolean isClipRequired() {
        return forceClip;
    }
}
