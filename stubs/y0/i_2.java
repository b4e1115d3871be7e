// Stand-in for ViewPager2's OnPageChangeCallback: a(state) scroll state changed, b(position,
// offset, offsetPixels) scrolled, c(position) selected.
package y0;

public abstract class i_2 {
    public void a(int state) {
    }

    public void b(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void c(int position) {
    }
}
