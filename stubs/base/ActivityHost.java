// Stand-in for the AndroidX activity base (FragmentActivity/ComponentActivity): a fragment host
// and a back dispatcher on a plain Activity.
package base;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;

public class ActivityHost extends Activity {
    public final FragmentController fragmentController = new FragmentController(new FragmentHostCallback(new FragmentManager(this)));
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(super::onBackPressed);

    /** Holds the host whose field mFragmentManager is this activity's fragment manager. */
    public static final class FragmentController {
        public final FragmentHostCallback host;

        FragmentController(FragmentHostCallback host) {
            this.host = host;
        }
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    public final OnBackPressedDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }
}
