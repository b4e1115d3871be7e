// Stand-in for AndroidX's ViewCompat.performReceiveContent: hands content to a view; returns what
// the view did not take, or null.
package viewcompat;

import android.text.Editable;
import android.view.ContentInfo;

import widget.ContentEditText;

public final class AppearanceHelper {
    private AppearanceHelper() {
    }

    public static ReceivedContent receiveContent(ContentEditText view, ReceivedContent content) {
        if (content.content instanceof ContentInfo) {
            ContentInfo rest = view.performReceiveContent((ContentInfo) content.content);
            return rest == null ? null : new ReceivedContent(rest);
        }
        // Before API 31 the clip's first item is pasted as text over the selection.
        LegacyContentBuilder legacy = (LegacyContentBuilder) content.content;
        CharSequence item = legacy.clip.getItemAt(0).coerceToText(view.getContext());
        Editable text = view.getText();
        int start = Math.max(0, view.getSelectionStart());
        int end = Math.max(0, view.getSelectionEnd());
        text.replace(Math.min(start, end), Math.max(start, end), item);
        return null;
    }
}
