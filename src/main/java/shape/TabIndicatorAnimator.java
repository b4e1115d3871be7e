/*
 * Groups several callbacks behind one int type code. For view motion, applyTransformation puts a
 * view in a start pose chosen by the type, then animateIn animates it with a ViewPropertyAnimator,
 * for most types back to rest; transformPage runs the two in that order for the page at position
 * 0. getTabRect and setIndicatorBounds place a TabLayout indicator between two tabs. The bitmap
 * methods allocate with Bitmap.createBitmap and release with Bitmap.recycle.
 */
package shape;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.viewpager2.widget.ViewPager2;
import bitmap.BitmapSource;
import com.google.android.material.tabs.TabLayout;
import digest.DigestUpdater;
import holder.StateHolder;
import interpolation.Interpolation;
import legacy.LegacyViewBridge;
import motion.ViewMotion;
import platform.ViewBridge;
import recycle.BitmapRecycler;
import supply.ObjectFactory;
import tabs.TabItemView;
import util.DimensionUtils;

import java.security.MessageDigest;

public class TabIndicatorAnimator implements BitmapSource, ViewMotion, DigestUpdater, ObjectFactory, BitmapRecycler, ViewPager2.PageTransformer {
    /**
     * Selects the branch in animateIn and applyTransformation: codes 8 to 21 have their own
     * branches, and every other value takes the default horizontal slide.
     */
    public final int type;

    public TabIndicatorAnimator(int i) {
        this.type = i;
    }

    public TabIndicatorAnimator(View view) {
        // Code 7 has no branch of its own, so both switches use the default slide for this
        // instance.
        this.type = 7;
        if (Build.VERSION.SDK_INT >= 30) {
            ViewBridge bridge = new ViewBridge(10, view);
            bridge.view = view;
            return;
        }
        new LegacyViewBridge(10, view);
    }

    private final void onTabUpdate(View view, int i, int i2) {
    }

