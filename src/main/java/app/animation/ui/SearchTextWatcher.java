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
    // The stored query and all results are cleared first. With null entry arrays a keystroke
    // therefore leaves an empty list.
    SucheKnoten.lastQueryLength = 0;
    SucheKnoten.lastQuery = "";
    // pendingOffset is the query length. Entries whose code or name is shorter than the query are
    // skipped.
    this.activity.pendingOffset = this.searchField.getText().length();
    SucheKnoten.resultIds.clear();
    SucheKnoten.resultNames.clear();
    SucheKnoten.resultCodes.clear();
    String query = this.searchField.getText().toString();

    int index;
    try {
      // The parse only picks the branch. Text that parses as a double, such as "12" or "1.5",
      // matches codes. Anything else, the empty string included, throws and matches names.
      Double.parseDouble(query);
      if (SucheKnoten.entryCodes != null) {
        SucheKnoten.lastQueryLength = this.activity.pendingOffset;
        SucheKnoten.lastQuery = this.searchField.getText().toString();

        for (index = 0; index < SucheKnoten.entryCodes.length; ++index) {
          String code = SucheKnoten.entryCodes[index];
          // Example: query "12" becomes "ABOK 12". It matches the code "ABOK 120" but not "ABOK
          // 212".
          if (code != null
              && !code.isEmpty()
              && this.activity.pendingOffset <= SucheKnoten.entryCodes[index].length()
              && SucheKnoten.entryCodes[index]
                  .contains("ABOK " + this.searchField.getText().toString().toLowerCase())) {
            SucheKnoten.resultIds.add(SucheKnoten.entryIds[index]);
            SucheKnoten.resultNames.add(SucheKnoten.entryNames[index]);
            SucheKnoten.resultCodes.add(SucheKnoten.entryCodes[index]);
          }
        }
      }
    } catch (NumberFormatException e) {
      if (SucheKnoten.entryNames != null) {
        SucheKnoten.lastQueryLength = this.activity.pendingOffset;
        SucheKnoten.lastQuery = this.searchField.getText().toString();

        for (index = 0; index < SucheKnoten.entryNames.length; ++index) {
          // Names match anywhere and codes only at their start. An empty query has length 0 and is
          // contained in every name, so every entry is listed.
          if (this.activity.pendingOffset <= SucheKnoten.entryNames[index].length()
              && (SucheKnoten.entryNames[index]
                      .toLowerCase()
                      .contains(this.searchField.getText().toString().toLowerCase())
                  || SucheKnoten.entryCodes[index]
                          .toLowerCase()
                          .indexOf(this.searchField.getText().toString().toLowerCase())
                      == 0)) {
            SucheKnoten.resultIds.add(SucheKnoten.entryIds[index]);
            SucheKnoten.resultNames.add(SucheKnoten.entryNames[index]);
            SucheKnoten.resultCodes.add(SucheKnoten.entryCodes[index]);
          }
        }
      }
    }

    // The static result lists are passed in as they are. The next keystroke clears and refills
    // them.
    ArrayList results = SucheKnoten.resultIds;
    int resultCount = results.size();
    SucheKnoten context = this.activity.context;
    // Exactly one hit hides the keyboard; zero or several hits leave it open.
    if (resultCount == 1) {
      ResourceHelper.hideKeyboard(context);
    }

    SearchResultAdapter adapter =
        new SearchResultAdapter(
            context, results, SucheKnoten.resultNames, SucheKnoten.resultCodes);
    this.activity.listView.setAdapter(adapter);
  }

  @Override
  public void afterTextChanged(Editable editable) {}
}
