// Stand-in for Glide's BitmapPool: hands out bitmaps, takes them back, and is cleared by reset.
package recycle;

import android.graphics.Bitmap;

public interface BitmapRecycler {
    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    void reset();
}