    /**
     * A null view gives an empty rect at the origin. With full-width indicators, or for a view
     * that is not a TabItemView, the view's own bounds are used. Otherwise the result is a rect of
     * the tab's content size, centred in the tab.
     */
    public static RectF getTabRect(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.tabIndicatorFullWidth || !(view instanceof TabItemView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        TabItemView tabView = (TabItemView) view;
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();
        // Content narrower than 24 dp, as converted by DimensionUtils.dpToPx and truncated to int,
        // is widened to that minimum.
        int minWidth = (int) DimensionUtils.dpToPx(tabView.getContext(), 24);
        if (contentWidth < minWidth) {
            contentWidth = minWidth;
        }
        int horizontalSum = tabView.getLeft() + tabView.getRight();
        int verticalSum = tabView.getTop() + tabView.getBottom();
        // Integer halving drops odd pixels. A tab spanning 100 to 300 with content 48 px wide
        // gives centerX 200 and edges 176 and 224, and content 49 px wide gives the same 48 px
        // rect.
        int centerX = horizontalSum / 2;
        int centerY = verticalSum / 2;
        int halfWidth = contentWidth / 2;
        int halfHeight = contentHeight / 2;
        // The bottom edge, halfHeight + verticalSum / 2, equals centerY + halfHeight, so height is
        // centred the same way as width.
        return new RectF((float) (centerX - halfWidth), (float) (centerY - halfHeight), (float) (centerX + halfWidth), (float) (halfHeight + (verticalSum / 2)));
    }

    private final void onTabAnimate(View view, int i, ViewPropertyAnimator viewPropertyAnimator) {
    }

    @Override
    public void animateIn(View view, int direction, ViewPropertyAnimator viewPropertyAnimator) {
        switch (this.type) {
            case 8:
                viewPropertyAnimator.rotationXBy(direction * -90).translationYBy(-view.getHeight() * direction);
                return;
            case 9:
                viewPropertyAnimator.rotationYBy(-90.0f);
                return;
            case 10:
                // Only this type sets its own 1500 ms duration; the others keep the animator's
                // current duration.
                viewPropertyAnimator.setDuration(1500L).alpha(1.0f);
                return;
            case 11:
                viewPropertyAnimator.rotationBy(direction * -70);
                return;
            case 12:
                viewPropertyAnimator.rotationXBy(direction * 90);
                return;
            case 13:
                viewPropertyAnimator.rotationXBy(direction * 135).translationYBy(-view.getHeight() * 2 * direction);
                return;
            case 14:
                viewPropertyAnimator.scaleX(1.0f).scaleY(1.0f);
                return;
            case 15:
                // The start rotationY is 180 whatever the direction, so direction 1 ends at 360
                // and direction -1 ends at 0.
                viewPropertyAnimator.rotationYBy(direction * 180);
                return;
            case 16:
                viewPropertyAnimator.rotationXBy(direction * -135).translationYBy(view.getHeight() * 2 * direction);
                return;
            case 17:
                viewPropertyAnimator.translationYBy(-view.getHeight() / 2.0f * direction);
                return;
            case 18:
                break;
            case 19:
                // Alpha animates to 1 from whatever value the view already has, because the type
                // 19 start pose does not set alpha.
                viewPropertyAnimator.translationYBy(-view.getHeight() / 2.0f * direction).scaleX(1.0f).scaleY(1.0f).alpha(1.0f);
                break;
            case 20:
                viewPropertyAnimator.rotationXBy(-80.0f).rotationYBy(direction * -70).rotationBy(-10.0f);
                return;
            case 21:
                viewPropertyAnimator.translationX(0.0f);
                return;
            default:
                viewPropertyAnimator.translationX(0.0f);
                return;
        }
    }

    @Override
    public void setAnimationDirection(int direction) {
    }

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    /**
     * Sets the start pose for the type. Direction flips the sign of rotations and offsets. Pivots
     * are set where a rotation or scale needs a particular centre, such as the middle of the view
     * for types 8, 12 and 14.
     */
    @Override
    public void applyTransformation(View view, int index, int direction) {
        switch (this.type) {
            case 8:
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight() / 2.0f);
                view.setRotationX(direction * 90);
                view.setTranslationY(view.getHeight() * direction);
                return;
            case 9:
                view.setPivotX(0.0f);
                view.setPivotY(view.getHeight() / 2.0f);
                view.setRotationY(90.0f);
                return;
            case 10:
                view.setAlpha(0.0f);
                return;
            case 11:
                view.setPivotX(0.0f);
                view.setPivotY(0.0f);
                view.setRotation(direction * 70);
                return;
            case 12:
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight() / 2.0f);
                view.setRotationX(direction * -90);
                return;
            case 13:
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight() / 2.0f);
                view.setRotationX(direction * -135);
                view.setTranslationY(view.getHeight() * 2 * direction);
                return;
            case 14:
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight() / 2.0f);
                view.setScaleX(0.01f);
                view.setScaleY(0.01f);
                return;
            case 15:
                view.setRotationY(180.0f);
                return;
            case 16:
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight() / 2.0f);
                view.setRotationX(direction * 135);
                view.setTranslationY(-view.getHeight() * 2 * direction);
                return;
            case 17:
                view.setTranslationY(view.getHeight() / 2.0f * direction);
                return;
            case 18:
                break;
            case 19:
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight() / 2.0f);
                view.setScaleX(0.7f);
                view.setScaleY(0.7f);
                view.setTranslationY(view.getHeight() / 2.0f * direction);
                break;
            case 20:
                view.setPivotX(view.getWidth() / 2.0f);
                view.setPivotY(view.getHeight() / 2.0f);
                view.setRotationX(80.0f);
                view.setRotationY(direction * 70);
                view.setRotation(10.0f);
                return;
            case 21:
                view.setTranslationX(-view.getWidth());
                return;
            // Index 0, or any other even index, gives side -1, so a view 500 px wide starts at
            // -500; an odd index starts it at +500.
            default:
                // Alternate the slide-in side by position parity.
                int side = index % 2 == 0 ? -1 : 1;
                view.setTranslationX(view.getWidth() * side);
                return;
        }
    }

    @Override
    public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // The bitmap's pixels are released, so the caller must not draw or read it afterwards.
        bitmap.recycle();
    }

    @Override
    public void reset() {
    }

    /**
     * Only left and right move, interpolated by fraction between the two tabs' rects. Top and
     * bottom keep the drawable's current bounds. Rect edges are truncated to int first, and a null
     * view counts as an empty rect at 0.
     */
    public void setIndicatorBounds(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable drawable) {
        RectF startRect = getTabRect(tabLayout, startTab);
        RectF endRect = getTabRect(tabLayout, endTab);
        drawable.setBounds(Interpolation.lerp((int) startRect.left, fraction, (int) endRect.left), drawable.getBounds().top, Interpolation.lerp((int) startRect.right, fraction, (int) endRect.right), drawable.getBounds().bottom);
    }

    @Override
    public void transformPage(View page, float position) {
        // The page that comes to rest enters with this type's animation.
        if (position == 0) {
            // Index 0 and direction 1 are passed here. With the default type, a page 1080 px wide
            // starts at -1080 and slides to 0. Pages at any other position are left unchanged.
            applyTransformation(page, 0, 1);
            animateIn(page, 1, page.animate());
        }
    }

    @Override
    public Object createStateHolder() {
        // Each call returns a new StateHolder; nothing is cached.
        return new StateHolder();
    }
}
