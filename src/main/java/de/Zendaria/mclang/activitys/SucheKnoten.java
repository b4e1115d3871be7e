/*
 * Lists knots read from the SQLite table alleknotentabelle, either filtered by a category stored
 * in shared preferences or, in search mode, with every underscore-separated alias of a name as its
 * own row. onCreate computes a screen scale factor, reloads favorites, applies the chosen design
 * colors, wires the touch, text and back-press listeners and then calls refreshList. refreshList
 * builds alias rows itself in search mode, otherwise it delegates to loadNodesFromDatabase. Either
 * way it sorts the entries, copies them into the static parallel arrays and gives those to a new
 * SearchResultAdapter. onPause records whether the search field is visible so the next onCreate
 * can return to search mode.
 */
package de.Zendaria.mclang.activitys;

import app.adapter.SearchResultAdapter;

import model.KnotEntry;
import model.NodeEntry;

import app.knot.database.KnotDatabaseHelper;

import app.util.ResourceHelper;
import app.util.StringResources;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.variablen.GlobalClass;
import de.Zendaria.mclang.views.LangListView;

import app.dialog.FontScaler;

import app.animation.ui.AnimationEndListener;
import app.animation.ui.AnimationStateListener;
import app.animation.ui.BackPressSearchHandler;
import app.animation.ui.ClickActionListener;
import app.animation.ui.ClickHandler;
import app.animation.ui.SearchIconTouchListener;
import app.animation.ui.SearchTextWatcher;
import app.animation.ui.SearchTouchListener;

import base.ActivityHost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Activity whose list content depends on the static searchMode flag and the category string. Both
 * must be set before refreshList is called.
 */
public class SucheKnoten extends ActivityHost {

	/**
	 * Alias for this, so anonymous classes and helper constructors receive the activity typed as
	 * SucheKnoten.
	 */
	public final SucheKnoten context = this;
	public Drawable startIconResolved;
	public Drawable endIconResolved;

	/**
	 * Read from the "TYP" preference in onCreate, defaulting to "Alle". It selects the switch
	 * branch in loadNodesFromDatabase, and an unmatched value adds no rows.
	 */
	public String category = "";
	/**
	 * Static, so the value outlives this instance. true makes refreshList expand aliases, false
	 * makes it filter by category.
	 */
	public static boolean searchMode;
	/**
	 * One string per node, where index i belongs to node id i + 1. An entry containing "True"
	 * marks a favorite. Being static, it must be cleared before each reload or entries would pile
	 * up.
	 */
	public static final ArrayList favorites = new ArrayList<>();
	public static int selectedIndex = 0;
	public int pendingOffset = 0;
	public LangListView listView;

	/**
	 * nodeIds, nodeNames and nodeDescriptions are index-aligned and sorted. refreshList replaces
	 * all three on every call before handing them to the adapter.
	 */
	public static String[] nodeIds;
	public static String[] nodeNames;
	public static String[] nodeDescriptions;

	public TextUtils.TruncateAt truncateAt;

	public Drawable searchDrawable;
	public Drawable xDrawable;

	public static String selectedQuery = "";
	public static final ArrayList sharedIds = new ArrayList<>();
	public static final ArrayList sharedNames = new ArrayList<>();
	public static final ArrayList sharedDescriptions = new ArrayList<>();

	/**
	 * Filled only by loadNodesFromDatabase. The three lists stay index-aligned because every
	 * branch adds to all of them together.
	 */
	public final java.util.ArrayList ids = new ArrayList<>();
	public final java.util.ArrayList names = new ArrayList<>();
	public final java.util.ArrayList descriptions = new ArrayList<>();

	/**
	 * Filled only in search mode. One node id can occur several times here, once per alias of its
	 * name.
	 */
	public final java.util.ArrayList rawIds = new ArrayList<>();
	public final java.util.ArrayList rawNames = new ArrayList<>();
	public final java.util.ArrayList rawDescriptions = new ArrayList<>();

	/**
	 * Looked up by fixed index for the category label, so the array returned by getCategoryLabels
	 * must have at least 20 entries for the Verbinder branch.
	 */
	public String[] categoryLabels;

	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		System.out.println("Neustart :");

