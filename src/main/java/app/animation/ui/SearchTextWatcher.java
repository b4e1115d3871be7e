/*
 * Rebuilds the search result lists on every keystroke and shows them in a new adapter. The static
 * arrays nodeIds, nodeNames and nodeDescriptions are read as parallel arrays, and each match
 * copies the entry at the same index into the three static shared lists. The query picks the match
 * rule: numeric text is matched against codes, and anything else against names and the start of
 * codes. A single match also hides the keyboard.
 */
package app.animation.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.adapter.SearchResultAdapter;
import app.util.ResourceHelper;

import de.Zendaria.mclang.activitys.SucheKnoten;

import java.util.ArrayList;

/**
 * Filters the search results as the user types.
 *
 * <p>Numeric input is matched against the "ABOK " codes, other input case-insensitively against the
 * names and the start of the codes, before the adapter is updated.
 */
public final class SearchTextWatcher implements TextWatcher {

  public final SucheKnoten activity;
  public final EditText searchField;

  public SearchTextWatcher(SucheKnoten activity, EditText input) {
    this.activity = activity;
    this.searchField = input;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    SucheKnoten.selectedQuery = "";
    // Holds the query length; entries whose checked text is shorter than the query are skipped
    // before any comparison.
    this.activity.pendingOffset = this.searchField.getText().length();
    // The shared lists are static and are refilled from empty, so results never carry over from
    // the last query.
    SucheKnoten.sharedIds.clear();
    SucheKnoten.sharedNames.clear();
    SucheKnoten.sharedDescriptions.clear();
    String query = this.searchField.getText().toString();

    int index;
    try {
      // Used only as a numeric test: "12", "1.5" and " 7 " parse, while "12a" and the empty string
      // throw and take the name branch.
      Double.parseDouble(query);
      if (SucheKnoten.nodeDescriptions != null) {
        SucheKnoten.selectedQuery = this.searchField.getText().toString();

        for (index = 0; index < SucheKnoten.nodeDescriptions.length; ++index) {
          String code = SucheKnoten.nodeDescriptions[index];
          // Example: the query "12" matches codes containing "ABOK 12", such as "ABOK 123", and
          // the "ABOK " part is matched case-sensitively.
          if (code != null
              && !code.isEmpty()
              && this.activity.pendingOffset <= SucheKnoten.nodeDescriptions[index].length()
              && SucheKnoten.nodeDescriptions[index]
                  .contains("ABOK " + this.searchField.getText().toString().toLowerCase())) {
            SucheKnoten.sharedIds.add(SucheKnoten.nodeIds[index]);
            SucheKnoten.sharedNames.add(SucheKnoten.nodeNames[index]);
            SucheKnoten.sharedDescriptions.add(SucheKnoten.nodeDescriptions[index]);
          }
        }
      }
    } catch (NumberFormatException e) {
      // Each name must be non-null, and nodeDescriptions must be at least as long as nodeNames,
      // since both are indexed without checks.
      if (SucheKnoten.nodeNames != null) {
        SucheKnoten.selectedQuery = this.searchField.getText().toString();

        for (index = 0; index < SucheKnoten.nodeNames.length; ++index) {
          // Names match anywhere and codes, where an entry has one, only at their start. An empty
          // query has length 0 and is contained in every name, so every entry is listed.
          if (this.activity.pendingOffset <= SucheKnoten.nodeNames[index].length()
              && (SucheKnoten.nodeNames[index]
                      .toLowerCase()
                      .contains(this.searchField.getText().toString().toLowerCase())
                  || SucheKnoten.nodeDescriptions[index] != null
                      && SucheKnoten.nodeDescriptions[index]
                          .toLowerCase()
                          .indexOf(this.searchField.getText().toString().toLowerCase())
                      == 0)) {
            SucheKnoten.sharedIds.add(SucheKnoten.nodeIds[index]);
            SucheKnoten.sharedNames.add(SucheKnoten.nodeNames[index]);
            SucheKnoten.sharedDescriptions.add(SucheKnoten.nodeDescriptions[index]);
          }
        }
      }
    }

    ArrayList results = SucheKnoten.sharedIds;
    int resultCount = results.size();
    SucheKnoten context = this.activity.context;
    // Zero or several matches leave the keyboard open.
    if (resultCount == 1) {
      ResourceHelper.hideKeyboard(context);
    }

    SearchResultAdapter adapter =
        new SearchResultAdapter(
            context, results, SucheKnoten.sharedNames, SucheKnoten.sharedDescriptions);
    this.activity.listView.setAdapter(adapter);
  }

  @Override
  public void afterTextChanged(Editable editable) {}
}
