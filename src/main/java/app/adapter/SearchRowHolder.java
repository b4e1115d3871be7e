/*
 * Holds the views of one search result row, stored as the row's tag so getView finds them again on
 * reuse.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SearchRowHolder {
    public LinearLayout container;
    public TextView subtitle;
    public TextView title;
    public ImageView image;
    public ImageView favoriteIcon;
}
