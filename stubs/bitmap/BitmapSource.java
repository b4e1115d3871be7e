// Stand-in for Glide's bitmap pool lookup: a bitmap of the given size and config.
package bitmap;

import android.graphics.Bitmap;

public interface BitmapSource {
    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);
}
