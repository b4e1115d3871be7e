// Stand-in for SupportSQLiteOpenHelper.Configuration: the database name and its callback.
package sqliteapi;

import callback.DatabaseCallback;

public final class HelperConfiguration {
    public final String name;
    public final DatabaseCallback callback;

    public HelperConfiguration(String name, DatabaseCallback callback) {
        this.name = name;
        this.callback = callback;
    }
}
