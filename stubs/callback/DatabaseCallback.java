// Stand-in for SupportSQLiteOpenHelper.Callback: the schema version and how to create or upgrade it.
package callback;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseCallback {
    public final int version;

    public DatabaseCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
