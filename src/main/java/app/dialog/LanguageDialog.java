package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.variablen.GlobalClass;

import java.util.Objects;

import app.util.ResourceHelper;
import app.util.StringResources;

/**
 * Sprachauswahl Dialog
 */
public final class LanguageDialog extends Dialog {

    public final static int NO_VALUE = '\u0000';

    public final Context context;

    public final GlobalClass app;

    public final String design;

    public LanguageDialog(Context context) {
        super(context);
        this.context = context;
        app = (GlobalClass) context.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        this.design = preferences.getString("DESIGN", "design_1");
    }

    /**
     * @param dialog Dialog der auf Sichtbarkeit geprüft und geschlossen wird
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Context context = ((ContextWrapper)dialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                Activity actv = (Activity) context;
                if (actv.isFinishing() || actv.isDestroyed()) {
                    return;
                } else
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
            } else
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
        }
    }

    /**
     * Auswahlzustand der Applikation zurücksetzen.
     */
    public final void resetAppState() {
        app.selectionIndex = 0;
        app.selectionLevel = 0;
        app.selectionOffset = 0;
        app.selectionPage = 0;
    }

    public void showLanguageDialog() {
        Integer[] linearLayoutSpracheIDs = {R.id.llDeutsch, R.id.llEnglisch, R.id.llSpanisch, R.id.llFranzoesisch, R.id.llItalienisch, R.id.llRussisch, R.id.llSchwedisch, R.id.llNiederlaendisch, R.id.llPolnisch, R.id.llTuerkisch, R.id.llPortugiesisch};
        StringResources strings = new StringResources(context);
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        int width;
        int height;
        final Rect r = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        width = (int) ((float) r.width() * 1.0f);
        height = (int) ((float) r.height() * 1.0f);
        @SuppressLint("InflateParams") View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_language, null);
        // Applikation
        GlobalClass app = (GlobalClass) context.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        // Sprache Global
        String languageStorage = preferences.getString("SPRACHE", "_en");
        dialog.setContentView(view);
        Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationCenterGrow;
        dialog.getWindow().setDimAmount(0.82f);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Zurück mit False blockieren
        dialog.setCancelable(false);
        // View-Objekte
        ConstraintLayout layout = dialog.findViewById(R.id.clSprache);
        LinearLayout llInnerSprache = dialog.findViewById(R.id.llInnerSprache);
        TextView tvSprache = dialog.findViewById(R.id.tvSprache);
        // Checkboxen mit Referenzen
        final CheckBox cbDeutsch = dialog.findViewById(R.id.cbDeutsch);
        final CheckBox cbEnglisch = dialog.findViewById(R.id.cbEnglisch);
        final CheckBox cbSpanisch = dialog.findViewById(R.id.cbSpanisch);
        final CheckBox cbRussisch = dialog.findViewById(R.id.cbRussisch);
        final CheckBox cbFranzoesisch = dialog.findViewById(R.id.cbFranzoesisch);
        final CheckBox cbItalienisch = dialog.findViewById(R.id.cbItalienisch);
        final CheckBox cbPortugiesisch = dialog.findViewById(R.id.cbPortugiesisch);
        final CheckBox cbPolnisch = dialog.findViewById(R.id.cbPolnisch);
        final CheckBox cbSchwedisch = dialog.findViewById(R.id.cbSchwedisch);
        final CheckBox cbTuerkisch = dialog.findViewById(R.id.cbTuerkisch);
        final CheckBox cbNiederlaendisch = dialog.findViewById(R.id.cbNiederlaendisch);
        ImageView iv5 = ((Activity) context).findViewById(R.id.iv7);
        // Font und Größe
        new FontScaler(context).applyScaleAndFont(layout);
        tvSprache.setText(strings.getString("sprache"));
        // Design Einbindung
        int checkboxColor = 0; // Checkbox Farbe
        switch (design) {
            case "design_1":
                checkboxColor = ResourceHelper.getColor(context, R.color.design_1_color);
                llInnerSprache.setBackgroundResource(R.drawable.bg_design_1);
                break;
            case "design_2":
                checkboxColor = ResourceHelper.getColor(context, R.color.design_2_color);
                llInnerSprache.setBackgroundResource(R.drawable.bg_design_2);
                break;
            case "design_3":
                checkboxColor = ResourceHelper.getColor(context, R.color.design_3_color);
                llInnerSprache.setBackgroundResource(R.drawable.bg_design_3);
                break;
            case "design_4":
                checkboxColor = ResourceHelper.getColor(context, R.color.design_4_color);
                llInnerSprache.setBackgroundResource(R.drawable.bg_design_4);
                break;
        }
        ColorStateList tintList = new ColorStateList(
            new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}},
            new int[]{checkboxColor, checkboxColor}
        );
        tint.ButtonTint.setTintList(cbDeutsch, tintList);
        tint.ButtonTint.setTintList(cbEnglisch, tintList);
        tint.ButtonTint.setTintList(cbSpanisch, tintList);
        tint.ButtonTint.setTintList(cbRussisch, tintList);
        tint.ButtonTint.setTintList(cbFranzoesisch, tintList);
        tint.ButtonTint.setTintList(cbItalienisch, tintList);
        tint.ButtonTint.setTintList(cbPortugiesisch, tintList);
        tint.ButtonTint.setTintList(cbPolnisch, tintList);
        tint.ButtonTint.setTintList(cbSchwedisch, tintList);
        tint.ButtonTint.setTintList(cbTuerkisch, tintList);
        tint.ButtonTint.setTintList(cbNiederlaendisch, tintList);
        if (checkboxColor != NO_VALUE) tvSprache.setTextColor(checkboxColor);
        // Vorauswahl Checkbox
        cbDeutsch.setChecked(languageStorage.equals("_de"));
        cbEnglisch.setChecked(languageStorage.equals("_en"));
        cbSpanisch.setChecked(languageStorage.equals("_es"));
        cbRussisch.setChecked(languageStorage.equals("_ru"));
        cbFranzoesisch.setChecked(languageStorage.equals("_fr"));
        cbItalienisch.setChecked(languageStorage.equals("_it"));
        cbPortugiesisch.setChecked(languageStorage.equals("_port"));
        cbPolnisch.setChecked(languageStorage.equals("_pol"));
        cbSchwedisch.setChecked(languageStorage.equals("_sv"));
        cbTuerkisch.setChecked(languageStorage.equals("_tuek"));
        cbNiederlaendisch.setChecked(languageStorage.equals("_nl"));
        for (int i = 0; i < 11; ++i) {
            LinearLayout ll = dialog.findViewById(linearLayoutSpracheIDs[i]);
            if ((i > 9)) {
                ll.setEnabled(false);
            }
            ll.setOnClickListener(
                new LanguageClickListener(this, layout, cbDeutsch, dialog, cbEnglisch, cbSpanisch,
                    cbRussisch, cbFranzoesisch, cbItalienisch, cbPolnisch, cbNiederlaendisch, cbSchwedisch, cbTuerkisch)
            );
        }
        layout.setOnClickListener(new NodeSelectClickListener(this, dialog, 0));
        dialog.setOnKeyListener(new BackKeyStartListener(this, dialog));
        dialog.show();
        iv5.setVisibility(View.VISIBLE);
    }
}
