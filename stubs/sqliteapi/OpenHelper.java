// Stand-in for SupportSQLiteOpenHelper: what a HelperFactory makes.
package sqliteapi;

public interface OpenHelper {
}
