/*
 * Handles taps on the language rows of the language dialog. A tap disables the tapped row and
 * resets the node id. If the row id matches one of ten known rows, the listener checks that row's
 * box and stores a language code under SPRACHE in the DREIDANIMATION preferences. It then clears
 * the selection state through the owning dialog and posts a DelayedStartRunnable on the main
 * thread half a second later. All views and the dialog come in through the constructor and are
 * kept in final fields; the class holds no other state.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.variablen.GlobalClass;

import app.util.ResourceHelper;

/**
 * Listener für die Klicks innerhalb des Sprachauswahl-Dialogs
 */
public final class LanguageClickListener implements View.OnClickListener {

    /**
     * Provides the application object, the context for preferences, and resetAppState.
     */
    public final LanguageDialog owner;

    /**
     * Passed unchanged to each DelayedStartRunnable.
     */
    public final Dialog dialog;
    /**
     * Handed to ResourceHelper.beginLayoutChange before the checkbox state changes.
     */
    public final ConstraintLayout layout;

    /**
     * One box per handled row. Only the box of the tapped row is set checked here; this listener
     * does not touch the other boxes.
     */
    public final CheckBox cbDeutsch;
    public final CheckBox cbEnglisch;
    public final CheckBox cbSpanisch;
    public final CheckBox cbRussisch;
    public final CheckBox cbFranzoesisch;
    public final CheckBox cbItalienisch;
    public final CheckBox cbPolnisch;
    public final CheckBox cbNiederlaendisch;
    public final CheckBox cbSchwedisch;
    public final CheckBox cbTuerkisch;

    /**
     * The dialog argument sits between cbDeutsch and cbEnglisch, so callers must keep this order;
     * the fields are assigned in the same mixed order.
     */
    public LanguageClickListener(LanguageDialog owner, ConstraintLayout layout, CheckBox cbDeutsch, Dialog dialogSprache, CheckBox cbEnglisch, CheckBox cbSpanisch, CheckBox cbRussisch, CheckBox cbFranzoesisch, CheckBox cbItalienisch, CheckBox cbPolnisch, CheckBox cbNiederlaendisch, CheckBox cbSchwedisch, CheckBox cbTuerkisch) {
        this.owner = owner;
        this.layout = layout;
        this.cbDeutsch = cbDeutsch;
        this.dialog = dialogSprache;
        this.cbEnglisch = cbEnglisch;
        this.cbSpanisch = cbSpanisch;
        this.cbRussisch = cbRussisch;
        this.cbFranzoesisch = cbFranzoesisch;
        this.cbItalienisch = cbItalienisch;
        this.cbPolnisch = cbPolnisch;
        this.cbNiederlaendisch = cbNiederlaendisch;
        this.cbSchwedisch = cbSchwedisch;
        this.cbTuerkisch = cbTuerkisch;
    }

    @Override
    public void onClick(View v) {
        // The tapped row stays disabled, so further taps on it are not delivered; nothing in this
        // class enables it again.
        v.setEnabled(false);
        // Runs for every click, even when the id matches none of the branches below.
        owner.app.nodeId = 0;
        // Stays null unless a branch matches; its only use is the value written to preferences.
        String sprache = null;

        // Ids are compared one by one. A row with no branch, such as llPortugiesisch, which
        // LanguageDialog also wires to this listener, ends up disabled with only nodeId reset.
        if (v.getId() == R.id.llDeutsch) {
            // Called before the checkbox changes, and the same call comes first in every branch.
            ResourceHelper.beginLayoutChange(layout);
            sprache = "_de";
            cbDeutsch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. A read of SPRACHE after this line therefore returns the new code even
            // before the write finishes.
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            // Zeroes selectionIndex, selectionLevel, selectionOffset and selectionPage before the
            // delayed start is queued.
            owner.resetAppState();
            // Every branch waits 500 ms and passes its own number: _de 4, _en 5, _es 6, _ru 7, _fr
            // 8, _it 9, _pol 10, _nl 11, _sv 12, _tuek 13.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 4), 500);
        }

        else if (v.getId() == R.id.llEnglisch) {
            ResourceHelper.beginLayoutChange(layout);
            sprache = "_en";
            cbEnglisch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            owner.resetAppState();
            // Same steps as the branch above, with code _en and number 5.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 5), 500);
        }

        else if (v.getId() == R.id.llSpanisch) {
            ResourceHelper.beginLayoutChange(layout);
            sprache = "_es";
            cbSpanisch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            owner.resetAppState();
            // Same steps with code _es and number 6.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 6), 500);
        }

        else if (v.getId() == R.id.llRussisch) {
            ResourceHelper.beginLayoutChange(layout);
            sprache = "_ru";
            cbRussisch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            owner.resetAppState();
            // Same steps with code _ru and number 7.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 7), 500);
        }

        else if (v.getId() == R.id.llFranzoesisch) {
            ResourceHelper.beginLayoutChange(layout);
            sprache = "_fr";
            cbFranzoesisch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            owner.resetAppState();
            // Same steps with code _fr and number 8.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 8), 500);
        }

        else if (v.getId() == R.id.llItalienisch) {
            ResourceHelper.beginLayoutChange(layout);
            sprache = "_it";
            cbItalienisch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            owner.resetAppState();
            // Same steps with code _it and number 9.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 9), 500);
        }

        else if (v.getId() == R.id.llPolnisch) {
            ResourceHelper.beginLayoutChange(layout);
            // Unlike most codes here, this one has three letters after the underscore.
            // LanguageDialog preselects cbPolnisch by comparing against the same string, so the
            // two must stay equal.
            sprache = "_pol";
            cbPolnisch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            owner.resetAppState();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 10), 500);
        }

        else if (v.getId() == R.id.llNiederlaendisch) {
            ResourceHelper.beginLayoutChange(layout);
            sprache = "_nl";
            cbNiederlaendisch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            owner.resetAppState();
            // Same steps with code _nl and number 11.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 11), 500);
        }

        else if (v.getId() == R.id.llSchwedisch) {
            ResourceHelper.beginLayoutChange(layout);
            sprache = "_sv";
            cbSchwedisch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            owner.resetAppState();
            // Same steps with code _sv and number 12.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 12), 500);
        }

        else if (v.getId() == R.id.llTuerkisch) {
            ResourceHelper.beginLayoutChange(layout);
            // This longer code must also match the string LanguageDialog compares for preselecting
            // cbTuerkisch.
            sprache = "_tuek";
            cbTuerkisch.setChecked(true);
            GlobalClass global = (GlobalClass) owner.context.getApplicationContext();
            SharedPreferences.Editor editor = owner.context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).edit();
            editor.putString("SPRACHE", sprache);
            editor.apply();
            owner.resetAppState();
            // Last handled id; 13 is the highest number this listener passes to
            // DelayedStartRunnable.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(owner, dialog, 13), 500);
        }
    }
}
