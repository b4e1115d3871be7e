// Stand-in for AndroidX's ContentInfoCompat.Builder.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike AndroidX's Builder, this has no clip, source or flags setters.
 */
public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ReceivedContent build();
}
