package de.Zendaria.mclang.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: marks the app as initialized and opens the start screen.
 */
public class SplashActivity extends Activity {
    public static boolean initialized = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initialized = true;
        startActivity(new Intent(this, StartZendaria.class));
        finish();
    }
}
