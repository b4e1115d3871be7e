/*
 * Serves three separate callbacks, each casting the stored host to the type it needs. The
 * back-press callback calls a() on a V_2 host. The commit handler turns content committed by an
 * IME into a ReceivedContent and passes it to a ContentEditText host. The factory builds a
 * SqliteOpenHelper on a Context host. The host must match whichever callback is used, or the cast
 * throws ClassCastException.
 */
package work;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.V_2;

import callback.DatabaseCallback;
import inputcontent.InputContentInfoImpl;
import kotlin.jvm.internal.Intrinsics;
import listener.BackListener;
import sqlite.SqliteOpenHelper;
import sqliteapi.HelperConfiguration;
import sqliteapi.HelperFactory;
import sqliteapi.OpenHelper;
import viewcompat.AppearanceHelper;
import viewcompat.ContentBuilder;
import viewcompat.LegacyContentBuilder;
import viewcompat.ReceivedContent;
import widget.ContentEditText;

public final class OpenHelperFactory implements HelperFactory, BackListener {

    public final Object host;

    public OpenHelperFactory(Object host) {
        this.host = host;
    }

    @Override
    public void onBackPressed() {
        V_2 fragment = (V_2) host;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.a();
    }

    // Hands content committed by an IME to the host view
    public boolean onCommitContent(ContentWrapper wrapper, int flags, Bundle extras) {
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and above, when the lowest flag bit is set, permission is requested first; if
        // that throws, the failure is logged and false is returned without passing anything on.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoImpl) wrapper.inner).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoImpl) wrapper.inner).unwrap();
            // A new Bundle is always made, so the caller's extras are never changed by the put
            // below.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoImpl info = (InputContentInfoImpl) wrapper.inner;
        ClipData data = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentBuilder builder;
        // API 31 and above use ContentWrapper as the builder, and older levels fill a
        // LegacyContentBuilder by hand; both get the same clip and the source value 2.
        if (sdk >= 31) {
            builder = new ContentWrapper(data, 2);
        } else {
            LegacyContentBuilder legacy = new LegacyContentBuilder();
            builder = legacy;
            legacy.clip = data;
            legacy.flags = 2;
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(extras);
        ReceivedContent content = builder.build();
        // The result is true only when receiveContent returns null; any non-null return leaves it
        // false.
        if (AppearanceHelper.receiveContent((ContentEditText) host, content) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public OpenHelper createOpenHelper(HelperConfiguration config) {
        Context context = (Context) host;
        DatabaseCallback callback = config.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String name = config.name;
        // Both null and empty names are rejected before any helper is built.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException(
                    "Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new SqliteOpenHelper(context, name, callback, true, true);
    }
}
