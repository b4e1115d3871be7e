package de.Zendaria.mclang.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.animation.ui.AnimationBackCallback;
import app.animation.ui.AnimationClickListener;
import app.animation.ui.AnimationTimerTask;
import app.animation.ui.ClickHandler;
import app.animation.ui.FavoriteClickListener;
import app.animation.ui.ImageTouchListener;
import app.animation.ui.InfoDialogListener;
import app.animation.ui.SeekBarListener;
import app.animation.ui.TouchHighlightListener;
import app.knot.database.KnotDatabaseHelper;
import app.util.ResourceHelper;
import app.util.StringResources;

import base.ActivityHost;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.views.RotateZoomImageView;

import strings.KeyBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Shows one knot, the int extra "KNOTENNUMMER": its name as a running title and its frames on
 * knoten_3d, stepped by the buttons, the timer and touch. Two frame sets: the knotenbild2d
 * pictures (useBitmaps; stepping stops at the ends) and the knotenbild360 turn (wraps around).
 */
public class KnotenAnimation3d extends ActivityHost {
    public final KnotenAnimation3d context = this;
    /** The start screen's list, "True"/"False" per knot; read again from the prefs here. */
    public static final ArrayList<String> favorites = StartZendaria.favorites;
    /** Scratch for the values of RotateZoomImageView's matrix. */
    public static final float[] values = new float[9];

    public static Bitmap[] bitmaps, images;
    public static int bitmapIndex, bitmapCount, imgIndex, imgCount;
    public static boolean useBitmaps = true;
    /** The knot's first picture. */
    public static Drawable knotDrawable;

    /** The one timer of the playback; its ticks are counted in animationStep. */
    public static Timer animationTimer;
    public static boolean animationRunning, animationStarted;
    public static int animationStep;
    /** Ticks per frame, from the seek bar. */
    public int speed = 1;
    /** While set, a tick of the toggle button's timer plays; cleared, it ends the run. */
    public boolean toggleState = true;

