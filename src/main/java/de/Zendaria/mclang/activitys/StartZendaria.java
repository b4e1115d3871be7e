/*
 * Builds the app's main screen: a drawer menu, a tabbed ViewPager2 and a toolbar, all scaled and
 * coloured from shared preferences. onCreate sends the user back to the launcher if SplashActivity
 * has not initialized, then computes a scale factor from the screen size in dp. It reloads the
 * static favorites list and pads it to 192 entries, wires the toolbar icons, reads the current
 * type and calls setUpViewPager to fill the menu, tabs and colours. The pager page is kept in
 * GlobalClass.currentItem and the "ITEM" preference: onPause saves it and onCreate reads it back.
 * Drawer selections become a numeric mode that MenuActionRunnable runs; isActive blocks new
 * selections until then.
 */
package de.Zendaria.mclang.activitys;

import work.AnimationRunnable;

import strings.KeyBuilder;

import navigation.NavigationListener;

import app.util.ResourceHelper;
import app.util.StringResources;

import tabs.TabAdapterObserver;
import tabs.TabMediator;
import tabs.TabPageChangeListener;
import tabs.TabSelectedListener;
import tabs.TabTitles;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.variablen.GlobalClass;

import base.ActivityHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog.FontScaler;
import app.dialog.StyledTypefaceSpan;

import app.animation.ui.BackPressExitHandler;
import app.animation.ui.ClickActionListener;
import app.animation.ui.MenuActionRunnable;
import app.animation.ui.PageChangeListener;
import app.animation.ui.SearchTouchListener;
import app.animation.ui.StartIconTouchListener;

import app.adapter.ClickHandler;

import pager.StartPagerAdapter;

import shape.TabIndicatorAnimator;

public class StartZendaria extends ActivityHost implements NavigationListener {
    /**
     * Set in onCreate from the intent extra "TYP" or from saved state, and saved again in
     * onSaveInstanceState. It is static, so every instance shares it. It can be null when the
     * extras lack "TYP".
     */
    public static String currentType = "";
    /**
     * Static, so it outlives any one activity. onCreate clears it and refills it from preferences,
     * so after onCreate it holds at least 192 strings.
     */
    public static final ArrayList favorites=new ArrayList();
    public final StartZendaria activity=this;
    /**
     * Gate for onNavigationItemSelected. It is false while a menu action is pending, and the
     * action run by MenuActionRunnable sets it back.
     */
    public boolean isActive = true;
    public ViewPager2 viewPager;
    /**
     * Divides the height in pixels by the float density and rounds the result. For example, 1920
     * px at density 3.0 gives 640 dp.
     */
    public static int getScreenHeightDp (StartZendaria context) {
        DisplayMetrics displayMetrics=new DisplayMetrics();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);

