// Stand-in for Material's NavigationView: shows the header layout (app:headerLayout) and the items
// of the menu (app:menu) as rows of their titles; a tap on an item tells the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuInflater;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import navigation.NavigationListener;

/**
 * Shows titles only, with no icons or checked highlight, and indents submenu items under their
 * parent. Rows are built once in the constructor, so items added to getMenu() later get no row,
 * unlike NavigationView, which rebuilds its list when the menu changes.
 */
public class NavigationView extends ScrollView {
    private static final String APP = "http://schemas.android.com/apk/res-auto";
    public final Presenter presenter = new Presenter();
    private final Menu menu;
    private final LinearLayout rows;
    private final ArrayList<TextView> itemViews = new ArrayList<>();
    private final ArrayList<MenuItem> items = new ArrayList<>();
    private NavigationListener listener;

    /** headerLayout holds the header view. */
    public static final class Presenter {
        public LinearLayout headerLayout;
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        presenter.headerLayout = new LinearLayout(context);
        presenter.headerLayout.setOrientation(LinearLayout.VERTICAL);
        column.addView(presenter.headerLayout);
        int header = attrs.getAttributeResourceValue(APP, "headerLayout", 0);
        if (header != 0) {
            LayoutInflater.from(context).inflate(header, presenter.headerLayout, true);
        }
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        column.addView(rows);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs.getAttributeResourceValue(APP, "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        addRows(menu, 0);
    }

    private void addRows(Menu menu, int indent) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(getContext());
            row.setPadding(32 + indent, 20, 32, 20);
            row.setTextSize(16);
            row.setOnClickListener(v -> {
                if (listener != null && !item.hasSubMenu()) {
                    listener.onNavigationItemSelected(item);
                }
            });
            rows.addView(row);
            itemViews.add(row);
            items.add(item);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu(), indent + 32);
            }
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(NavigationListener listener) {
        this.listener = listener;
    }

    /** The row that shows the item. */
    public TextView rowOf(MenuItem item) {
        return itemViews.get(items.indexOf(item));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // a title set anew, with new spans and the same words, is shown too
        for (int i = 0; i < items.size(); i++) {
            CharSequence title = items.get(i).getTitle();
            if (itemViews.get(i).getTag() != title) {
                itemViews.get(i).setTag(title);
                itemViews.get(i).setText(title);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