    public String knotNumber, knotName, category;
    public RotateZoomImageView frameView;
    public ImageView toggleButton, actionButton;
    public SeekBar frameSeekBar;
    public int secondaryMaxProgress = 30;
    public TextUtils.TruncateAt ellipsizeMode = TextUtils.TruncateAt.END;
    public Drawable toggleOnDrawable, toggleOffDrawable, primaryModeIcon, secondaryModeIcon;
    public Drawable favoriteDrawable, notFavoriteDrawable;
    public Drawable firstButtonNormal, firstButtonPressed, secondButtonNormal, secondButtonPressed;
    public Drawable thirdButtonNormal, thirdButtonPressed;
    public Drawable primaryButtonDrawable, primaryButtonPressedDrawable;
    public Drawable secondaryButtonDrawable, secondaryButtonPressedDrawable;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_knoten_animation3d);
        knotNumber = String.valueOf(getIntent().getIntExtra("KNOTENNUMMER", 1));
        SharedPreferences prefs = getSharedPreferences("DREIDANIMATION", MODE_PRIVATE);
        // The list the knot was opened from: "Alle" and "Favoriten" live on the start screen.
        category = prefs.getString("TYP", "Alle");
        favorites.clear();
        for (int i = 0; i < prefs.getInt("FAVORITKNOTEN_size", 0); i++) {
            favorites.add(prefs.getString(KeyBuilder.concat("FAVORITKNOTEN_", i), "False"));
        }
        while (favorites.size() < 192) {
            favorites.add("False");
        }

        KnotDatabaseHelper database = new KnotDatabaseHelper(this);
        try {
            database.ensureDatabaseExists();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        // The first of the names joined by '_' is the title.
        String names = database.getKnotName(knotNumber);
        knotName = names.contains("_") ? names.substring(0, names.indexOf("_")) : names;
        bitmaps = loadFrames(database.getKnotImage2d(knotNumber));
        images = loadFrames(database.getKnotImage360(knotNumber));
        bitmapCount = bitmaps.length;
        imgCount = images.length;
        bitmapIndex = 0;
        imgIndex = 0;
        useBitmaps = true;
        animationStarted = false;
        knotDrawable = new BitmapDrawable(getResources(), bitmaps[0]);

        toggleOnDrawable = ResourceHelper.getDrawable(this, R.drawable.ic_pause);
        toggleOffDrawable = ResourceHelper.getDrawable(this, R.drawable.ic_play);
        primaryModeIcon = ResourceHelper.getDrawable(this, R.drawable.ic_mode_2d);
        secondaryModeIcon = ResourceHelper.getDrawable(this, R.drawable.ic_mode_360);
        favoriteDrawable = ResourceHelper.getDrawable(this, R.drawable.ic_baseline_favorite_24);
        notFavoriteDrawable = ResourceHelper.getDrawable(this, R.drawable.ic_baseline_favorite_border_24);
        firstButtonNormal = ResourceHelper.getDrawable(this, R.drawable.ic_back);
        firstButtonPressed = ResourceHelper.getDrawable(this, R.drawable.ic_back_pressed);
        secondButtonNormal = ResourceHelper.getDrawable(this, R.drawable.ic_info);
        secondButtonPressed = ResourceHelper.getDrawable(this, R.drawable.ic_info_pressed);
        thirdButtonNormal = ResourceHelper.getDrawable(this, R.drawable.ic_pdf);
        thirdButtonPressed = ResourceHelper.getDrawable(this, R.drawable.ic_pdf_pressed);
        primaryButtonDrawable = ResourceHelper.getDrawable(this, R.drawable.ic_previous);
        primaryButtonPressedDrawable = ResourceHelper.getDrawable(this, R.drawable.ic_previous_pressed);
        secondaryButtonDrawable = ResourceHelper.getDrawable(this, R.drawable.ic_next);
        secondaryButtonPressedDrawable = ResourceHelper.getDrawable(this, R.drawable.ic_next_pressed);

        TextView title = findViewById(R.id.txtKnotenName);
        title.setText(knotName);
        // A marquee runs only while its view is selected.
        title.setSelected(true);
        frameView = findViewById(R.id.knoten_3d);
        frameView.setImageDrawable(knotDrawable);
        frameSeekBar = findViewById(R.id.seekSpeed);
        speed = frameSeekBar.getProgress() + 1;
        frameSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        Intent start = new Intent(this, StartZendaria.class);
        Intent list = new Intent(this, SucheKnoten.class);
        Bundle transition = ActivityOptions.makeCustomAnimation(this, R.anim.diashowauftauchen, R.anim.diashowabtauchen).toBundle();
        ImageView back = findViewById(R.id.imgReturn);
        back.setOnClickListener(new ClickHandler(this, back, start, transition, list, 0));
        back.setOnTouchListener(new TouchHighlightListener(this, back, title, 0));
        getOnBackPressedDispatcher().addCallback(this, new AnimationBackCallback(this, title, start, transition, list));
        ImageView info = findViewById(R.id.imgInfo);
        info.setOnClickListener(new InfoDialogListener(this, info, 1));
        info.setOnTouchListener(new TouchHighlightListener(this, info, title, 1));
        actionButton = findViewById(R.id.imgPdf);
        actionButton.setOnClickListener(new AnimationClickListener(this, 4));
        actionButton.setOnTouchListener(new TouchHighlightListener(this, actionButton, title, 2));
        ImageView favorite = findViewById(R.id.imgFavorite);
        favorite.setImageDrawable(favorites.get(Integer.parseInt(knotNumber) - 1).contains("True") ? favoriteDrawable : notFavoriteDrawable);
        favorite.setOnClickListener(new FavoriteClickListener(this, favorite, new StringResources(this)));
        ImageView mode = findViewById(R.id.imgMode);
        mode.setOnClickListener(new InfoDialogListener(this, mode, 0));
        toggleButton = findViewById(R.id.imgToggle);
        toggleButton.setOnClickListener(new AnimationClickListener(this, 0));
        ImageView previous = findViewById(R.id.imgPrevious);
        previous.setOnClickListener(new AnimationClickListener(this, 1));
        previous.setOnTouchListener(new ImageTouchListener(this, previous, 0));
        ImageView next = findViewById(R.id.imgNext);
        next.setOnClickListener(new AnimationClickListener(this, 2));
        next.setOnTouchListener(new ImageTouchListener(this, next, 1));
        findViewById(R.id.imgPlay).setOnClickListener(new AnimationClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    /** The pictures frame_1.png, frame_2.png ... in the asset folder named by a frame column. */
    private Bitmap[] loadFrames(String folder) {
        try {
            Bitmap[] frames = new Bitmap[getAssets().list(folder).length];
            for (int i = 0; i < frames.length; i++) {
                try (InputStream in = getAssets().open(folder + "/frame_" + (i + 1) + ".png")) {
                    frames[i] = BitmapFactory.decodeStream(in);
                }
            }
            return frames;
        } catch (IOException e) {
            return new Bitmap[0];
        }
    }

    /** Cancels the timer of the playback. */
    public final void stopTimer() {
        if (animationTimer != null) {
            animationTimer.cancel();
            animationTimer.purge();
            animationTimer = null;
        }
        animationRunning = false;
    }

    /** Stops the playback; the toggle button starts it again. */
    public final void stopAnimation() {
        stopTimer();
        toggleState = true;
        updatePlayState(false);
    }

    /** Plays on from the frame shown, on a new timer. */
    public final void restartTimer() {
        stopTimer();
        animationTimer = new Timer();
        animationTimer.schedule(new AnimationTimerTask(this, 1), 0L, 5L);
        updatePlayState(true);
    }

    /** Notes whether the playback runs and shows it on the toggle button. */
    public final void updatePlayState(boolean running) {
        animationRunning = running;
        animationStarted |= running;
        toggleButton.setImageDrawable(running ? toggleOnDrawable : toggleOffDrawable);
    }

    /** Shows the current frame of the set in use. */
    public final void drawFrame() {
        frameView.setImageDrawable(new BitmapDrawable(getResources(), useBitmaps ? bitmaps[bitmapIndex] : images[imgIndex]));
    }

    /** A tick of the timer: every speed-th tick shows the next frame, after the last the first. */
    public final void nextFrame() {
        // A tick posted before its timer was cancelled does nothing.
        if (animationTimer == null) {
            return;
        }
        animationRunning = true;
        animationStarted = true;
        if (++animationStep % speed != 0) {
            return;
        }
        if (useBitmaps) {
            bitmapIndex = (bitmapIndex + 1) % bitmapCount;
        } else {
            imgIndex = (imgIndex + 1) % imgCount;
        }
        drawFrame();
    }
}
