/*
 * Runs one drawer menu action for the start activity, chosen by mode, then sets activity.isActive
 * back to true. Mode 0 saves the type in shared preferences and moves to the search activity with
 * a custom transition. Modes 1 to 5 start share or view intents, falling back to a web address
 * when the target app is missing. Modes 6, 7 and 9 build full-window dimmed dialogs coloured by
 * the LanguageDialog's design, mode 8 moves a spacer and opens the language dialog, and any other
 * value rebuilds the view pager.
 */
package app.animation.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.dialog.BackKeyDismissListener;
import app.dialog.DesignChooserClickListener;
import app.dialog.DismissClickListener;
import app.dialog.FontScaler;
import app.dialog.LanguageDialog;
import app.layout.ConstraintParams;
import strings.KeyBuilder;
import app.util.ResourceHelper;
import app.util.StringResources;
import tint.ButtonTint;

import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.activitys.SucheKnoten;
import de.Zendaria.mclang.variablen.GlobalClass;

import java.util.Objects;

public final class MenuActionRunnable implements Runnable
{
	/**
	 * Chooses the action in run. Values 0 to 9 have their own case; negatives and anything above 9
	 * reach the default branch.
	 */
	public final int mode;
	public final  StartZendaria activity;
	/**
	 * The drawer whose lock mode is reset to unlocked after whichever action ran.
	 */
	public final  DrawerLayout drawer;

	public MenuActionRunnable( StartZendaria activity, DrawerLayout drawer , int mode) {
		this.mode = mode;
		this.activity = activity;
		this.drawer = drawer;
	}