		final GlobalClass globalVariable3 = (GlobalClass) getApplicationContext();
		// Skalierungsfaktor aus der Bildschirmgröße in dp ermitteln
		int displayMode;
		// The reference size is 360x640 dp in portrait and 1097x685 dp in landscape. Taking the
		// minimum keeps both axes within the screen. Example: 411x731 dp in portrait gives
		// min(411/360 = 1.1417, 731/640 = 1.1422) = 1.1417.
		if ((context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
			displayMode = SucheKnoten.getScreenWidthDp(context);
			globalVariable3.scaleFactor = Math.min((float) displayMode / 360, (float) getScreenHeightDp(context) / 640);
		} else {
			displayMode = SucheKnoten.getScreenWidthDp(context);
			globalVariable3.scaleFactor = Math.min((float) displayMode / 1097, (float) getScreenHeightDp(context) / 685);
		}

		GlobalClass globalVariable2 = (GlobalClass) context.getApplicationContext();
		// The intent and the transition bundle below are passed to ClickHandler and
		// BackPressSearchHandler to leave for StartZendaria with the custom enter and exit
		// animations.
		final Intent mainIntent = new Intent(SucheKnoten.this, StartZendaria.class);

		final Bundle transitionAnim = ActivityOptions
				.makeCustomAnimation(getBaseContext(), R.anim.diashowauftauchen, R.anim.diashowabtauchen).toBundle();
		// Must run before any findViewById call, or those lookups return null.
		setContentView(R.layout.activity_suche_knoten);

		globalVariable2 = (GlobalClass) context.getApplicationContext();
		SharedPreferences itempos = context.getSharedPreferences("DREIDANIMATION", MODE_PRIVATE);
		// Restores the last selected item index into the application-wide state, defaulting to 0.
		globalVariable2.selectedItem = itempos.getInt("ITEM", 0);

		SharedPreferences prefs = getSharedPreferences("DREIDANIMATION", MODE_PRIVATE);

		// Clearing first matters because favorites is static and survives a recreated activity.
		// Without it, every onCreate would append the stored list again.
		favorites.clear();
		// Favorites are stored as a count key plus one key per index. Size 0 leaves the list
		// empty, and a missing index key puts null into the array.
		int size = prefs.getInt("FAVORITKNOTEN_size", 0);
		String[] main = new String[size];

		for (int i = 0; i < size; i++)
		{
			main[i] = prefs.getString("FAVORITKNOTEN_" + i, null);
		}

		Collections.addAll(favorites, main);

		globalVariable2 = (GlobalClass) context.getApplicationContext();
		category = context.getSharedPreferences("DREIDANIMATION", MODE_PRIVATE).getString("TYP", "Alle");

		ConstraintLayout cl = findViewById(R.id.activity_suche_knoten);
		final TextView kategorie = findViewById(R.id.KATEGORIE);
		final ImageView lupe = findViewById(R.id.LUPE);
		final ImageView x = findViewById(R.id.X);
		EditText eingabeBox = findViewById(R.id.EINGABEBOX);
		listView = findViewById(R.id.LISTE3);
		// The ellipsize mode is captured before the label becomes single-line. setSelected(true)
		// is what lets a marquee ellipsize actually scroll.
		truncateAt = kategorie.getEllipsize();
		kategorie.setSingleLine();
		kategorie.setSelected(true);
		// Scales fonts across the whole root layout, so it runs after all views exist.
		FontScaler scaler = new FontScaler(context);
		scaler.applyScaleAndFont(cl);
		final LinearLayout popupLayout = findViewById(R.id.popupLayout);
		// Same ids as above, so these lookups return the same view objects as kategorie, x and
		// eingabeBox.
		final TextView kategorie2 = findViewById(R.id.KATEGORIE);
		final ImageView x2 = findViewById(R.id.X);
		final EditText eingabeBox2 = findViewById(R.id.EINGABEBOX);
		final ImageView filter = findViewById(R.id.FILTER2);
		// Öffne GlobalClass-Instanz
		GlobalClass globalVariable = (GlobalClass) context.getApplicationContext();
		// Farbe und Hintergründe nach dem gewählten Design setzen
		String designMode = context.getSharedPreferences("DREIDANIMATION", MODE_PRIVATE).getString("DESIGN", "design_1");
		// The "DESIGN" preference defaults to "design_1". Any other unmatched value leaves color
		// at 0, which skips the tinting block below and keeps the layout's default backgrounds.
		int color = 0;
		switch (designMode) {
			case "design_1":
				color = ResourceHelper.getColor(context, R.color.gruen);
				eingabeBox2.setBackgroundResource(R.drawable.eingabe_design_1);
				popupLayout.setBackgroundResource(R.drawable.bg1);
				break;
			case "design_2":
				color = ResourceHelper.getColor(context, R.color.rot);
				eingabeBox2.setBackgroundResource(R.drawable.eingabe_design_2);
				popupLayout.setBackgroundResource(R.drawable.bg2);
				break;
			case "design_3":
				color = ResourceHelper.getColor(context, R.color.blau);
				eingabeBox2.setBackgroundResource(R.drawable.eingabe_design_3);
				popupLayout.setBackgroundResource(R.drawable.bg3);
				break;
			case "design_4":
				color = ResourceHelper.getColor(context, R.color.orange);
				eingabeBox2.setBackgroundResource(R.drawable.eingabe_design_4);
				popupLayout.setBackgroundResource(R.drawable.bg4);
				break;
		}

		Drawable zeichen_drawable= ResourceHelper.getDrawable(context,R.drawable.ic_filter);
		// The filter icon is tinted white for every design, independent of the chosen color.
		zeichen_drawable.setColorFilter(ResourceHelper.getColor(context,R.color.weis), PorterDuff.Mode.SRC_ATOP);
		filter.setImageDrawable(zeichen_drawable);

		// Only a matched design tints the label and icons. SRC_IN replaces each icon's color while
		// keeping its alpha.
		if (color != 0) {
			kategorie.setTextColor(color);
			searchDrawable = ResourceHelper.getDrawable(context,R.drawable.ic_lupe);
			xDrawable = ResourceHelper.getDrawable(context,R.drawable.abbrechen);

			searchDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
			xDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

			startIconResolved = ResourceHelper.getDrawable(context,R.drawable.ic_start_icon);
			endIconResolved = ResourceHelper.getDrawable(context,R.drawable.ic_end_icon);

			startIconResolved.setColorFilter(color, PorterDuff.Mode.SRC_IN);
			endIconResolved.setColorFilter(color, PorterDuff.Mode.SRC_IN);

			// The LUPE view shows the tinted start icon, and the X view shows the tinted magnifier
			// drawable. xDrawable is tinted but not placed in a view here.
			if (startIconResolved != null) {
				lupe.setImageDrawable(startIconResolved);
			}
			if (searchDrawable != null) {
				x.setImageDrawable(searchDrawable);
			}
		}
		lupe.setOnTouchListener(new SearchIconTouchListener(context, lupe, kategorie, 0));
		lupe.setOnClickListener(new ClickHandler(context, lupe, mainIntent, transitionAnim,eingabeBox, 1));

		// Inhalte nicht kopierbar machen
		eingabeBox2.setLongClickable(false);
		// Touch handling and the text watcher are attached to the input box, which is the view the
		// search text comes from.
		eingabeBox2.setOnTouchListener(new SearchTouchListener(this, eingabeBox2,1));
		eingabeBox2.addTextChangedListener(new SearchTextWatcher(context, eingabeBox2));
		x2.setOnClickListener(new ClickActionListener(context, kategorie2, 1));
		x2.setOnTouchListener(new SearchIconTouchListener(context,x2, eingabeBox2, 1));

		// Search mode is restored for the categories "Alle" and "Favoriten", or when onPause last
		// saw the search field visible. If the category label is already hidden, this branch calls
		// neither refreshList nor setVisibility.
		if (category.equals("Alle") || category.equals("Favoriten") || globalVariable.searchActive == true) {
			if (kategorie.getVisibility() == View.VISIBLE) {
				searchMode = true;
				refreshList();
				// Die zuletzt aktive Suche (in onPause vermerkt) wird wiederhergestellt.
				kategorie.setVisibility(View.GONE);
				eingabeBox2.setVisibility(View.VISIBLE);
			}
		} else {
			// Category mode: the list is filled by loadNodesFromDatabase through refreshList.
			searchMode = false;
			refreshList();
		}

		OnBackPressedCallback callback = new BackPressSearchHandler(this, mainIntent, transitionAnim,eingabeBox2);
		// Registering with this as lifecycle owner ties the callback to the activity's lifecycle,
		// so it stops receiving back presses once the activity is destroyed.
		this.getOnBackPressedDispatcher().addCallback(this, callback);

	}