        // screen height in dp
        return heightDp;
    }
    /**
     * Same calculation as the height version, using widthPixels. For example, 1080 px at density
     * 3.0 gives 360 dp.
     */
    public static int getScreenWidthDp (StartZendaria context) {
        DisplayMetrics displayMetrics=new DisplayMetrics();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int widthDp = Math.round(displayMetrics.widthPixels / displayMetrics.density);

        // screen width in dp
        return widthDp;
    }

    /**
     * Builds one transaction by hand on the activity's fragment manager and runs it at once,
     * instead of queuing it with commit.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // detach and re-attach every fragment so it is rebuilt for the new configuration
        FragmentManager fragmentManager = this.fragmentController.host.mFragmentManager;
        List<Fragment> fragments = fragmentManager.mFragmentStore.getFragments();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // Each fragment gets an op followed by attach in the same transaction. A fragment owned by
        // a different manager stops the whole transaction before it runs.
        for (Fragment fragment : fragments) {
            FragmentManager owner = fragment.mFragmentManager;
            if (owner != null && owner != transaction.mManager) {
                throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                        + fragment.toString() + " is already attached to a FragmentManager.");
            }
            transaction.addOp(new FragmentTransaction.Op(6, fragment));
            transaction.attach(fragment);
        }
        // A transaction already marked for the back stack is rejected. Otherwise execSingleAction
        // runs it on the owning manager right away.
        if (transaction.mAddToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.mManager.execSingleAction(transaction, true);
    }
    /**
     * Filled in setUpViewPager only when a design colour was resolved, and each is tinted with
     * that colour.
     */
    public Drawable iconFirst,iconSecond,iconThird,iconFourth,iconFifth;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a finished splash init, the activity relaunches the package's launch intent with
        // CLEAR_TOP and finishes. The return stops any layout or preference work from running.
        if(!SplashActivity.initialized) {
            Intent open_Main_Activity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            if (open_Main_Activity != null) {
                open_Main_Activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(open_Main_Activity);
            }
            finish();
            return;
        }
        final StartZendaria activity = this;
        GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
        GlobalClass gc = (GlobalClass) getApplicationContext();
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        int orientation = configuration.orientation;
        // Perform actions based on the current orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait mode

            float scaleFactor1 = getScreenWidthDp(this)/360f;
            float scaleFactor2 = getScreenHeightDp(this)/640f;

            gc.scaleFactor = Math.min(scaleFactor1,scaleFactor2);
        } else {
            // Landscape mode
            float scaleFactor1 = getScreenWidthDp(this)/1097f;
            float scaleFactor2 = getScreenHeightDp(this)/685f;

            gc.scaleFactor = Math.min(scaleFactor1,scaleFactor2);
        }
        setContentView(R.layout.activity_start_main);
        gc =(GlobalClass)  getApplicationContext();
        SharedPreferences ksharedPreferences = getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        // Restores the page saved by onPause. The empty-type branch below may reset it to 0.
        gc.currentItem =ksharedPreferences.getInt("ITEM", 0);
        // The list is static, so without clearing it a second onCreate would append a second copy
        // of the stored entries.
        favorites.clear();
        // load favorites from preferences
        SharedPreferences prefs = getSharedPreferences("DREIDANIMATION", MODE_PRIVATE);

        // Favorites are stored as a count under "FAVORITKNOTEN_size" plus one string per index. An
        // index with no stored string comes back null.
        int size = prefs.getInt("FAVORITKNOTEN_size", 0);
        String  array[] = new String [size];
        for(int i=0;i<size;i++)
            array[i] = prefs.getString("FAVORITKNOTEN_" + i, null);
        Collections.addAll(favorites, array);
        // Pads to exactly 192 entries with "False". For example, 150 stored entries gain 42 at
        // indices 150 to 191. More than 192 entries are kept as they are.
        if (favorites.isEmpty()) {
            for (int i = 0; i < 192; i++) {
                favorites.add(i, "False");
            }
        } else {
            for (int i = favorites.size(); i < 192; i++) {
                favorites.add(i, "False");
            }
        }

        globalClass =(GlobalClass)  activity.getApplicationContext();
        // Writes the padded list back, so the next launch reads a full-length list. The keys come
        // from KeyBuilder.concat with the same prefix and index that the read loop uses.
        String [] arrays = (String[]) favorites.toArray(new String[0]);

        SharedPreferences sharedPreferences2 = activity.getSharedPreferences("DREIDANIMATION", MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sharedPreferences2.edit();

        /* KEY_NAME array Values */
        mEdit1.putInt("FAVORITKNOTEN_size", arrays.length);

        for(int i=0;i< arrays.length;i++)
            mEdit1.putString(KeyBuilder.concat("FAVORITKNOTEN_", i), arrays[i]);

        mEdit1.apply();

        // Find DrawerLayout and ViewPager
        ConstraintLayout activity3d = findViewById(R.id.activity_android_3d);
        ImageView backk =findViewById(R.id.imgReturn);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ImageView ic_menu =findViewById(R.id.imgMenu);
        viewPager = findViewById(R.id.viewpager);

        // The listener goes straight into ViewPager2's external callback list, so page changes
        // reach it together with the back icon.
        viewPager.mExternalPageChangeCallbacks.mCallbacks.add(new PageChangeListener(activity, globalClass,backk));
        FontScaler fontScaler=new FontScaler(activity);
        fontScaler.applyScaleAndFont(activity3d);

        // open drawer on click
        ic_menu.setOnClickListener(new ClickHandler(6,drawer));

        ic_menu.setOnTouchListener(new StartIconTouchListener(activity, ic_menu,0));
        backk.setOnClickListener(new ClickHandler(7,activity));

        backk.setOnTouchListener(new StartIconTouchListener(activity, backk,1));

        ImageButton search3d=findViewById(R.id.searchbutton1);
        search3d.setOnTouchListener(new SearchTouchListener(activity, search3d,0));

        search3d.setOnClickListener(new ClickActionListener(activity, search3d,0));

        // A fresh start reads the type from the intent, or uses an empty type when there are no
        // extras. A re-creation reads the type saved in onSaveInstanceState.
        if (bundle == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                currentType= "";
            } else {
                currentType= extras.getString("TYP");
            }
        } else {
            currentType= (String) bundle.getSerializable("TYP");
        }

        String tipo= currentType;

        // Both branches build the pager. A missing or empty type also zeroes the GlobalClass sizes
        // and forces the first page, which overrides the restored "ITEM".
        if(tipo!=null&&!tipo.isEmpty()){
            // Setup the ViewPager
            setUpViewPager();

        }else {
            resetGlobalSizes();
            gc.currentItem=0;
            // Setup the ViewPager
            setUpViewPager();
        }
        // register the back press handler
        getBackDispatcher().addCallback(this, new BackPressExitHandler(this,drawer));


    }

    /**
     * Saves the visible page in GlobalClass and in the "ITEM" preference, which onCreate reads.
     * apply writes it asynchronously.
     */
    @Override
    public final void onPause() {
        super.onPause();

        GlobalClass gc = (GlobalClass) this.activity.getApplicationContext();
        gc.currentItem=viewPager.getCurrentItem();

        gc = (GlobalClass) getApplicationContext();
        SharedPreferences ksharedPreferences = getSharedPreferences("DREIDANIMATION", MODE_PRIVATE);
        SharedPreferences.Editor keditor = ksharedPreferences.edit();
        keditor.putInt("ITEM", gc.currentItem);
        keditor.apply();

    }



    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads the type back from here when the activity is created again.
        outState.putSerializable("TYP", currentType);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Wraps the whole title in a StyledTypefaceSpan that carries the submenu flag. Top-level items
     * also get a TextAppearanceSpan chosen from the "DESIGN" preference, which defaults to
     * design_1. An unknown design value adds no appearance span.
     */
    public final void styleMenuItem(MenuItem menuItem, Boolean Submenu) {
        // Load typeface from assets
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Chalet-ParisNineteenEighty.ttf");

        SpannableString spanString = new SpannableString(menuItem.getTitle());
        spanString.setSpan(new StyledTypefaceSpan(typeface,Submenu), 0, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if(!Submenu) {
            GlobalClass gc = (GlobalClass) activity.getApplicationContext();

            // Load style from SharedPreferences
            SharedPreferences ksharedPreferences = activity.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
            String themeStyle = ksharedPreferences.getString("DESIGN", "design_1");
            switch (themeStyle) {
                case "design_1":
                    spanString.setSpan(new TextAppearanceSpan(this, R.style.Theme_MCLang_Design1), 0, spanString.length(), 0);
                    break;
                case "design_2":
                    spanString.setSpan(new TextAppearanceSpan(this, R.style.Theme_MCLang_Design2), 0, spanString.length(), 0);
                    break;
                case "design_3":
                    spanString.setSpan(new TextAppearanceSpan(this, R.style.Theme_MCLang_Design3), 0, spanString.length(), 0);
                    break;
                case "design_4":
                    spanString.setSpan(new TextAppearanceSpan(this, R.style.Theme_MCLang_Design4), 0, spanString.length(), 0);
                    break;
            }
        }
        menuItem.setTitle(spanString);
    }
    /**
     * Zeroes the four size counters kept in GlobalClass. onCreate calls it only when no type was
     * passed.
     */
    public final void resetGlobalSizes() {
        GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
        globalClass.secondSize = 0;
        globalClass.firstSize = 0;
        globalClass.fourthSize = 0;
        globalClass.thirdSize = 0;
    }
/**
 * Needs the layout inflated and viewPager assigned, as onCreate does before calling it. It sets up
 * the menu, language icon, pager and tabs, header sizing and design colours.
 */
public final void setUpViewPager() {
    GlobalClass gc = (GlobalClass) activity.getApplicationContext();
    StringResources strings = new StringResources(activity);

    NavigationView navigationView = findViewById(R.id.nav_view);
    Menu menu = navigationView.getMenu();
    ((TextView) findViewById(R.id.txtNameMainActivity)).setText(strings.getString("app_name_3d"));
    // Titles must be set before styling, because styleMenuItem wraps the current title, and a
    // later setTitle would replace the styled text.
    LoadTranslations(strings, menu);
    navigationView.setNavigationItemSelectedListener(this);
    for (int i = 0; i < menu.size(); i++) {
        MenuItem menuItem = menu.getItem(i);
        styleMenuItem(menuItem, false); // Style parent menu items

        // Get the submenu (if it exists)
        Menu subMenu = menuItem.getSubMenu();
        if (subMenu != null && subMenu.size() > 0) {
            for (int j = 0; j < subMenu.size(); j++) {
                MenuItem subMenuItem = subMenu.getItem(j);
                styleMenuItem(subMenuItem, true); // Style submenu items
            }
        }
    }
    ImageButton languageicon;
    languageicon = findViewById(R.id.searchbutton1);
    gc = (GlobalClass) activity.getApplicationContext();
    SharedPreferences prefs2 = getSharedPreferences("DREIDANIMATION", MODE_PRIVATE);
    // The language code comes from "SPRACHE" and defaults to "_en". A code that matches none of
    // the checks leaves the button image unchanged.
    String filen= prefs2.getString("SPRACHE", "_en");
    if (filen.equals("_de")) {
        languageicon.setImageResource(R.drawable.ic_circular_de);
    }
    if (filen.equals("_en")) {
        languageicon.setImageResource(R.drawable.ic_circular_en);
    }
    if (filen.equals("_es")) {
        languageicon.setImageResource(R.drawable.ic_circular_es);
    }
    if (filen.equals("_fr")) {
        languageicon.setImageResource(R.drawable.ic_circular_fr);
    }
    if (filen.equals("_it")) {
        languageicon.setImageResource(R.drawable.ic_circular_it);
    }
    if (filen.equals("_pol")) {
        languageicon.setImageResource(R.drawable.ic_circular_pl);
    }
    if (filen.equals("_nl")) {
        languageicon.setImageResource(R.drawable.ic_circular_nl);
    }
    if (filen.equals("_ru")) {
        languageicon.setImageResource(R.drawable.ic_circular_ru);
    }
    if (filen.equals("_sv")) {
        languageicon.setImageResource(R.drawable.ic_circular_sv);
    }
    if (filen.equals("_tuek")) {
        languageicon.setImageResource(R.drawable.ic_circular_tr);
    }

    StringResources strings1 = new StringResources(activity);
    gc = (GlobalClass) activity.getApplicationContext();
    TextView tong = activity.findViewById(R.id.txtNameMainActivity);
    ImageButton languaget = activity.findViewById(R.id.searchbutton1);
    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    TabLayout tablayout = activity.findViewById(R.id.possibilities);
    ConstraintLayout activity3dd = activity.findViewById(R.id.activity_android_3d);

    Animation slideUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
    Animation fadeInAnimation;
    fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
    fadeInAnimation.setDuration(600);
    fadeInAnimation.setStartOffset(100);
    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    // A hidden language button is faded in by AnimationRunnable, posted 500 ms later on the main
    // looper. The fade itself lasts 600 ms after a 100 ms offset.
    if (languaget.getVisibility() == View.GONE) {

        System.out.println("setUpViewPager1: ");
        // Create a Handler to post a Runnable after a delay of 500 ms
        Handler delayedAnimationHandler = new Handler(Looper.getMainLooper());

        // Define your animation as a Runnable
        Runnable animationRunnable = new AnimationRunnable(languaget, 7, fadeInAnimation);

        // Delay the start of the animation using the Handler
        delayedAnimationHandler.postDelayed(animationRunnable, 500);
    }

    String[] strArray = strings1.getTabTitles();

    // page transition animation
        viewPager.setPageTransformer(new TabIndicatorAnimator(4));
    // pager adapter
    StartPagerAdapter sta = new StartPagerAdapter(activity);
    viewPager.setAdapter(sta);

    // link the tabs with the pager
    StringBuilder tabSuffix = new StringBuilder().append(" (").append(String.valueOf(192).trim()).append(")");
    // The following lines attach the tab mediator inline. A second attach is rejected, and
    // setAdapter above must come first or the adapter check fails.
    TabMediator mediator = new TabMediator(tablayout, viewPager, new TabTitles(strArray, 1, tabSuffix));
    if (mediator.attached) {
        throw new IllegalStateException("TabLayoutMediator is already attached");
    }
    if ((mediator.adapter = viewPager.getAdapter()) == null) {
        throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
    }
    // After marking the mediator attached, page changes move the tab indicator, and tab selections
    // move the pager.
    mediator.attached = true;
    viewPager.mExternalPageChangeCallbacks.mCallbacks.add(new TabPageChangeListener(tablayout));
    TabSelectedListener tabSelectedListener = new TabSelectedListener(viewPager);
    ArrayList<TabLayout.OnTabSelectedListener> selectedListeners = tablayout.selectedListeners;
    // A listener already in the list is not added a second time.
    if (!selectedListeners.contains(tabSelectedListener)) {
        selectedListeners.add(tabSelectedListener);
    }
    // The observer lets the mediator rebuild tabs when the adapter's data changes. populateTabs
    // then creates them now, and the scroll call moves the indicator to the current page.
    TabAdapterObserver adapterObserver = new TabAdapterObserver(0, mediator);
    mediator.adapter.mObservable.registerObserver(adapterObserver);
    mediator.populateTabs();
    tablayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true, true);

    // Posting with no delay runs the runnable on a later turn of the message loop, after the setup
    // code here has finished.
    viewPager.postDelayed(new AnimationRunnable(activity, 8, gc), 0);


    ImageView backArrowF, nextArrowT;
    TextView titleT;
    LinearLayout iconList;



    backArrowF = findViewById(R.id.imgReturn);
    nextArrowT = findViewById(R.id.ic_sound);
    titleT = findViewById(R.id.txtNameMainActivity);
    iconList = findViewById(R.id.ll);
    View header;
    NavigationView navigationViews = findViewById(R.id.nav_view);

    // first header view of the navigation drawer
    header = navigationViews.presenter.headerLayout.getChildAt(0);
    LinearLayout linearLayout=header.findViewById(R.id.ll_header);
    ImageView logo = header.findViewById(R.id.imageLogo);
    TabLayout tabLayout = findViewById(R.id.possibilities);
    ImageView imgDrawer = findViewById(R.id.imgMenu);
// get the height of the screen
    Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
    int height = point.y;
    // header height: 18% of the screen height in landscape, 24% otherwise
    ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
    if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
        lp.height = (int) (height*(0.18F));
    }else{
        lp.height = (int) (height*(0.24F));
    }
    linearLayout.setLayoutParams(lp);
    navigationView = (NavigationView) findViewById(R.id.nav_view);
    Menu menuu=navigationView.getMenu();
    // The menu is styled a second time here, and each item's current title is wrapped again.
    for(int i=0;i<menuu.size();i++){
        MenuItem menuItems= menuu.getItem(i);
        styleMenuItem(menuItems, false); // Style parent menu items

        // Get the submenu (if it exists)
        Menu subMenus = menuItems.getSubMenu();
        if (subMenus != null && subMenus.size() > 0) {
            for (int j = 0; j < subMenus.size(); j++) {
                MenuItem subMenuItem = subMenus.getItem(j);
                styleMenuItem(subMenuItem, true); // Style submenu items
            }
        }
    }
    // tint the sound icon
    Drawable drawable = ResourceHelper.getDrawable(activity, R.drawable.ic_volume);
    drawable.setColorFilter(ResourceHelper.getColor(activity, R.color.black_de), PorterDuff.Mode.SRC_ATOP);
    nextArrowT.setImageDrawable(drawable);
    gc = (GlobalClass) getApplicationContext();
    SharedPreferences keksharedPreferences = activity.getSharedPreferences("DREIDANIMATION", MODE_PRIVATE);
    String design = keksharedPreferences.getString("DESIGN", "design_1");
    // Stays 0 for an unknown design value, which skips the icon tinting below. A colour resource
    // that resolves to 0 has the same effect.
    int backgroundColor=0;
    switch (design) {
        case "design_1":
            backgroundColor = ResourceHelper.getColor(activity, R.color.design_1);
            iconList.setBackgroundResource(R.drawable.header_1);
            navigationView.setBackgroundResource(R.drawable.nav_header_1);
            tabLayout.setSelectedTabIndicatorColor(ResourceHelper.getColor(activity, R.color.design_1));
            tabLayout.setTabTextColors(
                    TabLayout.createColorStateList(
                            ResourceHelper.getColor(activity, R.color.black),
                            ResourceHelper.getColor(activity, R.color.design_1)));
            break;
        case "design_2":
            backgroundColor = ResourceHelper.getColor(activity, R.color.design_2);
            iconList.setBackgroundResource(R.drawable.header_2);
            navigationView.setBackgroundResource(R.drawable.nav_header_1);
            tabLayout.setSelectedTabIndicatorColor(ResourceHelper.getColor(activity, R.color.design_2));
            tabLayout.setTabTextColors(
                    TabLayout.createColorStateList(
                            ResourceHelper.getColor(activity, R.color.black),
                            ResourceHelper.getColor(activity, R.color.design_2)));
            break;
        case "design_3":
            backgroundColor = ResourceHelper.getColor(activity, R.color.design_3);
            iconList.setBackgroundResource(R.drawable.header_3);
            navigationView.setBackgroundResource(R.drawable.nav_header_1);
            tabLayout.setSelectedTabIndicatorColor(ResourceHelper.getColor(activity, R.color.design_3));
            tabLayout.setTabTextColors(
                    TabLayout.createColorStateList(
                            ResourceHelper.getColor(activity, R.color.black),
                            ResourceHelper.getColor(activity, R.color.design_3)));
            break;
        case "design_4":
            backgroundColor = ResourceHelper.getColor(activity, R.color.design_4);
            iconList.setBackgroundResource(R.drawable.header_4);
            navigationView.setBackgroundResource(R.drawable.nav_header_1);
            tabLayout.setSelectedTabIndicatorColor(ResourceHelper.getColor(activity, R.color.design_4));
            tabLayout.setTabTextColors(
                    TabLayout.createColorStateList(
                            ResourceHelper.getColor(activity, R.color.black),
                            ResourceHelper.getColor(activity, R.color.design_4)));
            break;
    }
    // The title text takes the design colour. SRC_IN recolours each icon's opaque pixels in that
    // colour, and three of the icons replace the menu, back and logo images.
    if(backgroundColor!=0){
        titleT.setTextColor(backgroundColor);
        iconFirst = ResourceHelper.getDrawable(activity, R.drawable.icon_star_orange);
        iconSecond = ResourceHelper.getDrawable(activity, R.drawable.icon_star_yellow);
        iconThird = ResourceHelper.getDrawable(activity, R.drawable.icon_thai);
        iconFourth = ResourceHelper.getDrawable(activity, R.drawable.icon_ukrainian);
        iconFifth = ResourceHelper.getDrawable(activity, R.drawable.icon_new);
        iconFirst.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        iconSecond.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        iconThird.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        iconFourth.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        iconFifth.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        if(iconFirst!=null) {
            imgDrawer.setImageDrawable(iconFirst);
        }
        if(iconThird!=null){
            backArrowF.setImageDrawable(iconThird);
        }
        if(iconFifth!=null) {
            logo.setImageDrawable(iconFifth);
        }
    }
    String name = "app_name_3d";
    tong= activity.findViewById(R.id.txtNameMainActivity);
    tong.setText(strings1.getString(name));
    // A restored page above 0 brings in the content with a slide-up after 50 ms. Otherwise the
    // content is shown at once.
    if (gc.currentItem > 0) {
        viewPager.postDelayed(new AnimationRunnable(activity3dd, 9, slideUpAnimation), 50);
    }else {
        // Set the layout to visible without any animation
        activity3dd.setVisibility(View.VISIBLE);
    }
}
/**
 * Maps the item id to a mode. For example, share gives 1, language gives 8, and any unlisted id,
 * such as knoten, favoriten or setting, gives 10. knoten and favoriten also preset the pager page
 * to 0 or 1. The drawer is locked closed and the action is posted to the main looper, so it runs
 * after the drawer starts closing. While busy, the method returns false and the selection is
 * refused.
 */