	@Override
	public final void run()
	{
		DrawerLayout drawer = this.drawer; StartZendaria activity = this.activity;
		// Every action unlocks the drawer again once it has been started
		switch (mode) {
		// currentType is overwritten before it is stored, so the stored value is always "Neu".
		case 0: {
			StartZendaria.currentType = "Neu";
			// searchActive in the application object is cleared first. The type is then written
			// under TYP in the private DREIDANIMATION preferences; apply writes asynchronously,
			// but the in-memory value is visible at once. The search activity is started with the
			// given enter and exit animations, and finish removes the start activity from the back
			// stack.
			StartZendaria act = activity.activity; GlobalClass gc = (GlobalClass) act.getApplicationContext(); gc.searchActive = false; String s = StartZendaria.currentType; SharedPreferences pref1 = act.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE); SharedPreferences.Editor edit = pref1.edit(); edit.putString("TYP", s); edit.apply(); Intent i2 = new Intent(act, SucheKnoten.class); Bundle opts = ActivityOptions.makeCustomAnimation((Context) activity, 2130772037, 2130772038).toBundle(); act.startActivity(i2, opts); act.finish(); activity.isActive = true; drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break; }
		// The subject is the app label taken from labelRes. The text is a string resource, a space
		// and the store details address for this package; for package a.b the address ends in
		// details?id=a.b.
		case 1: { Activity act = activity.activity; int appName = act.getApplicationInfo().labelRes; String packageName = act.getPackageName(); Intent i = new Intent(Intent.ACTION_SEND); i.setType("text/plain"); i.putExtra(Intent.EXTRA_SUBJECT, activity.getString(appName)); i.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(2131886109) + " " + KeyBuilder.concat("https://play.google.com/store/apps/details?id=", packageName)); activity.startActivity(i); activity.isActive = true; drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break; }
		// The market: scheme is tried first. When nothing handles it, ActivityNotFoundException
		// leads to the same publisher search as a web address. Any other exception from the first
		// start shows a short toast instead.
		case 2: { Context ctx = activity.activity; try { ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleDev"))); } catch (ActivityNotFoundException e3) { ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExampleDev"))); } catch (Exception e) { Toast.makeText(ctx, "The action could not be performed", Toast.LENGTH_SHORT).show(); } activity.isActive = true; drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break; }
		case 3: {
			// setPackage binds the intent to the video app. If that app is absent, startActivity
			// throws ActivityNotFoundException and the same channel address is opened without a
			// package, by whatever handles it.
			try { Intent n1 = new Intent(Intent.ACTION_VIEW); n1.setPackage("com.google.android.youtube"); n1.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")); activity.startActivity(n1); } catch (ActivityNotFoundException nf3) { Intent ni2 = new Intent(Intent.ACTION_VIEW); ni2.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")); activity.startActivity(ni2); } activity.isActive = true; drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break; }
		case 4: {
			// Opens the Facebook app when it is installed, otherwise the web page
			try { PackageInfo pi = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0 ); int v = pi.versionCode;
					// getPackageInfo throws NameNotFoundException when the package is not
					// installed, and control jumps to the web page branch. The fb: URI is
					// therefore only started after the lookup succeeds.
					Uri url = Uri.parse("fb://page/000000000000000"); activity.startActivity(new Intent(Intent.ACTION_VIEW, url)); } catch (PackageManager.NameNotFoundException name) { Uri n = Uri.parse("https://www.facebook.com/examplepage"); activity.startActivity(new Intent(Intent.ACTION_VIEW, n)); } activity.isActive = true; drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break; }
		case 5: {
			// Same pattern as mode 3: without the app, the package-bound intent throws
			// ActivityNotFoundException. The catch then opens a plain view intent on a different
			// path.
			try
			{
				Intent n = new Intent(Intent.ACTION_VIEW);
				n.setData(Uri.parse("http://instagram.com/{examplepage}"));
				n.setPackage("com.instagram.android");
				activity.startActivity(n);
			}
			catch ( ActivityNotFoundException nf2 )
			{
				Intent ni = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/{examplepage}"));
				activity.startActivity(ni);
			} activity.isActive = true;
			drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break;
		}

		case 6: {
				// Builds the design chooser. The window takes the size of the host's visible
				// display frame; multiplying by 1.0f keeps it, so 1080 by 2200 stays 1080 by 2200.
				// The area behind is dimmed by 0.82, and the dialog is not cancelable, so closing
				// is left to the root click listener and the key listener. All four checkboxes
				// share one tint for both states. Only the box whose design equals ld.design is
				// checked, and none is if it matches no case. Each of the four rows gets a
				// DesignChooserClickListener holding every box and the dialog. An unknown design
				// leaves textColor 0, so the title colour and row background stay unchanged.
				LanguageDialog ld = new LanguageDialog( activity.activity); Integer[] rowIds = {2131362133, 2131362134, 2131362135, 2131362136}; final Context ctx = ld.context; StringResources sr = new StringResources( ctx); Dialog designDialog  = new Dialog( ctx, 2131951619); android.graphics.Rect rect   = new Rect(); ((Activity) ctx).getWindow().getDecorView ().getWindowVisibleDisplayFrame( rect); LayoutInflater factory  = (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE); View inflate  = factory.inflate (2131558448, null); designDialog.setContentView( inflate); Window w  = designDialog.getWindow(); Objects.requireNonNull( w).setLayout(( int) (rect.width() * 1.0f), ( int) (rect.height() * 1.0f)); designDialog.getWindow().getAttributes().windowAnimations = 2131951917; designDialog.getWindow().setDimAmount( 0.82f); designDialog.getWindow().addFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND); designDialog.setCancelable( false); ConstraintLayout root = (ConstraintLayout) designDialog.findViewById( 2131361942); LinearLayout iLayout = (LinearLayout) designDialog.findViewById( 2131362162); TextView dialogTitle = (TextView) designDialog.findViewById( 2131362458); TextView cyanText = (TextView) designDialog.findViewById( 2131362454); TextView yellowText = (TextView) designDialog.findViewById( 2131362455); TextView redText = (TextView) designDialog.findViewById( 2131362456); TextView blueText = (TextView) designDialog.findViewById( 2131362457); CheckBox box1 = (CheckBox) designDialog.findViewById( 2131361915); CheckBox box2 = (CheckBox) designDialog.findViewById( 2131361916); CheckBox box3 = (CheckBox) designDialog.findViewById( 2131361917); CheckBox box4 = (CheckBox) designDialog.findViewById( 2131361918); FontScaler sc = new FontScaler(ctx); sc.applyScaleAndFont(root); dialogTitle.setText(sr.getString("design")); cyanText.setText(sr.getString("cyan")); yellowText.setText(sr.getString("gelb")); redText.setText(sr.getString("rot")); blueText.setText(sr.getString("blau")); int textColor; String design = ld.design; switch (design) { case "design_1": textColor = ResourceHelper.getColor(ctx, 2131099700); iLayout.setBackgroundResource(2131230848); break; case "design_2": textColor = ResourceHelper.getColor(ctx, 2131099702); iLayout.setBackgroundResource(2131230849); break; case "design_3": textColor = ResourceHelper.getColor(ctx, 2131099704); iLayout.setBackgroundResource(2131230850); break; case "design_4": textColor = ResourceHelper.getColor(ctx, 2131099706); iLayout.setBackgroundResource(2131230851); break; default: textColor = 0; } ColorStateList tint = new ColorStateList(new int[][] { { -android.R.attr.state_checked}, { android.R.attr.state_checked}}, new int[] { ResourceHelper.getColor(ctx, 2131099764), ResourceHelper.getColor(ctx, 2131099764)}); ButtonTint.setTintList(box1, tint); ButtonTint.setTintList(box2, tint); ButtonTint.setTintList(box3, tint); ButtonTint.setTintList(box4, tint); if (textColor != 0) { dialogTitle.setTextColor(textColor); } box1.setChecked(design.equals("design_1")); box2.setChecked(design.equals("design_2")); box3.setChecked(design.equals("design_3")); box4.setChecked(design.equals("design_4")); for (int i = 0; i < 4; i++) { ((LinearLayout) designDialog.findViewById( rowIds[i])).setOnClickListener(new DesignChooserClickListener(ld, root, box1, designDialog, box2, box3, box4)); } root.setOnClickListener(new DismissClickListener(ld, designDialog, 3)); designDialog.setOnKeyListener(new BackKeyDismissListener(ld, designDialog, 3)); designDialog.show();activity.isActive = true;
			drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break;
		}

		case 7: {
				// Same window setup as mode 6 with another layout and three localized texts. The
				// design switch colours the title and background the same way, and code 2 is
				// passed to both dismiss listeners.
				LanguageDialog ld = new LanguageDialog( activity.activity); final Context ctx = ld.context; StringResources sr = new StringResources( ctx); Dialog danger  = new Dialog( ctx, 2131951619); android.graphics.Rect rect   = new Rect(); ((Activity) ctx).getWindow().getDecorView ().getWindowVisibleDisplayFrame( rect); LayoutInflater factory  = (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE); View inflate  = factory.inflate (2131558450, null); danger.setContentView( inflate); Window w  = danger.getWindow(); Objects.requireNonNull( w).setLayout(( int) (rect.width() * 1.0f), ( int) (rect.height() * 1.0f)); danger.getWindow().getAttributes().windowAnimations = 2131951917; danger.getWindow().setDimAmount( 0.82f); danger.getWindow().addFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND); danger.setCancelable( false); ConstraintLayout root = (ConstraintLayout) danger.findViewById( 2131361943); LinearLayout iLayout = (LinearLayout) danger.findViewById( 2131362149); TextView dialogTitle = (TextView) danger.findViewById( 2131362459); TextView dialogText = (TextView) danger.findViewById( 2131362502); TextView dangerText = (TextView) danger.findViewById( 2131362501); FontScaler sc = new FontScaler(ctx); sc.applyScaleAndFont(root); dialogTitle.setText(sr.getString("gefahr")); dialogText.setText(sr.getString("gefahrhinweis")); dangerText.setText(sr.getString("gefahrhinweistext")); int textColor; String design = ld.design; switch (design) { case "design_1": textColor = ResourceHelper.getColor(ctx, 2131099700); iLayout.setBackgroundResource(2131230848); break; case "design_2": textColor = ResourceHelper.getColor(ctx, 2131099702); iLayout.setBackgroundResource(2131230849); break; case "design_3": textColor = ResourceHelper.getColor(ctx, 2131099704); iLayout.setBackgroundResource(2131230850); break; case "design_4": textColor = ResourceHelper.getColor(ctx, 2131099706); iLayout.setBackgroundResource(2131230851); break; default: textColor = 0; } if (textColor != 0) { dialogTitle.setTextColor(textColor); } root.setOnClickListener(new DismissClickListener(ld, danger, 2)); danger.setOnKeyListener(new BackKeyDismissListener(ld, danger, 2)); danger.show();activity.isActive = true;
			drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break;
		}

		case 8: {
			// The spacer's bias is set to 0.9 before the language dialog opens, as
			// SearchTouchListener does on press. The params must be set again for the changed bias
			// to be laid out.
			Space space = (Space) activity.findViewById( 2131362371); ConstraintParams layoutParams = (ConstraintParams) space.getLayoutParams(); layoutParams.bias = 0.9f; space.setLayoutParams( layoutParams); LanguageDialog ld1 = new LanguageDialog(activity.activity); ld1.showLanguageDialog ();activity.isActive = true;
			drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break; }

		case 9: {
				// Same window setup with an information layout. The version line is "Version: "
				// plus the name from ResourceHelper, and eleven text views are filled from heading
				// and text keys. The title is made single-line and selected, which a marquee
				// ellipsize needs in order to scroll. The root click listener gets code 0 and the
				// key listener code 1.
				LanguageDialog ld = new LanguageDialog( activity.activity); final Context ctx = ld.context; StringResources sr = new StringResources( ctx); Dialog information  = new Dialog( ctx, 2131951619); android.graphics.Rect rect   = new Rect(); ((Activity) ctx).getWindow().getDecorView ().getWindowVisibleDisplayFrame( rect); LayoutInflater factory  = (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE); View inflate  = factory.inflate (2131558449, null); information.setContentView( inflate); Window w  = information.getWindow(); Objects.requireNonNull( w).setLayout(( int) (rect.width() * 1.0f), ( int) (rect.height() * 1.0f)); information.getWindow().getAttributes().windowAnimations = 2131951917; information.getWindow().setDimAmount( 0.82f); information.getWindow().addFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND); information.setCancelable( false); String version; version = ResourceHelper.getVersionName( ctx); ConstraintLayout root = (ConstraintLayout) information.findViewById( 2131361944); LinearLayout iLayout = (LinearLayout) information.findViewById( 2131362152); TextView dialogTitle = (TextView) information.findViewById( 2131362460); TextView iVersion = (TextView) information.findViewById( 2131362461); TextView iText0 = (TextView) information.findViewById( 2131362495); TextView iText1 = (TextView) information.findViewById( 2131362496); TextView iText2 = (TextView) information.findViewById( 2131362490); TextView iText3 = (TextView) information.findViewById( 2131362497); TextView iText4 = (TextView) information.findViewById( 2131362491); TextView iText5 = (TextView) information.findViewById( 2131362498); TextView iText6 = (TextView) information.findViewById( 2131362492); TextView iText7 = (TextView) information.findViewById( 2131362499); TextView iText8 = (TextView) information.findViewById( 2131362493); TextView iText9 = (TextView) information.findViewById( 2131362500); TextView iText10 = (TextView) information.findViewById( 2131362494); FontScaler sc = new FontScaler(ctx); sc.applyScaleAndFont(root); iVersion.setText(new StringBuilder().append("Version: ").append(version)); dialogTitle.setText(sr.getString("impressum")); iText0.setText(sr.getString("impressumHaftungsueber")); iText1.setText(sr.getString("impressumHaftungsueber1")); iText2.setText(sr.getString("impressumHaftungstext1")); iText3.setText(sr.getString("impressumHaftungsueber2")); iText4.setText(sr.getString("impressumHaftungstext2")); iText5.setText(sr.getString("impressumHaftungsueber3")); iText6.setText(sr.getString("impressumHaftungstext3")); iText7.setText(sr.getString("impressumHaftungsueber4")); iText8.setText(sr.getString("impressumHaftungstext4")); iText9.setText(sr.getString("impressumHaftungsueber5")); iText10.setText(sr.getString("impressumHaftungstext5")); dialogTitle.setSingleLine(); dialogTitle.setSelected(true); int textColor; String design = ld.design; switch (design) { case "design_1": textColor = ResourceHelper.getColor(ctx, 2131099700); iLayout.setBackgroundResource(2131230848); break; case "design_2": textColor = ResourceHelper.getColor(ctx, 2131099702); iLayout.setBackgroundResource(2131230849); break; case "design_3": textColor = ResourceHelper.getColor(ctx, 2131099704); iLayout.setBackgroundResource(2131230850); break; case "design_4": textColor = ResourceHelper.getColor(ctx, 2131099706); iLayout.setBackgroundResource(2131230851); break; default: textColor = 0; } if (textColor != 0) { dialogTitle.setTextColor(textColor); } root.setOnClickListener(new DismissClickListener(ld, information, 0)); information.setOnKeyListener(new BackKeyDismissListener(ld, information, 1)); information.show();activity.isActive = true;
			drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED); break;
		}

		default: {
			
			// Any mode without its own case rebuilds the pager through the activity.
			activity.setUpViewPager ();

			activity.isActive = true;
				drawer.setDrawerLockMode (DrawerLayout.LOCK_MODE_UNLOCKED);
			


		}
		}
	}
}
