/*
 * Adapter for a fixed menu list built from parallel name and drawable-resource arrays plus a list
 * type. Each row shows the icon, the name and a short code string chosen from fixed tables by
 * type, position and the stored language. The code is coloured by the stored design. Rows are
 * tagged with their position for a ClickHandler with code 0. openSearch clears the search state on
 * GlobalClass, saves the current type and replaces the calling activity with SucheKnoten.
 */
package app.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import app.dialog.FontScaler;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.activitys.SucheKnoten;
import de.Zendaria.mclang.variablen.GlobalClass;

import app.util.ResourceHelper;

public final class StartMenuAdapter extends ArrayAdapter {
    public final Context context;
    public final String[] names;
    public final Integer[] images;
    /**
     * Stored language code, "_en" when unset; only "_de" changes rows in getView.
     */
    public final String language;
    /**
     * List type: 2 selects the second code table in getView, and 3 together with "_de" hides the
     * first row. It is unboxed in comparisons, so it must not be null.
     */
    public final Integer type;
    public final String design;

    public StartMenuAdapter(Context context, String[] names, Integer[] images, Integer type) {
        super(context, R.layout.start_listview, names);
        this.context = context;
        this.names = names;
        this.images = images;
        this.type = type;
        GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        this.design = preferences.getString("DESIGN", "design_1");
        GlobalClass globalClass1 = (GlobalClass) context.getApplicationContext();
        SharedPreferences preferences1 = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        this.language = preferences1.getString("SPRACHE", "_en");
    }

    /**
     * Same design-to-colour mapping as SearchResultAdapter but without inversion; an unknown
     * design gives 0, which getView treats as no colour.
     */
    public final int getDesignColor() {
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
        return color;
    }

    @Override
    public int getCount() {
        // The row count follows names; images must have at least as many entries.
        return names.length;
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
        KnotItemViews holder;
        Context context = this.context;
        if (convertView == null) {
            holder = new KnotItemViews();

            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated once per new row; the holder kept in the tag lets reused rows skip the view
            // lookups.
            convertView = inflator.inflate(R.layout.easter_listview_items, parent, false);
            holder.container = convertView.findViewById(R.id.mainLayout);
            holder.iconView = convertView.findViewById(R.id.ivLastKnoten);
            holder.primaryText = convertView.findViewById(R.id.tvLastKnoten);
            holder.secondaryText = convertView.findViewById(R.id.tvLastKnotenNumber);

            convertView.setTag(holder);

            final Point size = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
            final int height = size.y;
            final ViewGroup.LayoutParams params = holder.container.getLayoutParams();
            // Row height is 12% of the display height, as in SearchResultAdapter; a display 1920
            // px tall gives rows of 230 px.
            params.height = (int) (height * 0.12f);
            holder.container.setLayoutParams(params);

            final FontScaler scaler = new FontScaler(context);
            scaler.applyScaleAndFont(holder.container);
        }else
            holder = (KnotItemViews) convertView.getTag();

        // Only a known design recolours the code text; otherwise the layout's colour stays.
        if(getDesignColor() != 0)
            holder.secondaryText.setTextColor(getDesignColor());

        // images holds drawable resource ids, which are resolved with the application's theme.
        holder.iconView.setImageDrawable(context.getResources().getDrawable(this.images[position],
                context.getApplicationContext().getTheme()));

        // The German list of type 3 hides its first row; a reused row is shown again.
        if(language.equals("_de") && type == 3 && position == 0)
            holder.container.setVisibility(View.GONE);
        else holder.container.setVisibility(View.VISIBLE);

        final String code;
        // Type 2 uses a table for positions 0 to 8. Any other type uses positions 0 to 5 plus a
        // language-dependent entry at 6. A position outside its table gets an empty string, so
        // type 2 at position 9 shows nothing.
        if(type == 2){
            switch (position) {
                case 0: {
                    code = "42";
                    break;
                }
                case 1: {
                    code = "32";
                    break;
                }
                case 2: {
                    code = "12";
                    break;
                }
                case 3: {
                    code = "1";
                    break;
                }
                case 4: {
                    code = "26";
                    break;
                }
                case 5: {
                    code = "36";
                    break;
                }
                case 6: {
                    code = "21";
                    break;
                }
                case 7: {
                    code = "52";
                    break;
                }
                case 8: {
                    code = "21";
                    break;
                }
                default: code = "";
            }
        }else if(position == 0) {
            code = "11";
        }else if(position == 1) {
            code = "7";
        }else if(position == 2) {
            code = "80";
        }else if(position == 3) {
            code = "38";
        }else if(position == 4) {
            code = "16";
        }else if(position == 5) {
            code = "10";
        }else if(language.equals("_de") && position == 6)
            code = "45";
        else if(!language.equals("_de") && position == 6)
            code = "34";
        else
            code = "";
        // Set on every bind because rows are reused, so an empty code clears the previous one. For
        // example, position 6 of a list whose type is not 2 shows "45" under "_de" and "34" under
        // any other language.
        holder.secondaryText.setText(code);

        holder.primaryText.setText(this.names[position]);
        // The row position becomes the container tag, set alongside a click listener built with
        // code 0 and this adapter.
        holder.container.setTag(position);
        holder.container.setOnClickListener(new ClickHandler(0, this));
        return convertView;
    }

    /**
     * Diese Methode öffnet den Suchbildschirm und speichert die Informationen dazu.
     */
    public void openSearch(){
        // Resets four selection fields on the application object to 0, and the note of an open
        // search, before the search screen starts.
        GlobalClass globalClass3 = (GlobalClass) context.getApplicationContext();
        globalClass3.indexLastSelected = 0;

        GlobalClass globalClass1 = (GlobalClass) context.getApplicationContext();
        globalClass1.kategorie_gesetzt = 0;

        GlobalClass globalClass2 = (GlobalClass) context.getApplicationContext();
        globalClass2.steve_gesetzt = 0;

        GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
        globalClass.filter_gesetzt = 0;
        globalClass.searchActive = false;

        GlobalClass globalClass4 = (GlobalClass) context.getApplicationContext();
        // StartZendaria.currentType is saved under "TYP" before the search screen opens; apply
        // queues the write rather than waiting for it.
        String tmp = StartZendaria.currentType;
        SharedPreferences spref = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = spref.edit();
        prefEditor.putString("TYP", tmp);
        prefEditor.apply();

        Intent myIntent = new Intent(context, SucheKnoten.class);
        Bundle animation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_from_right,
                R.anim.slide_from_left).toBundle();
        // Starts SucheKnoten with the slide_from_right and slide_from_left animations and then
        // finishes the caller, so context must be an Activity for the cast that follows.
        context.startActivity(myIntent, animation);
        ((Activity) context).finish();
    }
}
