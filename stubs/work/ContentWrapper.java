// Stand-in for AndroidX's minified wrapper of a platform object: the IME's content info, or on API 31
// and later the platform ContentInfo.Builder that builds received content.
package work;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import viewcompat.ContentBuilder;
import viewcompat.ReceivedContent;

public final class ContentWrapper implements ContentBuilder {
    public final Object inner;

    public ContentWrapper(Object inner) {
        this.inner = inner;
    }

    public ContentWrapper(ClipData clip, int source) {
        this.inner = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) inner).setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) inner).setExtras(extras);
    }

    @Override
    public ReceivedContent build() {
        return new ReceivedContent(((ContentInfo.Builder) inner).build());
    }
}
