/*
 * Back-press callback, enabled from construction, that closes an open start drawer or else asks
 * whether to leave the app. The prompt is a non-cancelable AlertDialog whose title, message and
 * button labels come from StringResources keys. Yes hands the LanguageDialog and the root layout
 * to AnimateOutClickListener, and No does nothing. Button colours and the window background are
 * set only after the dialog is shown.
 */
package app.animation.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.dialog.AnimateOutClickListener;
import app.dialog.LanguageDialog;
import app.dialog.NoOpClickListener;
import app.util.ResourceHelper;
import app.util.StringResources;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.activitys.StartZendaria;

import java.util.Objects;

/**
 * Intercepts back navigation in the main activity to close the drawer or prompt for app exit.
 *
 * <p>If the navigation drawer is open it is closed first. Otherwise, an exit confirmation dialog is
 * displayed.
 */
public final class BackPressExitHandler extends androidx.activity.OnBackPressedCallback {
  public final StartZendaria activity;
  public final DrawerLayout drawerLayout;

  public BackPressExitHandler(StartZendaria activity, DrawerLayout drawerLayout) {
    super(true);
    this.activity = activity;
    this.drawerLayout = drawerLayout;
  }

  @Override
  public void handleOnBackPressed() {
    View drawer = this.drawerLayout.findDrawerWithGravity(Gravity.START);
    // With no drawer at START gravity the drawer counts as closed, so the exit prompt is shown.
    boolean drawerOpen = drawer != null ? DrawerLayout.isDrawerOpen(drawer) : false;
    if (drawerOpen) {
      this.drawerLayout.closeDrawers();
    } else {
      LanguageDialog lang = new LanguageDialog(this.activity.activity);

      AlertDialog.Builder builder = new AlertDialog.Builder(lang.context, 2131951616);

      StringResources strings = new StringResources(lang.context);
      Drawable exitIcon = ResourceHelper.getDrawable(lang.context, 2131230918);
      exitIcon.setColorFilter(
          ResourceHelper.getColor(lang.context, 2131100453), PorterDuff.Mode.SRC_IN);
      builder.setTitle(strings.getString("beenden"));
      builder.setMessage(strings.getString("frage_beenden"));
      builder.setIcon(exitIcon);
      ConstraintLayout root =
          (ConstraintLayout) ((Activity) lang.context).findViewById(R.id.root);
      builder.setPositiveButton(
          strings.getString("ja_beenden"), new AnimateOutClickListener(lang, root));
      builder.setNegativeButton(strings.getString("nein_beenden"), new NoOpClickListener());
      builder.create();
      // This is set after create(), but show() builds the dialog from the builder again, so back
      // presses and outside touches still cannot dismiss it.
      builder.setCancelable(false);

      AlertDialog customAlert = builder.show();
      // -1 and -2 are the positive and negative button constants, and the buttons exist only after
      // show().
      customAlert.getButton(-1).setTextColor(ResourceHelper.getColor(lang.context, 2131100446));
      customAlert.getButton(-2).setTextColor(ResourceHelper.getColor(lang.context, 2131100447));
      Window window = customAlert.getWindow();
      Objects.requireNonNull(window);
      window.setBackgroundDrawable(lang.context.getResources().getDrawable(2131230957, null));
    }
  }
}
