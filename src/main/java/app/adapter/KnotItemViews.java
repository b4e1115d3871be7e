/*
 * Plain holder for one list row's views: a constraint layout container, two text views and an
 * image view.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class KnotItemViews {
    public ConstraintLayout container;
    public TextView primaryText;
    public ImageView iconView;
    public TextView secondaryText;
}
