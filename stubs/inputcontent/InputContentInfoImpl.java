// Stand-in for AndroidX's InputContentInfoCompat: wraps the platform InputContentInfo from an IME.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl {
    private final InputContentInfo info;

    /**
     * Takes the platform object directly; AndroidX instead offers wrap or a URIs-and-description
     * constructor.
     */
    public InputContentInfoImpl(InputContentInfo info) {
        this.info = info;
    }

    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
