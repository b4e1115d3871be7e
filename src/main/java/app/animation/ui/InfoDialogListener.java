/*
 * Serves two buttons of the animation screen through one listener, picked by mode: mode 0 flips
 * KnotenAnimation3d.useBitmaps and rescales the frame seek bar, and any other mode stops playback
 * and builds a full-screen knot information dialog. The dialog path reads the knot's texts from
 * KnotDatabaseHelper by the activity's knotNumber and loads images from the app's assets with
 * Glide. It then fills, hides or re-labels each section depending on whether its text is present.
 * Knots linked in the how-to text fill up to six clickable cells, and the colours follow the
 * design of a LanguageDialog that also supplies context and the dismiss handlers. In both modes
 * the tapped button is disabled first and an EnableViewTask is posted 500 ms later.
 */
package app.animation.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import app.dialog.BackKeyDismissListener;
import app.dialog.DismissClickListener;
import app.dialog.FontScaler;
import app.dialog.LanguageDialog;
import app.dialog.NodeSelectClickListener;
import app.knot.database.KnotDatabaseHelper;
import app.util.ResourceHelper;
import app.util.StringResources;
import app.assets.AssetNames;
import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.variablen.GlobalClass;

import java.util.Objects;

/** Switches the animation mode, or opens the info dialog of the current knot. */
public final class InfoDialogListener implements View.OnClickListener {
   /**
    * 0 takes the mode-switch branch; any other value opens the info dialog.
    */
   public final int mode;
   public final KnotenAnimation3d animation;
   /**
    * Button that is disabled on tap and whose icon shows the current frame mode.
    */
   public final ImageView imageView;

   public InfoDialogListener(final KnotenAnimation3d animation, ImageView imageView, final int mode) {
      this.mode = mode;
      this.animation = animation;
      this.imageView = imageView;
   }

