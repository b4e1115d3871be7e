// Stand-in for AndroidX savedstate's provider: gives the state to keep as a Bundle.
package savedstate;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
