// Stand-in for SupportSQLiteStatement: a compiled statement run without a result.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatement {
    public final SQLiteStatement statement;

    public SqliteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void execute() {
        statement.execute();
    }
}
