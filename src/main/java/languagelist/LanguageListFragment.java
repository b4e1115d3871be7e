/*
 * Shows a list in one of four modes read from the "param1" argument. Modes 0 and 1 list knots from
 * a SQLite table, either all of them or only favorites, and modes 2 and 3 list category labels
 * with icons. onCreateView inflates the layout and reads the mode, and onResume rebuilds the
 * adapter on every resume. Knot rows pass through three static parallel lists, are wrapped in
 * KnotEntry objects and sorted, then split into id, name and detail arrays for
 * SearchResultAdapter.
 */
package languagelist;

import app.adapter.SearchResultAdapter;
import app.adapter.StartMenuAdapter;

import app.util.StringResources;

import model.KnotEntry;

import app.knot.database.KnotDatabaseHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.variablen.GlobalClass;
import de.Zendaria.mclang.views.LangListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

public class LanguageListFragment extends Fragment {
	public Integer mode;
	public Context context;

	public LangListView listView;

	/**
	 * These lists are static and shared by every instance, and entry i of each list belongs to the
	 * same row; onResume clears and refills them for modes 0 and 1.
	 */
	public static final ArrayList allKnotIds = new ArrayList ();
	public static final ArrayList allKnotNames = new ArrayList ();
	public static final ArrayList allKnotDetails = new ArrayList ();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		mRetainInstance = true;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		if (container != null) context = container.getContext();
		else context = getContext();

		View view = inflater.inflate(R.layout.language_list_fragment, container, false);
		listView = (LangListView) view.findViewById(R.id.mylistviewID);
		BaseBundle args = this.mArguments;
		// mode is only set from the arguments, and onResume unboxes it, so a missing argument ends in
		// a NullPointerException.
		if (args != null) mode = args.getInt("param1");

