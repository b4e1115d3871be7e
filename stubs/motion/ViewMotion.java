// Stand-in for a list item animation: applyTransformation puts a view that scrolls in at its
// start state, animateIn animates it back to rest; direction is the scroll direction (1 down, -1 up).
package motion;

import android.view.View;
import android.view.ViewPropertyAnimator;

public interface ViewMotion {
    void applyTransformation(View view, int position, int direction);

    void animateIn(View view, int direction, ViewPropertyAnimator animator);

    void setAnimationDirection(int direction);
}
