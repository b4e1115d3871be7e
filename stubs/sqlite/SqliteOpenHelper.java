// Stand-in for the framework-backed SupportSQLiteOpenHelper: opens the named database, in the
// no-backup directory when asked, and hands creation and upgrades to the callback.
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import callback.DatabaseCallback;
import sqliteapi.OpenHelper;

public final class SqliteOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    private final DatabaseCallback callback;

    public SqliteOpenHelper(Context context, String name, DatabaseCallback callback,
            boolean useNoBackupDirectory, boolean writeAheadLogging) {
        super(context, useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getPath() : name,
                null, callback.version);
        this.callback = callback;
        setWriteAheadLoggingEnabled(writeAheadLogging);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