		return view;
	}

	@Override
	public final void onResume() {
		StringResources stringResources = new StringResources(context);
		if (mode == 0 || mode == 1) {

			Context context = this.context;
			GlobalClass gc = (GlobalClass) context.getApplicationContext();
			SharedPreferences mConfig = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
			// The language code comes from the "SPRACHE" key of the "DREIDANIMATION" preferences
			// and is "_en" when nothing was saved.
			String lang = mConfig.getString("SPRACHE", "_en");
			// Clearing first keeps repeated resumes from appending the same rows twice.
			allKnotIds.clear();
			allKnotNames.clear();
			allKnotDetails.clear();
			try {
				final KnotDatabaseHelper myDbHelper = new KnotDatabaseHelper(this.context);

				try {
					// The database must exist before it is opened; an IOException here becomes an
					// Error, which the outer catch (Exception) does not intercept.
					myDbHelper.ensureDatabaseExists();
				}catch (IOException ioe) {
					throw new Error("Unable to create database");
				}

				try {
					myDbHelper.openDatabase();
					SQLiteDatabase db = myDbHelper.getReadableDatabase();

					String query = "SELECT * FROM alleknotentabelle";
					Cursor cursor = db.rawQuery(query, null);

					// On an empty table moveToFirst returns false, nothing is added, and the
					// adapter receives empty arrays.
					if (cursor.moveToFirst()) {
						do {
							String c_ID = cursor.getString(0);
							String c_NAME = cursor.getString(1);

							// Each language code picks its own name column, and "_en" reads column
							// 10; any other code keeps the column 1 name.
							switch (lang) {
								case "_es":
									c_NAME = cursor.getString(12);
									break;
								case "_it":
									c_NAME = cursor.getString(18);
									break;
								case "_sv":
									c_NAME = cursor.getString(20);
									break;
								case "_ru":
									c_NAME = cursor.getString(14);
									break;
								case "_en":
									c_NAME = cursor.getString(10);
									break;
								case "_fr":
									c_NAME = cursor.getString(16);
									break;
								case "_pol":
									c_NAME = cursor.getString(22);
									break;
								case "_tuek":
									c_NAME = cursor.getString(24);
									break;
								case "_nl":
									c_NAME = cursor.getString(25);
									break;
							}

							// The detail is read from column 10 for every language, and column 5
							// supplies the ABOK suffix.
							String c_DETAIL = cursor.getString(10);
							String c_ABOK = cursor.getString(5);

							// Only the text before the first underscore is kept, so "Ab_cd_ef"
							// becomes "Ab".
							if (c_NAME.contains("_")) {
								c_NAME = c_NAME.substring(0, c_NAME.indexOf("_"));
							}
							if (c_DETAIL != null && !c_DETAIL.isEmpty()) {
								if (lang.equals("_en")) {
									if (c_DETAIL.contains("_")) {
										int countNumber = 0;
										for (int i = 0; i < c_DETAIL.length(); i++) {
											char zeichen = c_DETAIL.charAt(i);
											if (zeichen == '_') {
												countNumber++;
											}
										}
										// With one underscore the part after it is kept, so "x_yz"
										// becomes "yz", followed by " (ABOK 5)" when column 5
										// holds 5.
										if (countNumber == 1) {
											c_DETAIL = c_DETAIL.substring(c_DETAIL.indexOf("_") + 1);
											if (c_ABOK != null && !c_ABOK.isEmpty()) {
												c_DETAIL = c_DETAIL + " (ABOK " + c_ABOK + ")";
											}
										} else if (countNumber > 1) {
											// With two or more underscores only the segment
											// between the first and second is kept, so "a_bc_d"
											// becomes "bc".
											c_DETAIL = c_DETAIL.substring(c_DETAIL.indexOf("_") + 1,
													(c_DETAIL.indexOf("_", c_DETAIL.indexOf("_") + 1)));
											if (c_ABOK != null && !c_ABOK.isEmpty()) {
												c_DETAIL = c_DETAIL + " (ABOK " + c_ABOK + ")";
											}
										}
									} else {
										if (c_ABOK != null && !c_ABOK.isEmpty()) {
											c_DETAIL = c_DETAIL + " (ABOK " + c_ABOK + ")";
										}
									}
								} else {
									// Other languages keep the part before the first underscore; a
									// detail without one stays unchanged and gets no ABOK suffix.
									if (c_DETAIL.contains("_")) {
										c_DETAIL = c_DETAIL.substring(0, c_DETAIL.indexOf("_"));
										if (c_ABOK != null && !c_ABOK.isEmpty()) {
											c_DETAIL = c_DETAIL + " (ABOK " + c_ABOK + ")";
										}
									}
								}
							}
							if (mode == 0) {
								allKnotIds.add(c_ID);
								allKnotNames.add(c_NAME);
								allKnotDetails.add(c_DETAIL);

							} else if (mode == 1) {
								// The favorites list is indexed by id minus one, so id 1 reads
								// element 0; the id must parse as an integer.
								String c_FAV = (String) StartZendaria.favorites.get(Integer.
										parseInt(c_ID) - 1);
								if (c_FAV.contains("True")) {
									allKnotIds.add(c_ID);
									allKnotNames.add(c_NAME);
									allKnotDetails.add(c_DETAIL);
								}
							}
						} while (cursor.moveToNext());
					}
					cursor.close();
					myDbHelper.close();

				} catch (SQLException sqle) {
					throw new RuntimeException(sqle);
				}

			} catch (Exception e) {
				// Any Exception, including the RuntimeException that wraps an SQLException, only
				// shows a toast, and the rows collected before the failure are still listed.
				Toast.makeText(this.context, "Error encounteredNummer.", Toast.LENGTH_LONG).
						show();
			}
			LinkedList list = new LinkedList ();

			for (int i = 0; i < allKnotIds.size(); i++) {
				KnotEntry entry = new KnotEntry ((String) allKnotIds.get(i),
						(String) allKnotNames.get(i), (String) allKnotDetails.get(i));
				list.add(entry);
			}

			// Sorting uses KnotEntry's natural ordering, and the arrays below are filled in that
			// order so index i matches across ids, names and details.
			Collections.sort(list);
			String[] items = new String[list.size()];
			String[] kommentare = new String[list.size()];
			String[] ids = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				KnotEntry knotEntry = (KnotEntry) list.get(i);
				items[i] = knotEntry.name;
				kommentare[i] = knotEntry.description;
				ids[i] = knotEntry.id;
			}

			listView.setAdapter(null);
			listView.setTransitionEffect(1);
			listView.setAdapter(new SearchResultAdapter(this.context, R.layout.list_item,
					ids, items, kommentare, this.mode));
			if (this.mode == 0) {
				// Only mode 0 restores the scroll position and offset stored in GlobalClass.
				listView.setSelectionFromTop(GlobalClass.scrollPosition, GlobalClass.scrollOffset);
			}
		}
		// This is a separate check rather than an else, so a mode outside 0 to 3 leaves the list
		// untouched.
		if (mode == 2 || mode == 3) {
			Integer[] iconList1;
			Integer[] iconList2;

			// The nine icons pair by index with the nine labels of mode 2, and the seven in
			// iconList2 pair with the seven labels of mode 3.
			iconList1 = new Integer[]{R.drawable.icons_favoriten, R.drawable.icons_4,
					R.drawable.icons_6, R.drawable.icons_3, 2131230910,
					R.drawable.icons_5, R.drawable.icons_11, R.drawable.ic_baseline_list_24,
					R.drawable.icon_5};
			iconList2 = new Integer[]{R.drawable.ic_baseline_reorder_24, R.drawable.icons_1,
					2131230909, R.drawable.icons_9, R.drawable.icons_13,
					R.drawable.icons_15, R.drawable.icons_17};

			String[] startMenuUndDetail = stringResources.getCategoryLabels();

			String[] itemsEltern = new String[9];
			String[] itemsKinder = new String[7];
			int detailENZeaehler = 0;
			int detailKIZaehler = 0;

			// Mode 2 copies labels 3 to 11 into the nine parent slots. Mode 3 copies labels from
			// index 13 on into seven slots, which fits at most 20 labels. Labels 0 to 2 and 12 are
			// used by neither mode.
			for (int detailEmCount = 0; detailEmCount < startMenuUndDetail.length; detailEmCount++) {
				if (mode == 2) {
					if (detailEmCount > 2 && detailEmCount < 12) {
						itemsEltern[detailENZeaehler] = startMenuUndDetail[detailEmCount];
						detailENZeaehler = detailENZeaehler + 1;
					}
				} else {
					if (detailEmCount > 12) {
						itemsKinder[detailKIZaehler] = startMenuUndDetail[detailEmCount];
						detailKIZaehler = detailKIZaehler + 1;
					}
				}
			}
			listView.setAdapter(null);
			listView.setTransitionEffect(1);
			if (mode == 2) {
				listView.setAdapter(new StartMenuAdapter(this.context, itemsEltern, iconList1, mode));
			} else {
				listView.setAdapter(new StartMenuAdapter(this.context, itemsKinder, iconList2, mode));
			}
		}
	}
}
