/*
 * Lists search results from parallel id, name and subtitle arrays and reuses rows through
 * SearchRowHolder. getView marks the current SucheKnoten.selectedQuery in the title and around the
 * "ABOK" part of the subtitle, colours text and icons by the stored design, and loads each row's
 * image from the app assets with Glide. In mode 0 each bind also reloads the static favourites
 * list from preferences. It then attaches a FavoriteLongClickListener to the favourite icon, and
 * that listener relies on the list and on favoriteDrawable as set up during the bind.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import app.dialog.FontScaler;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.activitys.SucheKnoten;
import de.Zendaria.mclang.variablen.GlobalClass;

import app.util.ResourceHelper;
import app.util.StringResources;

import app.assets.AssetNames;

import java.util.ArrayList;
import java.util.Collections;

public final class SearchResultAdapter extends ArrayAdapter {
    public final Context context;
    public final String[] names;
    public final String[] subtitles;
    public final String[] ids;
    public final String design;
    /**
     * Static, so all instances and FavoriteLongClickListener share one list; entry id - 1 holds
     * the flag string for the result with that id.
     */
    public static final ArrayList<String> favorites = new ArrayList<>();
    /**
     * Filled favourite icon, reloaded on each bind and read by FavoriteLongClickListener when a
     * row is toggled on.
     */
    public Drawable favoriteDrawable;
    /**
     * 0 turns on favourites loading and the long-press listener in getView; the list constructor
     * never sets this field, so it keeps the int default 0.
     */
    public int mode;

    public SearchResultAdapter(Context context, int layout, String[] ids, String[] names, String[] subtitles, int mode) {
        super(context, layout, names);
        this.context = context;
        this.names = names;
        this.subtitles = subtitles;
        this.ids = ids;
        this.mode = mode;
        GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        this.design = preferences.getString("DESIGN", "design_1");
    }

    /**
     * Copies the lists into arrays sized from each list while looping over ids.size(), so name and
     * subtitle must hold at least that many entries.
     */
    public SearchResultAdapter(SucheKnoten context, ArrayList<String> ids, ArrayList<String> name,
                               ArrayList<String> subtitle) {
        super(context, R.layout.fuzzy_listview, name);
        this.context = context;
        this.ids = new String[ids.size()];
        this.names = new String[name.size()];
        this.subtitles = new String[subtitle.size()];
        GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        this.design = preferences.getString("DESIGN", "design_1");

        for (int i = 0; i < ids.size(); i++) {
            this.ids[i] = ids.get(i);
            this.names[i] = name.get(i);
            this.subtitles[i] = subtitle.get(i);
        }
    }

    public final int getHighlightColor() {
        final int color;
        switch (this.design) {
            case "design_1": {
                color = ResourceHelper.getColor(context, R.color.purple_200);
                break;
            }
            case "design_2": {
                color = ResourceHelper.getColor(context, R.color.green_100);
                break;
            }
            case "design_3": {
                color = ResourceHelper.getColor(context, R.color.orange_100);
                break;
            }
            case "design_4": {
                color = ResourceHelper.getColor(context, R.color.blue_100);
                break;
            }
            default: {
                color = 0;
                break;
            }
        }
        // Flips the red, green and blue bytes of the design colour and keeps alpha, which gives
        // the colour used for query matches: an opaque 0xFF102030 becomes 0xFFEFDFCF. An unknown
        // design yields 0 ^ 0xFFFFFF = 0x00FFFFFF, whose alpha is zero.
        return (color ^ 0xFFFFFF);
    }

    @Override
    public int getCount() {
        // The count follows ids; names and subtitles must be at least as long.
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        SearchRowHolder holder;
        StringResources stringResources = new StringResources(context);
        Context context = this.context;
        // New rows are inflated, sized and font-scaled once; reused rows get their holder back
        // from the view tag.
        if (convertView == null){
            holder = new SearchRowHolder();

            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.search_listview_items, parent, false);
            holder.container = convertView.findViewById(R.id.layout);
            holder.image = convertView.findViewById(R.id.ivImageSearchView);
            holder.favoriteIcon = convertView.findViewById(R.id.ivFavorite);
            holder.title = convertView.findViewById(R.id.tvTitleSearchView);
            holder.subtitle = convertView.findViewById(R.id.tvDescriptionSearchView);
            convertView.setTag(holder);

            final Point size = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
            final int height = size.y;

            final ViewGroup.LayoutParams params = holder.container.getLayoutParams();
            // Row height is 12% of the display height, truncated: a display 2000 px tall gives
            // rows of 240 px.
            params.height = (int) (height * 0.12f);
            holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
            holder.container.setLayoutParams(params);

            final FontScaler scaler = new FontScaler(context);
            scaler.applyScaleAndFont(holder.container);
        }else
            holder = (SearchRowHolder) convertView.getTag();

        holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);

        final String selectedQuery = SucheKnoten.selectedQuery;
        // Highlighting needs a non-empty query; the spans are as long as the query.
        if (selectedQuery != null && !selectedQuery.isEmpty()) {
            if (this.names[position].toLowerCase().contains(SucheKnoten.selectedQuery.toLowerCase())) {
                // Uses the first case-insensitive match: "Double Knot" with the query "knot"
                // starts at 7, so the span covers 7 to 11.
                int indexStart = this.names[position].toLowerCase().indexOf(SucheKnoten.selectedQuery.toLowerCase());
                SpannableString spannableString = new SpannableString(this.names[position]);
                spannableString.setSpan(new ForegroundColorSpan(getHighlightColor()),
                        indexStart, SucheKnoten.selectedQuery.length() + indexStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.title.setText(spannableString);
            } else holder.title.setText(this.names[position]);

            // Highlighting applies only when the query matches at the subtitle's start (ignoring
            // case) or sits five characters after "ABOK". In "Bowline ABOK 1010", "ABOK" is at 8,
            // so a match at 13 such as "1010" qualifies. This second test searches the subtitle in
            // its original case for the lowercased query.
            if (this.subtitles[position].toLowerCase().indexOf(SucheKnoten.selectedQuery.toLowerCase()) != 0 &&
                    this.subtitles[position].indexOf(SucheKnoten.selectedQuery.toLowerCase()) != this.subtitles[position].indexOf("ABOK") + 5) {
                holder.subtitle.setText(this.subtitles[position]);
            } else {
                //Instanz ABOK finden
                int indexSubBegin = this.subtitles[position].indexOf("ABOK");
                //ABOK Treffer finden
                int indexSubStartEnd = this.subtitles[position].toLowerCase().indexOf(SucheKnoten.selectedQuery.toLowerCase());
                SpannableString spannableString = new SpannableString(this.subtitles[position]);
                ForegroundColorSpan normalColor = new ForegroundColorSpan(ResourceHelper.getColor(context, R.color.button_color));
                ForegroundColorSpan highlighted = new ForegroundColorSpan(getHighlightColor());
                if (indexSubBegin > -1) {
                    // The button_color span starts one character before "ABOK" (index 7, the
                    // space, in "Bowline ABOK 1010") and runs to the end; the highlight then
                    // covers the first case-insensitive match. Without "ABOK" no span is set, even
                    // for a match at the start.
                    spannableString.setSpan(normalColor, indexSubBegin - 1,
                            this.subtitles[position].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(highlighted, indexSubStartEnd, indexSubStartEnd + SucheKnoten.selectedQuery.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.subtitle.setText(spannableString);
            }
        } else {
            holder.title.setText(this.names[position]);
            holder.subtitle.setText(this.subtitles[position]);
            int indexSubBegin = this.subtitles[position].indexOf("ABOK");
            // With no query, only the part from one character before "ABOK" to the end takes
            // button_color, for example " ABOK 1010" in "Bowline ABOK 1010".
            if (this.subtitles[position].contains("ABOK")) {
                SpannableString spannableString = new SpannableString(this.subtitles[position]);
                ForegroundColorSpan normalColor = new ForegroundColorSpan(ResourceHelper.getColor(context, R.color.button_color));
                spannableString.setSpan(normalColor, indexSubBegin - 1,
                        this.subtitles[position].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.subtitle.setText(spannableString);
            }
        }

        Drawable drawable = ResourceHelper.getDrawable(context, R.drawable.ic_baseline_favorite_border_24);
        this.favoriteDrawable = ResourceHelper.getDrawable(context, R.drawable.ic_baseline_favorite_24);

        final int color;
        switch (this.design) {
            case "design_1": {
                color = ResourceHelper.getColor(context, R.color.purple_200);
                break;
            }
            case "design_2": {
                color = ResourceHelper.getColor(context, R.color.green_100);
                break;
            }
            case "design_3": {
                color = ResourceHelper.getColor(context, R.color.orange_100);
                break;
            }
            case "design_4": {
                color = ResourceHelper.getColor(context, R.color.blue_100);
                break;
            }
            default: {
                color = 0;
                break;
            }
        }

        // Colour 0 stands for an unknown design and leaves the subtitle colour and both icons as
        // they are; spans set above still take precedence over the subtitle colour inside their
        // ranges.
        if (color != 0) {
            holder.subtitle.setTextColor(color);
            this.favoriteDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.setColorFilter(ResourceHelper.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
        }

        // The id is parsed as an int, so each id must be numeric; AssetNames turns it into a file
        // name under the app's asset folder.
        final String uri = "file:///android_asset/".concat(AssetNames.getAssetName(Integer.parseInt(this.ids[position])));
        com.bumptech.glide.Glide.with(convertView.getContext()).asDrawable().load(Uri.parse(uri)).into(holder.image);
        holder.subtitle.setSingleLine();
        // A single-line TextView marquee scrolls only while the view is selected, so the subtitle
        // is marked selected.
        holder.subtitle.setSelected(true);

        // The numeric id becomes the container's tag, set alongside the ClickHandler built with
        // code 1.
        holder.container.setTag(Integer.valueOf(this.ids[position]));
        holder.container.setOnClickListener(new ClickHandler(1, this));

        if (this.mode == 0) {
            // The shared list is rebuilt from preferences on every bind. The count comes from
            // "FAVORITKNOTEN_size" (0 if absent), then the keys "FAVORITKNOTEN_0" up to count - 1
            // are read, with null wherever a key is missing. The list must hold at least as many
            // entries as this row's id for the get below.
            favorites.clear();
            GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
            SharedPreferences preferences = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
            int size = preferences.getInt("FAVORITKNOTEN_size", 0);

            String[] favKnoten = new String[size];
            for (var i = 0; i < size; i++)
                favKnoten[i]=preferences.getString("FAVORITKNOTEN_" + i, null);

            Collections.addAll(favorites, favKnoten);
            // favoriteState is fixed for this bind. The listener refreshes the list afterwards, so the
            // row is bound again with the new state.
            final String favoriteState = favorites.get(Integer.parseInt(this.ids[position]) - 1);
            if (favoriteState.contains("True")) {
                if (this.favoriteDrawable != null)
                    holder.favoriteIcon.setImageDrawable(favoriteDrawable);
            } else holder.favoriteIcon.setImageDrawable(drawable);

            // FavoriteLongClickListener reads this id tag to find the flag at id - 1.
            holder.favoriteIcon.setTag(Integer.valueOf(this.ids[position]));
            holder.favoriteIcon.setOnLongClickListener(new FavoriteLongClickListener(
                    this, favoriteState, holder, stringResources));
        }
        return convertView;
    }
}