	@Override
	public final void onPause() {
		super.onPause();

		// Notiere, ob die Suche gerade aktiv ist bzw. bleiben soll
		GlobalClass globalVariable = (GlobalClass) context.getApplicationContext();
		EditText suchfeld = findViewById(R.id.EINGABEBOX);
		// Visibility of the input box is the only signal saved. onCreate reads it back as
		// searchActive.
		globalVariable.searchActive = (suchfeld.getVisibility() == View.VISIBLE);
	}

	// Setzt die gespeicherten Listenpositionen zurück und blendet das Layout aus und wieder ein
	public final void fadeOutIn() {
		// Zeroing both saved positions makes the next refreshList scroll to the top through
		// setSelectionFromTop.
		GlobalClass globalVariable = (GlobalClass) context.getApplicationContext();
		globalVariable.otherListPosition = 0;
		globalVariable.otherListOffset = 0;
		globalVariable.listPosition = 0;
		globalVariable.listOffset = 0;
		final ConstraintLayout rl = findViewById(R.id.activity_muenzen);
		final TextView kategorie = findViewById(R.id.KATEGORIE);
		final EditText eingabeBox = findViewById(R.id.EINGABEBOX);
		// vm ist die Lupe
		final ImageView vm = findViewById(R.id.LUPE);
		final ImageView x = findViewById(R.id.X);
		// First animation fades from opaque to transparent over 650 ms. The second fades back in
		// over 650 ms after a 100 ms offset. The first one's end listener receives the second, so
		// the fade-in follows the fade-out.
		final AlphaAnimation animvorsuche = new AlphaAnimation(1, 0);
		final AlphaAnimation animwhitecoinvorsuche = new AlphaAnimation(0, 1);
		animvorsuche.setDuration(650);
		animvorsuche.setStartOffset(0);
		animwhitecoinvorsuche.setDuration(650);
		animwhitecoinvorsuche.setStartOffset(100);
		animvorsuche.setAnimationListener(new AnimationEndListener(this, eingabeBox, kategorie, rl, animwhitecoinvorsuche));
		animwhitecoinvorsuche.setAnimationListener(new AnimationStateListener(x, vm, 1));

		// The fade-out starts 100 ms after this call.
		rl.postDelayed(new Runnable() {
			public void run() {
				rl.startAnimation(animvorsuche);
			}
		}, 100);
	}

