package app.animation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.util.ResourceHelper;

import de.Zendaria.mclang.activitys.SucheKnoten;

/**
 * Handles the back button within the search workflow of {@link SucheKnoten}.
 *
 * <p>For categories other than "Alle" and "Favoriten" with a visible search field the activity's
 * fade animation is run. Otherwise the search state is reset, the given intent is started with the
 * current category and the activity is finished.
 */
public final class BackPressSearchHandler extends androidx.activity.OnBackPressedCallback {
  public final SucheKnoten activity;
  public final Intent intent;
  public final Bundle bundle;
  public final EditText searchField;

  public BackPressSearchHandler(
      SucheKnoten activity, Intent intent, Bundle bundle, EditText inputSearch) {
    super(true);
    this.activity = activity;
    this.intent = intent;
    this.bundle = bundle;
    this.searchField = inputSearch;
  }

  @Override
  public void handleOnBackPressed() {
    // category must be non-null, since equals is called on it directly.
    if (!this.activity.category.equals("Alle")
        && !this.activity.category.equals("Favoriten")) {
      // For other categories, a back press while the search field is visible only runs fadeOutIn.
      // The next press, with the field hidden, leaves the activity.
      if (this.searchField.getVisibility() == View.VISIBLE) {
        this.activity.fadeOutIn();
      } else {
        ResourceHelper.hideKeyboard(this.activity.context);
        // The static search state outlives this activity instance, so it is reset before leaving.
        SucheKnoten.searchMode = false;
        SucheKnoten.selectedQuery = "";
        this.intent.putExtra("TYP", this.activity.category);
        this.activity.startActivity(this.intent, this.bundle);
        this.activity.finish();
      }
    } else {
      ResourceHelper.hideKeyboard(this.activity.context);
      SucheKnoten.searchMode = false;
      SucheKnoten.selectedQuery = "";
      // The target receives the category under the extra "TYP"; finish then removes this screen.
      this.intent.putExtra("TYP", this.activity.category);
      this.activity.startActivity(this.intent, this.bundle);
      this.activity.finish();
    }
  }
}
