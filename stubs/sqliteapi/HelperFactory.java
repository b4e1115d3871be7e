// Stand-in for SupportSQLiteOpenHelper.Factory.
package sqliteapi;

public interface HelperFactory {
    OpenHelper createOpenHelper(HelperConfiguration config);
}