   @Override
   public final void onClick(View view) {
      ImageView button = this.imageView;
      KnotenAnimation3d activity = this.animation;
      switch(this.mode) {
         case 0:
            button.setEnabled(false);
            // The position is carried over as a whole percentage, taken before useBitmaps flips
            // and before the max changes: max 200 and progress 50 give 25, which becomes 15 on the
            // 60-step bar. Integer division drops fractions in both directions.
            int max = activity.frameSeekBar.getMax();
            int percent = activity.frameSeekBar.getProgress() * 100 / max;
            KnotenAnimation3d.useBitmaps ^= true;
            if (KnotenAnimation3d.useBitmaps) {
               activity.frameSeekBar.setMax(60);
               activity.frameSeekBar.setProgress(percent * 60 / 100);
               if (activity.primaryModeIcon != null) {
                  button.setImageDrawable(activity.primaryModeIcon);
               }

               // Bitmap mode uses a fixed 60-step bar and the primary icon, then posts
               // AnimationTask mode 4 through frameView so it runs on the UI queue.
               activity.frameView.post(new AnimationTask(activity, 4));
            } else {
               // Image mode goes back to secondaryMaxProgress steps and resets bitmapIndex to 0
               // before AnimationTask mode 1 is posted.
               activity.frameSeekBar.setMax(activity.secondaryMaxProgress);
               activity.frameSeekBar.setProgress(activity.secondaryMaxProgress * percent / 100);
               KnotenAnimation3d.bitmapIndex = 0;
               if (activity.secondaryModeIcon != null) {
                  button.setImageDrawable(activity.secondaryModeIcon);
               }

               activity.frameView.post(new AnimationTask(activity, 1));
            }

            (new Handler(Looper.getMainLooper())).postDelayed(new EnableViewTask(button, 1), 500L);
            break;
         default:
            // As in the playback listener, any running timer is cancelled and toggleState flipped
            // before stopAnimation, so no timer keeps firing behind the dialog.
            button.setEnabled(false);
            if (activity.animationTimer != null) {
               activity.animationTimer.cancel();
               activity.animationTimer.purge();
               activity.animationTimer = null;
               activity.toggleState ^= true;
            }

            activity.stopAnimation();
            // LanguageDialog supplies the context and design used below and is handed to the cell,
            // dismiss and key listeners; it is not shown itself here.
            LanguageDialog dialogHost = new LanguageDialog(activity.context);
            String knotTitle = activity.knotName;
            String knotId = activity.knotNumber;
            Context context = dialogHost.context;
            StringResources strings = new StringResources(context);
            GlobalClass globalClass = (GlobalClass)context.getApplicationContext();
            // The UI language comes from preferences and defaults to "_en". It later decides
            // whether the English-name section can appear and which label the "bindung" type gets.
            String language = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).getString("SPRACHE", "_en");
            Dialog dialog = new Dialog(context, 2131951619);
            Rect frame = new Rect();
            ((Activity)context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            @SuppressLint("InflateParams") View content = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558451, (ViewGroup)null);
            dialog.setContentView(content);
            // The dialog takes the activity's visible display frame, the area not covered by
            // system bars; the 1.0 factor leaves that size unchanged.
            Objects.requireNonNull(dialog.getWindow()).setLayout((int)((float)frame.width() * 1.0F), (int)((float)frame.height() * 1.0F));
            dialog.getWindow().getAttributes().windowAnimations = 2131951917;
            dialog.getWindow().setDimAmount(0.82F);
            // FLAG_DIM_BEHIND makes the 0.82 dim amount take effect.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // With cancelling off, the back key and outside taps do not close the dialog by
            // themselves; closing is left to the overlay click and key listeners attached at the
            // end.
            dialog.setCancelable(false);
            ConstraintLayout overlayLayout = (ConstraintLayout)dialog.findViewById(2131361945);
            LinearLayout background = (LinearLayout)dialog.findViewById(2131362153);
            TextView titleView = (TextView)dialog.findViewById(2131362477);
            ImageView knotImage = (ImageView)dialog.findViewById(2131362087);
            TextView usageLabel = (TextView)dialog.findViewById(2131362465);
            TextView usageText = (TextView)dialog.findViewById(2131362464);
            TextView warningLabel = (TextView)dialog.findViewById(2131362475);
            TextView warningText = (TextView)dialog.findViewById(2131362474);
            TextView otherNamesLabel = (TextView)dialog.findViewById(2131362471);
            TextView otherNamesText = (TextView)dialog.findViewById(2131362470);
            TextView englishLabel = (TextView)dialog.findViewById(2131362467);
            TextView englishText = (TextView)dialog.findViewById(2131362466);
            TextView strengthLabel = (TextView)dialog.findViewById(2131362469);
            TextView strengthText = (TextView)dialog.findViewById(2131362468);
            TextView abokLabel = (TextView)dialog.findViewById(2131362463);
            TextView abokText = (TextView)dialog.findViewById(2131362462);
            TextView typeLabel = (TextView)dialog.findViewById(2131362473);
            TextView typeText = (TextView)dialog.findViewById(2131362472);
            TextView howLabel = (TextView)dialog.findViewById(2131362476);
            LinearLayout firstRow = (LinearLayout)dialog.findViewById(2131362155);
            ConstraintLayout firstCell = (ConstraintLayout)dialog.findViewById(2131361950);
            ImageView firstImage = (ImageView)dialog.findViewById(2131362113);
            TextView firstText = (TextView)dialog.findViewById(2131362505);
            ConstraintLayout secondCell = (ConstraintLayout)dialog.findViewById(2131361951);
            ImageView secondImage = (ImageView)dialog.findViewById(2131362114);
            TextView secondText = (TextView)dialog.findViewById(2131362506);
            ConstraintLayout thirdCell = (ConstraintLayout)dialog.findViewById(2131361952);
            ImageView thirdImage = (ImageView)dialog.findViewById(2131362115);
            TextView thirdText = (TextView)dialog.findViewById(2131362507);
            LinearLayout secondRow = (LinearLayout)dialog.findViewById(2131362156);
            ConstraintLayout fourthCell = (ConstraintLayout)dialog.findViewById(2131361953);
            ImageView fourthImage = (ImageView)dialog.findViewById(2131362116);
            TextView fourthText = (TextView)dialog.findViewById(2131362508);
            ConstraintLayout fifthCell = (ConstraintLayout)dialog.findViewById(2131361954);
            ImageView fifthImage = (ImageView)dialog.findViewById(2131362117);
            TextView fifthText = (TextView)dialog.findViewById(2131362509);
            ConstraintLayout sixthCell = (ConstraintLayout)dialog.findViewById(2131361955);
            ImageView sixthImage = (ImageView)dialog.findViewById(2131362118);
            TextView sixthText = (TextView)dialog.findViewById(2131362510);
            // Selecting a single-line view is what lets marquee ellipsizing run; the same pattern
            // repeats for each cell caption below.
            titleView.setText(knotTitle);
            titleView.setSingleLine();
            titleView.setSelected(true);
            // knotId must parse as an integer; its asset name is appended to the android_asset URI
            // prefix that Glide loads from.
            String imagePath = "file:///android_asset/".concat(AssetNames.getAssetName(Integer.parseInt(knotId)));
            Glide.with(context).asDrawable().load(Uri.parse(imagePath)).into(knotImage);

            // Declared outside the try block so the values outlive the database helper, which is
            // closed before any view is filled.
            String usage;
            String warning;
            String names;
            String englishName;
            String strength;
            String abok;
            String type;
            String howTo;
            // All eight texts are read through one helper, which try-with-resources closes even if
            // a read throws.
            try (KnotDatabaseHelper database = new KnotDatabaseHelper(context)) {
               usage = database.getKnotDescription(knotId);
               warning = database.getKnotWarning(knotId);
               names = database.getKnotName(knotId);
               englishName = database.getKnotNameEnglish(knotId);
               strength = database.getKnotStrength(knotId);
               abok = database.getKnotAbok(knotId);
               type = database.getKnotType(knotId);
               howTo = database.getKnotHow(knotId);
            }

            FontScaler scaler = new FontScaler(context);
            // Font scaling is applied to the overlay tree before any text is set.
            scaler.applyScaleAndFont(overlayLayout);
            usageLabel.setText(strings.getString("info_anwendung"));
            usageText.setText(usage);
            // The part before the first underscore is dropped and the rest is listed, so "A_B_C"
            // becomes "- B\n- C". Literal backslash-n sequences stored in the text also become
            // line breaks. When names is null or empty, neither view is changed or hidden.
            if (names != null && !names.isEmpty()) {
               if (names.contains("_")) {
                  String otherNames = names.substring(names.indexOf("_") + 1);
                  otherNames = ("-" + " " + otherNames).replaceAll("_", "\n- ");
                  otherNamesLabel.setText(strings.getString("info_anderbez"));
                  otherNamesText.setText(otherNames.replace("\\n", "\n"));
               } else {
                  otherNamesLabel.setVisibility(View.GONE);
                  otherNamesText.setVisibility(View.GONE);
               }
            }

            if (howTo != null && !howTo.isEmpty()) {
               System.out.println("STRING_TEST :".concat(howTo));
               // the related knot ids are enclosed in '+' characters
               int plusIndex = howTo.indexOf("+");
               // Counts the links actually shown and picks which of the six cells the next one
               // fills; a seventh or later link is parsed but not displayed.
               int shown = 0;
               // plusIndex visits every '+', closing ones included, so "+12+34+" yields 12 at
               // index 0 and 34 at index 3. The final '+' is skipped by the length check, because
               // no id can follow it.
               for (; plusIndex >= 0; plusIndex = howTo.indexOf("+", plusIndex + 1)) {
                  if (plusIndex < howTo.length() - 1) {
                     int start = plusIndex + 1;
                     String linkedId = howTo.substring(start, howTo.indexOf("+", start));
                     System.out.println("STRING_TEST_SUB :" + linkedId);
                     String linkedPath = "file:///android_asset/".concat(AssetNames.getAssetName(Integer.parseInt(linkedId)));
                     // An id whose asset path adds nothing to the prefix is skipped and does not
                     // use up a cell.
                     if (!linkedPath.equals("file:///android_asset/")) {
                        shown++;
                        // The label gets its text only once a link is shown; if none is, it keeps
                        // what the layout gives it.
                        howLabel.setText(strings.getString("info_wie"));
                        String linkedName;
                        // A separate helper is opened and closed for each shown link.
                        try (KnotDatabaseHelper linkedDatabase = new KnotDatabaseHelper(context)) {
                           linkedName = linkedDatabase.getKnotName(linkedId);
                        }

                        // Only the part before the first underscore is kept as the cell caption.
                        if (linkedName.contains("_")) {
                           linkedName = linkedName.substring(0, linkedName.indexOf("_"));
                        }

                        if (shown == 1) {
                           // The first and fourth cells also reveal their row, so the second row
                           // appears only when at least four links are shown.
                           firstRow.setVisibility(View.VISIBLE);
                           firstCell.setVisibility(View.VISIBLE);
                           // Each cell's tag holds the linked id as an Integer.
                           firstCell.setTag(Integer.valueOf(linkedId));
                           Glide.with(context).asDrawable().load(Uri.parse(linkedPath)).into(firstImage);
                           firstText.setText(linkedName);
                           firstText.setSingleLine();
                           firstText.setSelected(true);
                        } else if (shown == 2) {
                           secondCell.setVisibility(View.VISIBLE);
                           secondCell.setTag(Integer.valueOf(linkedId));
                           Glide.with(context).asDrawable().load(Uri.parse(linkedPath)).into(secondImage);
                           secondText.setText(linkedName);
                           secondText.setSingleLine();
                           secondText.setSelected(true);
                        } else if (shown == 3) {
                           thirdCell.setVisibility(View.VISIBLE);
                           thirdCell.setTag(Integer.valueOf(linkedId));
                           Glide.with(context).asDrawable().load(Uri.parse(linkedPath)).into(thirdImage);
                           thirdText.setText(linkedName);
                           thirdText.setSingleLine();
                           thirdText.setSelected(true);
                        } else if (shown == 4) {
                           secondRow.setVisibility(View.VISIBLE);
                           fourthCell.setVisibility(View.VISIBLE);
                           fourthCell.setTag(Integer.valueOf(linkedId));
                           Glide.with(context).asDrawable().load(Uri.parse(linkedPath)).into(fourthImage);
                           fourthText.setText(linkedName);
                           fourthText.setSingleLine();
                           fourthText.setSelected(true);
                        } else if (shown == 5) {
                           fifthCell.setVisibility(View.VISIBLE);
                           fifthCell.setTag(Integer.valueOf(linkedId));
                           Glide.with(context).asDrawable().load(Uri.parse(linkedPath)).into(fifthImage);
                           fifthText.setText(linkedName);
                           fifthText.setSingleLine();
                           fifthText.setSelected(true);
                        } else if (shown == 6) {
                           sixthCell.setVisibility(View.VISIBLE);
                           sixthCell.setTag(Integer.valueOf(linkedId));
                           Glide.with(context).asDrawable().load(Uri.parse(linkedPath)).into(sixthImage);
                           sixthText.setText(linkedName);
                           sixthText.setSingleLine();
                           sixthText.setSelected(true);
                        }
                     }
                  }
               }
            } else {
               // With no how-to text the label is hidden, and the cells are left as the layout
               // defines them.
               howLabel.setVisibility(View.GONE);
            }

            // All six cells get a NodeSelectClickListener, whether or not a link filled them.
            Integer[] cellIds = {2131361950, 2131361951, 2131361952, 2131361953, 2131361954, 2131361955};
            for (int i = 0; i < 6; i++) {
               ((ConstraintLayout)dialog.findViewById(cellIds[i])).setOnClickListener(new NodeSelectClickListener(dialogHost, dialog, 1));
            }

            // The stored warning is only tested for presence; the dialog always shows the fixed
            // info_achtung_text string.
            if (warning != null && !warning.isEmpty()) {
               warningLabel.setText(strings.getString("info_achtung"));
               warningText.setText(strings.getString("info_achtung_text"));
            } else {
               warningLabel.setVisibility(View.GONE);
               warningText.setVisibility(View.GONE);
            }

            // An English UI never shows the English-name section, because clearing the value here
            // sends it to the hiding branch.
            if (language.equals("_en")) {
               englishName = null;
            }

            // Unlike the alternate names, no part is dropped: "A_B" becomes "- A\n- B" and a
            // single name "A" becomes "- A".
            if (englishName != null && !englishName.isEmpty()) {
               if (englishName.contains("_")) {
                  englishName = "-" + " " + englishName;
                  englishName = englishName.replaceAll("_", "\n- ");
               } else {
                  englishName = "-" + " " + englishName;
               }

               englishLabel.setText(strings.getString("info_nameenglisch"));
               englishText.setText(englishName.replace("\\n", "\n"));
            } else {
               englishLabel.setVisibility(View.GONE);
               englishText.setVisibility(View.GONE);
            }

            // Strength and ABOK values are shown as stored, or hidden together with their labels
            // when absent.
            if (strength != null && !strength.isEmpty()) {
               strengthLabel.setText(strings.getString("info_knotenfestigkeit"));
               strengthText.setText(strength);
            } else {
               strengthLabel.setVisibility(View.GONE);
               strengthText.setVisibility(View.GONE);
            }

            if (abok != null && !abok.isEmpty()) {
               abokLabel.setText(strings.getString("info_abok"));
               abokText.setText(abok);
            } else {
               abokLabel.setVisibility(View.GONE);
               abokText.setVisibility(View.GONE);
            }

            if (type != null && !type.isEmpty()) {
               // labels needs at least 20 entries, since indices 13 to 19 are read.
               String[] labels = strings.getCategoryLabels();
               String typeName;
               // Tests run in order and the first substring hit wins, so a type containing both
               // "bindung" and "verbinder" takes the "bindung" branch. Unless the language is
               // "_de", "bindung" uses label 13; with "_de" it shares label 19 with "verbinder". A
               // type matching none is shown raw, without the leading dash.
               if (type.contains("bindung")) {
                  if (!language.equals("_de")) {
                     typeName = labels[13];
                     typeName = "-" + " " + typeName;
                  } else {
                     typeName = labels[19];
                     typeName = "-" + " " + typeName;
                  }
               } else if (type.contains("buende")) {
                  typeName = labels[14];
                  typeName = "-" + " " + typeName;
               } else if (type.contains("festmacher")) {
                  typeName = labels[15];
                  typeName = "-" + " " + typeName;
               } else if (type.contains("schlaufe")) {
                  typeName = labels[16];
                  typeName = "-" + " " + typeName;
               } else if (type.contains("spezi")) {
                  typeName = labels[17];
                  typeName = "-" + " " + typeName;
               } else if (type.contains("stop")) {
                  typeName = labels[18];
                  typeName = "-" + " " + typeName;
               } else if (type.contains("verbinder")) {
                  typeName = labels[19];
                  typeName = "-" + " " + typeName;
               } else {
                  typeName = type;
               }

               typeLabel.setText(strings.getString("info_typ"));
               typeText.setText(typeName);
            } else {
               typeLabel.setVisibility(View.GONE);
               typeText.setVisibility(View.GONE);
            }

            int textColor;
            // Each known design sets a title colour and a background. Any other value leaves both
            // as laid out, with 0 marking that no colour was chosen.
            switch(dialogHost.design) {
               case "design_1":
                  textColor = ResourceHelper.getColor(context, 2131099700);
                  background.setBackgroundResource(2131230848);
                  break;
               case "design_2":
                  textColor = ResourceHelper.getColor(context, 2131099702);
                  background.setBackgroundResource(2131230849);
                  break;
               case "design_3":
                  textColor = ResourceHelper.getColor(context, 2131099704);
                  background.setBackgroundResource(2131230850);
                  break;
               case "design_4":
                  textColor = ResourceHelper.getColor(context, 2131099706);
                  background.setBackgroundResource(2131230851);
                  break;
               default:
                  textColor = 0;
                  break;
            }

            if (textColor != 0) {
               titleView.setTextColor(textColor);
            }

            // These two listeners take over dismissal, since the dialog was made non-cancelable
            // above.
            overlayLayout.setOnClickListener(new DismissClickListener(dialogHost, dialog, 1));
            dialog.setOnKeyListener(new BackKeyDismissListener(dialogHost, dialog, 0));
            dialog.show();
            (new Handler(Looper.getMainLooper())).postDelayed(new EnableViewTask(button, 0), 500L);
      }

   }
}