@Override
public boolean onNavigationItemSelected(MenuItem item) {
    // One entry at a time: the branch run by MenuActionRunnable sets isActive and unlocks again.
    if (!isActive) {
        return false;
    }
    int id = item.getItemId();
    int mode = id == R.id.news ? 0 : id == R.id.share ? 1 : id == R.id.seemore ? 2 : id == R.id.youtube ? 3
            : id == R.id.facebook ? 4 : id == R.id.improve ? 5 : id == R.id.backColor ? 6
            : id == R.id.informations ? 7 : id == R.id.language ? 8 : id == R.id.zendaria ? 9 : 10;
    if (id == R.id.knoten || id == R.id.favoriten) {
        ((GlobalClass) getApplicationContext()).currentItem = id == R.id.knoten ? 0 : 1;
    }
    isActive = false;
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    drawer.closeDrawers();
    new Handler(Looper.getMainLooper()).post(new MenuActionRunnable(this, drawer, mode));
    return true;
}
/**
 * Each menu id must exist, because findItem returns null for a missing id and setTitle would then
 * fail. Titles come from StringResources, and two of them carry fixed counts.
 */
private void LoadTranslations(StringResources strings, Menu menu) {
    MenuItem grades = menu.findItem(R.id.zendaria);
    MenuItem instructions = menu.findItem(R.id.knoten);
    MenuItem info = menu.findItem(R.id.informations);
    MenuItem parts = menu.findItem(R.id.favoriten);
    MenuItem favorite = menu.findItem(R.id.news);
    MenuItem optional = menu.findItem(R.id.weiteres);
    MenuItem share = menu.findItem(R.id.share);
    MenuItem seemore = menu.findItem(R.id.seemore);
    MenuItem improve = menu.findItem(R.id.improve);
    MenuItem youtube = menu.findItem(R.id.youtube);
    MenuItem facebook = menu.findItem(R.id.facebook);
    MenuItem setting = menu.findItem(R.id.setting);
    MenuItem design = menu.findItem(R.id.backColor);
    MenuItem language = menu.findItem(R.id.language);
    // -----------------set title for menu item -----------------
    int numberF = 192;
    // String.valueOf(192).trim() gives "192", so the title reads as the translated "favoriten"
    // followed by " (192)", matching the tab suffix.
    String fn = strings.getString("favoriten") + " (" + String.valueOf(numberF).trim() + ")";
    //--------------
    int number = 11;
    // The "neu" title carries a fixed count of 11, for example "<text> (11)".
    String nd = strings.getString("neu") + " (" + String.valueOf(number).trim() + ")";
    grades.setTitle(strings.getString("impressum"));
    info.setTitle(strings.getString("information"));
    instructions.setTitle(strings.getString("knoten"));
    parts.setTitle(fn);
    favorite.setTitle(nd);
    optional.setTitle(strings.getString("weiteres"));
    share.setTitle(strings.getString("teilen"));
    seemore.setTitle(strings.getString("mehrapps"));
    improve.setTitle(strings.getString("verbessern"));
    youtube.setTitle(strings.getString("youtube"));
    facebook.setTitle(strings.getString("facebook"));
    setting.setTitle(strings.getString("einstellung"));
    design.setTitle(strings.getString("design"));
    language.setTitle(strings.getString("sprache"));
}
}