	/**
	 * Reads every row, picks the name column by language, shortens name and description, and keeps
	 * the rows that match the current category. Results go into ids, names and descriptions in
	 * table order. Sorting happens later in refreshList.
	 */
	public final void loadNodesFromDatabase() {
		final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		StringResources res = new StringResources(context);
		String lang = context.getSharedPreferences("DREIDANIMATION", MODE_PRIVATE).getString("SPRACHE", "_en");
		// Cleared first so that repeated calls don't accumulate rows.
		ids.clear();
		names.clear();
		descriptions.clear();
		TextView kategorie = findViewById(R.id.KATEGORIE);
		categoryLabels = res.getCategoryLabels();

		try {
			KnotDatabaseHelper myDbHelper = new KnotDatabaseHelper(context);
			try {
				// The database must exist before it is opened. An IOException here becomes an
				// Error, which the outer catch of Exception does not catch.
				myDbHelper.ensureDatabaseExists();
				try {
					myDbHelper.openDatabase();
					SQLiteDatabase myDataBase = myDbHelper.getReadableDatabase();

					String sql = "SELECT * FROM alleknotentabelle";
					Cursor cur = myDataBase.rawQuery(sql, null);

					// For an empty table moveToFirst returns false, so all three lists stay empty.
					if (cur.moveToFirst()) {
						do // if any results from query are possible
						{
							String nodeId = cur.getString(0);
							//Zuerst der Knotenname
							String nodeName = cur.getString(1);
							// Each language reads its name from a fixed column. "_de" and any
							// unmatched code keep column 1.
							switch (lang) {
								case "_en":

									nodeName = cur.getString(10);
									break;
								case "_ru":
									nodeName = cur.getString(14);
									break;
								case "_it":
									nodeName = cur.getString(18);
									break;
								case "_fr":
									nodeName = cur.getString(16);
									break;
								case "_es":
									nodeName = cur.getString(12);
									break;
								case "_nl":

									nodeName = cur.getString(25);
									break;
								case "_pol":

									nodeName = cur.getString(22);
									break;
								case "_sv":

									nodeName = cur.getString(20);
									break;
								case "_tuek":

									nodeName = cur.getString(24);
									break;
							}
							//Eintrag für Filter
							String nodeType = cur.getString(4);
							//Knotenbeschreibung an erforderliche Sprache anpassen
							String nodeDescription = cur.getString(10);
							//ABOK_REFERENZ (nicht erforderlicher Name)
							String ABOK_REFERENZ =cur.getString(5);
							//Nur den Namen vor dem ersten _ verwenden
							if(nodeName.contains("_"))
							{
								int pos;
								pos=nodeName.indexOf("_");
								// Example: "A_B_C" becomes "A". In category mode only the first
								// alias is listed.
								nodeName=nodeName.substring(0,pos);
							}


							// A null or empty description is kept as it is and gets no ABOK
							// suffix.
							if (nodeDescription == null || nodeDescription.isEmpty()) {
								// keine Beschreibung vorhanden
							} else
							if (lang.equals("_en"))
							{
								// For English the underscore count decides which segment is kept.
								// Without an underscore the whole text is kept and the suffix is
								// added.
								if(nodeDescription.contains("_"))
								{
									//Zähle die Vorkommen von "_"
									int counter = 0;
									for (int i = 0; i < nodeDescription.length(); i++) {
										if (nodeDescription.charAt(i) == '_') {
											counter++;
										}
									}
									// One underscore keeps the text after it. Example: "x_Hitch"
									// becomes "Hitch", and with ABOK_REFERENZ "7" it becomes
									// "Hitch (ABOK 7)".
									if (counter == 1) {
										nodeDescription = nodeDescription.substring(nodeDescription.indexOf("_") + 1);
										if(!(ABOK_REFERENZ==null||ABOK_REFERENZ.isEmpty()))
										{
											nodeDescription = nodeDescription + " (ABOK " + ABOK_REFERENZ + ")";
										}
									} else
									if (counter > 1) {
										// Two or more underscores keep only the text between the
										// first and second one. Example: "a_b_c" becomes "b".
										nodeDescription = nodeDescription.substring(nodeDescription.indexOf("_") + 1, nodeDescription.indexOf("_", nodeDescription.indexOf("_") + 1));
										if(!(ABOK_REFERENZ==null||ABOK_REFERENZ.isEmpty()))
										{
											nodeDescription = nodeDescription + " (ABOK " + ABOK_REFERENZ + ")";
										}
									}
								} else {
									if(!(ABOK_REFERENZ==null||ABOK_REFERENZ.isEmpty()))
									{
										nodeDescription = nodeDescription + " (ABOK " + ABOK_REFERENZ + ")";
									}
								}

							} else {
								// In other languages the suffix is added only when an underscore
								// was found. A description without an underscore stays unchanged
								// and gets no ABOK reference.
								if (nodeDescription.contains("_")) {
									//Entferne alles, was nach dem _ liegt

									nodeDescription = nodeDescription.substring(0, nodeDescription.indexOf("_"));

									if(!(ABOK_REFERENZ==null||ABOK_REFERENZ.isEmpty()))
									{
										nodeDescription = nodeDescription + " (ABOK " + ABOK_REFERENZ + ")";
									}
								}
							}
							// Matching rows are appended to all three lists together. The label
							// text is set again for every row, always to the same value. An
							// unmatched category adds nothing and leaves the label unchanged.
							switch (category) {
								case "Neu": {
									// A non-numeric id throws NumberFormatException. The outer
									// catch turns it into the error toast, and the lists keep only
									// the rows added so far.
									int id = Integer.parseInt(nodeId);

									//Knoten ab Nummer 182 gelten als neu
									if (id >= 182) {
										ids.add(nodeId);
										names.add(nodeName);
										descriptions.add(nodeDescription);
									}
									kategorie.setText(res.getString("neu"));

									break;
								}
								case "Alle": {
									ids.add(nodeId);
									names.add(nodeName);
									descriptions.add(nodeDescription);

									kategorie.setText(categoryLabels[0]);

									break;
								}
								case "Favoriten": {
									// The stored favorites are reloaded from preferences for every
									// row in this branch. The list is indexed by id - 1, so id 5
									// reads entry 4. An id beyond the stored size, or a null
									// entry, throws and ends in the error toast.
									favorites.clear();
									final GlobalClass globalVariable2 = (GlobalClass) context.getApplicationContext();


									SharedPreferences prefs = getSharedPreferences("DREIDANIMATION", MODE_PRIVATE);

									int size = prefs.getInt("FAVORITKNOTEN_size", 0);
									String[] main = new String[size];

									for (int i = 0; i < size; i++) {
										main[i] = prefs.getString("FAVORITKNOTEN_" + i, null);
									}

									Collections.addAll(favorites, main);

									int id = Integer.parseInt(nodeId);
									if (((String) favorites.get(id - 1)).contains("True")) {
										ids.add(nodeId);
										names.add(nodeName);
										descriptions.add(nodeDescription);
									}

									kategorie.setText(categoryLabels[1]);

									break;
								}
								case "Verbinder": {
									// Matching is by substring. Under "_de" a type containing
									// "bindung" also counts as Verbinder, while other languages
									// need "verbinder".
									if (nodeType != null && !nodeType.isEmpty()) {
										if (lang.equals("_de")) {
											if (nodeType.contains("verbinder") || nodeType.contains("bindung")) {
												ids.add(nodeId);
												names.add(nodeName);
												descriptions.add(nodeDescription);
											}
										} else {
											if (nodeType.contains("verbinder")) {
												ids.add(nodeId);
												names.add(nodeName);
												descriptions.add(nodeDescription);
											}
										}
									}
									kategorie.setText(categoryLabels[19]);

									break;
								}
								case "Bindung": {
									if (nodeType != null && !nodeType.isEmpty()) {
										// Under "_de" the Bindung category collects nothing,
										// because those rows are already listed under Verbinder.
										if (!lang.equals("_de")) {
											if (nodeType.contains("bindung")) {
												ids.add(nodeId);
												names.add(nodeName);
												descriptions.add(nodeDescription);
											}
										}
									}
									kategorie.setText(categoryLabels[13]);

									break;
								}

								case "Schlaufe":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("schlaufe")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[16]);

									break;
								case "Festmacher":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("festmacher")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[15]);

									break;
								case "Stopper":
									if (nodeType != null && !nodeType.isEmpty()) {
										// Substring match, so any type containing "stop"
										// qualifies.
										if (nodeType.contains("stop")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[18]);

									break;
								case "Spezial":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("spezi")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[17]);

									break;
								case "Angeln":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("angeln")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[3]);

									break;
								case "Camping":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("camping")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[4]);

									break;
								case "Dekoration":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("deko")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[5]);

									break;
								case "Klettern":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("kletter")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[8]);

									break;
								case "Pfadfinder":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("pfadfinder")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[9]);

