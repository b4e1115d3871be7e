// Stand-in for WorkManager's Room database: transactions on one SQLite database; the DAO comes from
// the generated subclass.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import model.WorkSpecDao;

public abstract class WorkDatabase {
    public final SQLiteDatabase db;

    protected WorkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    // Refuses database work on the main thread.
    public void assertNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public abstract WorkSpecDao workSpecDao();
}
