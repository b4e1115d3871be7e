/*
 * Toggles one search row's favourite flag on a long press and keeps each copy of the flag list in
 * step. The flag flips in SearchResultAdapter's shared list, and the icon and a toast follow. A
 * StartZendaria context then gets its list replaced and its pager rebuilt, while any other context
 * refreshes the adapter. Finally the whole list is written to preferences.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import strings.KeyBuilder;

import app.util.StringResources;
import app.util.ToastHelper;

import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.variablen.GlobalClass;

import java.util.ArrayList;

public final class FavoriteLongClickListener implements View.OnLongClickListener {

    public final SearchResultAdapter adapter;
    /**
     * Tested with contains, so any string that holds "True" counts as a favourite.
     */
    public final String favoriteState;
    public final SearchRowHolder holder;
    public final StringResources stringResources;

    public FavoriteLongClickListener(SearchResultAdapter adapter, String favoriteState,
                              SearchRowHolder holder, StringResources stringResources) {
        this.adapter = adapter;
        this.favoriteState = favoriteState;
        this.holder = holder;
        this.stringResources = stringResources;
    }

    @Override
    public boolean onLongClick(View v) {
        // Blocks repeat long presses until the DelayedAction posted at the end re-enables the view
        // after 500 ms.
        v.setEnabled(false);
        // The tag is the row's numeric id set by SearchResultAdapter; ids start at 1, so id 5
        // flips entry 4.
        int id = (Integer) v.getTag();
        ArrayList<String> favorites = SearchResultAdapter.favorites;

        String message;
        // favoriteState is the state captured when the row was bound.
        if (this.favoriteState.contains("True")) {
            favorites.set(id - 1, "False");
            if (this.adapter.favoriteDrawable != null)
                this.holder.favoriteIcon.setImageDrawable(null);
            message = this.stringResources.getString("weg_favoriten");
        } else {
            favorites.set(id - 1, "True");
            if(this.adapter.favoriteDrawable != null)
                this.holder.favoriteIcon.setImageDrawable(this.adapter.favoriteDrawable);
            message = this.stringResources.getString("zu_favoriten");
        }

        Context context = this.adapter.context;
        // An empty string resource skips the toast.
        if(!message.isEmpty())
            ToastHelper.show(context, Gravity.CENTER, message);

        // StartZendaria keeps its own copy of the list, which is replaced before its pager is
        // rebuilt.
        if (context instanceof StartZendaria) {
            StartZendaria.favorites.clear();
            StartZendaria.favorites.addAll(favorites);
            ((StartZendaria) context).setUpViewPager();
        } else this.adapter.notifyDataSetChanged();

        GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
        String[] fav = favorites.toArray(new String[0]);
        SharedPreferences spref = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = spref.edit();
        // Stored as a count plus one string per index, under keys built from "FAVORITKNOTEN_" and
        // the index; apply queues the write without waiting for it.
        prefEditor.putInt("FAVORITKNOTEN_size", fav.length);

        for (int i = 0; i < fav.length; i++) {
            prefEditor.putString(KeyBuilder.concat("FAVORITKNOTEN_", i), fav[i]);
        }
        prefEditor.apply();

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable action = new DelayedAction(v, 0);
        handler.postDelayed(action, 500L);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
