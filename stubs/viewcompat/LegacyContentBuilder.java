// Stand-in for AndroidX's ContentInfoCompat builder before API 31: holds the values itself.
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Unlike AndroidX's legacy builder, this keeps no source value.
 */
public final class LegacyContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ReceivedContent build() {
        return new ReceivedContent(this);
    }
}