									break;
								case "ErsteHilfe":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("hilfe")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[6]);

									break;
								case "Feuerwehr":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("feuerwehr")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[7]);

									break;
								case "Seefahrt":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("boot")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[10]);

									break;
								case "Verschieden":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("verschieden")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[11]);

									break;
								case "Buende":
									if (nodeType != null && !nodeType.isEmpty()) {
										if (nodeType.contains("buende")) {
											ids.add(nodeId);
											names.add(nodeName);
											descriptions.add(nodeDescription);
										}
									}
									kategorie.setText(categoryLabels[14]);

									break;
							}
						} while (cur.moveToNext()); //moves cursor and continues if more entries more answers
					}

					// Both are closed after the loop on the normal path.
					cur.close();
					myDbHelper.close();

				} catch (SQLException sqle) {
					// The wrapped exception is caught by the outer catch of Exception, which shows
					// the toast.
					throw new RuntimeException(sqle);
				}

			} catch (IOException ioe) {
				throw new Error("Unable to create database");
			}

		} catch (Exception e) {
			// Every Exception raised while reading ends here. The list then shows whatever rows
			// were collected before the failure.
			Toast.makeText(context, "Error encounte" +
					"red" + "Nummer.", Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * Fills the static arrays for the current mode and rebuilds the adapter. Callers must set
	 * searchMode, and category for category mode, first.
	 */
	public final void refreshList() {

		final GlobalClass globalVariable = (GlobalClass) context.getApplicationContext();
		ImageView x;
		x = findViewById(R.id.X);
		// The X icon is made visible on every refresh, in both modes.
		x.setVisibility(View.VISIBLE);

		if (searchMode) {
			// Suchmodus: jeder durch _ getrennte Knotenname wird ein eigener Eintrag
			StringResources res = new StringResources(context);
			final GlobalClass globalVariable2 = (GlobalClass) context.getApplicationContext();
			String lang = context.getSharedPreferences("DREIDANIMATION", MODE_PRIVATE).getString("SPRACHE", "_en");
			// Cleared so that each search refresh starts from an empty alias set.
			rawIds.clear();
			rawNames.clear();
			rawDescriptions.clear();
			TextView eingabeBox = findViewById(R.id.EINGABEBOX);
			categoryLabels = res.getCategoryLabels();

			try {
				KnotDatabaseHelper myDbHelper = new KnotDatabaseHelper(context);
				try {
					myDbHelper.ensureDatabaseExists();
					try {
						myDbHelper.openDatabase();
						SQLiteDatabase myDataBase = myDbHelper.getReadableDatabase();

						String sql = "SELECT * FROM alleknotentabelle";
						Cursor cur = myDataBase.rawQuery(sql, null);

						if (cur.moveToFirst()) {
							do
							{
								String nodeId = cur.getString(0);
								String nodeName = cur.getString(1);
								// Same language-to-column mapping as in loadNodesFromDatabase.
								// "_de" and unmatched codes keep column 1.
								switch (lang) {
									case "_en":
										nodeName = cur.getString(10);
										break;
									case "_ru":
										nodeName = cur.getString(14);
										break;
									case "_es":
										nodeName = cur.getString(12);
										break;
									case "_fr":
										nodeName = cur.getString(16);
										break;
									case "_it":
										nodeName = cur.getString(18);
										break;
									case "_pol":
										nodeName = cur.getString(22);
										break;
									case "_tuek":
										nodeName = cur.getString(24);
										break;
									case "_nl":
										nodeName = cur.getString(25);
										break;
									case "_sv":
										nodeName = cur.getString(20);
										break;
								}
								// Unlike the category path, there is no null check before
								// contains, so a null description throws and ends in the error
								// toast.
								String nodeDescription = cur.getString(10);
								String ABOK_REFERENZ = cur.getString(5);
								if (lang.equals("_en")) {
									if (nodeDescription.contains("_")) {
										//Zähle die Vorkommen von "_"
										int counter = 0;
										for (int i = 0; i < nodeDescription.length(); i++) {
											if (nodeDescription.charAt(i) == '_') {
												counter++;
											}
										}
										// One underscore keeps the suffix part, and more than one
										// keeps the second segment, just as in category mode.
										if (counter == 1) {
											nodeDescription = nodeDescription.substring(nodeDescription.indexOf("_") + 1);
											if(!(ABOK_REFERENZ==null||ABOK_REFERENZ.isEmpty()))
											{
												nodeDescription = nodeDescription + " (ABOK " + ABOK_REFERENZ + ")";
											}
										} else
										if (counter > 1) {
											nodeDescription = nodeDescription.substring(nodeDescription.indexOf("_") + 1, nodeDescription.indexOf("_", nodeDescription.indexOf("_") + 1));
											if(!(ABOK_REFERENZ==null||ABOK_REFERENZ.isEmpty()))
											{
												nodeDescription = nodeDescription + " (ABOK " + ABOK_REFERENZ + ")";
											}
										}
									} else {
										System.out.println("KNOTEN_NUMMER_NAME_ENG_SUCHE :" + nodeDescription);
										if(!(ABOK_REFERENZ==null||ABOK_REFERENZ.isEmpty()))
										{
											nodeDescription = nodeDescription + " (ABOK " + ABOK_REFERENZ + ")";
										}
									}
									// A name with n underscores yields n + 1 rows that share the
									// id and description. Trace for "A_B_C": part 0 gives "A" with
									// start 2, part 1 finds "_" at 3 and gives "B" with start 4,
									// part 2 finds none and gives "C". A trailing underscore
									// produces one empty alias.
									if (nodeName.contains("_")) {
										int counter = 0;
										for (int i = 0; i < nodeName.length(); i++) {
											if (nodeName.charAt(i) == '_') {
												counter++;
											}
										}
										int start = 0;
										for (int part = 0; part <= counter; part++) {
											if (part == 0) {
												int pos = nodeName.indexOf("_");
												start = pos + 1;
												String alias = nodeName.substring(0, pos);
												rawIds.add(nodeId);
												rawNames.add(alias);
												rawDescriptions.add(nodeDescription);
												System.out.println("KnotenName1 :" + alias);
											} else if (nodeName.indexOf("_", start) == -1) {
												String alias = nodeName.substring(start);
												rawIds.add(nodeId);
												rawNames.add(alias);
												rawDescriptions.add(nodeDescription);
												System.out.println("KnotenName :" + start);
											} else {
												int pos = nodeName.indexOf("_", start);
												String alias = nodeName.substring(start, pos);
												System.out.println("KnotenName :" + start + " " + pos);
												start = pos + 1;
												rawIds.add(nodeId);
												rawNames.add(alias);
												rawDescriptions.add(nodeDescription);
											}
										}
									} else {
										// A name without an underscore becomes a single row.
										rawIds.add(nodeId);
										rawNames.add(nodeName);
										rawDescriptions.add(nodeDescription);
									}
								} else {
									if (nodeDescription.contains("_")) {
										//Entferne alles, was nach dem _ liegt
										nodeDescription = nodeDescription.substring(0, nodeDescription.indexOf("_"));
										if(!(ABOK_REFERENZ==null||ABOK_REFERENZ.isEmpty()))
										{
											nodeDescription = nodeDescription + " (ABOK " + ABOK_REFERENZ + ")";
										}
									}
									// Same alias split as the English branch, applied after the
									// description is cut at its first underscore.
									if (nodeName.contains("_")) {
										int counter = 0;
										for (int i = 0; i < nodeName.length(); i++) {
											if (nodeName.charAt(i) == '_') {
												counter++;
											}
										}
										int start = 0;
										for (int part = 0; part <= counter; part++) {
											if (part == 0) {
												int pos = nodeName.indexOf("_");
												start = pos + 1;
												String alias = nodeName.substring(0, pos);
												rawIds.add(nodeId);
												rawNames.add(alias);
												rawDescriptions.add(nodeDescription);
												System.out.println("KnotenName1 :" + alias);
											} else if (nodeName.indexOf("_", start) == -1) {
												String alias = nodeName.substring(start);
												rawIds.add(nodeId);
												rawNames.add(alias);
												rawDescriptions.add(nodeDescription);
												System.out.println("KnotenName :" + start);
											} else {
												int pos = nodeName.indexOf("_", start);
												String alias = nodeName.substring(start, pos);
												System.out.println("KnotenName :" + start + " " + pos);
												start = pos + 1;
												rawIds.add(nodeId);
												rawNames.add(alias);
												rawDescriptions.add(nodeDescription);
											}
										}
									} else {
										rawIds.add(nodeId);
										rawNames.add(nodeName);
										rawDescriptions.add(nodeDescription);
									}
								}
								// The hint is set on every row, so an empty table leaves the hint
								// unchanged.
								eingabeBox.setHint(res.getString("edit_hin_suche"));
							} while (cur.moveToNext());
						}

						cur.close();
						myDbHelper.close();

					} catch (SQLException sqle) {
						throw new RuntimeException(sqle);
					}

				} catch (IOException ioe) {
					// The Error passes the surrounding catch of Exception and propagates out of
					// refreshList.
					throw new Error("Unable to create database");
				}

			} catch (Exception e) {
				Toast.makeText(context, "Error encounte" +
						"red" + "Nummer.", Toast.LENGTH_LONG).show();
			}
		} else {
			//Knotendaten aus Datenbank laden
			loadNodesFromDatabase();
		}

		// Created for every call but only filled and read in the search branch.
		final LinkedList<NodeEntry> nodeIdNameShortDescriptionTree = new LinkedList<>();

		if (!searchMode) {
			// Rows are wrapped as KnotEntry so they sort by that class's natural ordering while
			// id, name and description stay together.
			LinkedList<KnotEntry> standardArgumentBaum = new LinkedList<>();

			final int standardNodeNumberSum = ids.size();
			for (int i = 0; i < ids.size(); i++) {
				final String argId=(String) ids.get(i);
				final String argName=(String) names.get(i);
				final String argShortDescription=(String) descriptions.get(i);

				standardArgumentBaum.add(new KnotEntry(argId,argName,argShortDescription));
			}
			//Nun alle Namen sortieren
			Collections.sort(standardArgumentBaum);
			// Sized from ids, which matches the entry count because each index became one
			// KnotEntry.
			nodeIds = new String[standardNodeNumberSum];
			nodeNames = new String[standardNodeNumberSum];
			nodeDescriptions = new String[standardNodeNumberSum];

			for (int i = 0; i < standardArgumentBaum.size(); i++) {
				KnotEntry entry=standardArgumentBaum.get(i);
				nodeIds[i] = entry.id;
				nodeNames[i] = entry.name;
				nodeDescriptions[i] = entry.description;
			}
		} else {
			// Each alias row is wrapped in a NodeEntry. Duplicate ids stay separate entries, so
			// each alias gets its own place in the sort.
			for (int i = 0; i < rawIds.size(); i++) {
				final String argId=(String) rawIds.get(i);
				final String argName=(String) rawNames.get(i);
				final String argShortDescription=(String) rawDescriptions.get(i);

				final NodeEntry entry=new NodeEntry();
				entry.id=argId;
				entry.name=argName;
				entry.description=argShortDescription;
				nodeIdNameShortDescriptionTree.add(entry);
			}



			// Sorted by NodeEntry's natural ordering before the arrays are sized and filled, so
			// array position equals sorted position.
			Collections.sort(nodeIdNameShortDescriptionTree);
			nodeIds = new String[nodeIdNameShortDescriptionTree.size()];
			nodeNames = new String[nodeIdNameShortDescriptionTree.size()];
			nodeDescriptions = new String[nodeIdNameShortDescriptionTree.size()];

			for (int i = 0; i < nodeIdNameShortDescriptionTree.size(); i++) {
				final NodeEntry entry=nodeIdNameShortDescriptionTree.get(i);
				nodeIds[i] = entry.id;

				nodeNames[i] = entry.name;

				nodeDescriptions[i] = entry.description;
			}
		}
		// The old adapter is detached before the transition effect is set. A new adapter is then
		// built from the freshly sorted static arrays.
		listView.setAdapter(null);
		listView.setTransitionEffect(1);
		listView.setAdapter(new SearchResultAdapter(context, R.layout.activity_suche_knoten, nodeIds, nodeNames, nodeDescriptions, 0));

		// The scroll position saved in GlobalClass is restored. fadeOutIn sets both values to 0 to
		// return to the top.
		listView.setSelectionFromTop(globalVariable.listPosition, globalVariable.listOffset);
	}


	/**
	 * Screen width in dp. Example: 1080 px at density 2.625 gives 411.43, which rounds to 411.
	 */
	public static int getScreenWidthDp(SucheKnoten c) {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) c.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay()
				.getMetrics(dm);
		return Math.round(dm.widthPixels / dm.density);
	}

	/** Current screen height in dp. */
	public static int getScreenHeightDp(SucheKnoten c) {
		// Example: 1920 px at density 2.625 gives 731.43, which rounds to 731.
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) c.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay()
				.getMetrics(dm);
		return Math.round(dm.heightPixels / dm.density);
	}
}
