// Stand-in for Room's SharedSQLiteStatement: one SQL statement compiled on acquire, closed on release.
package room;

import androidx.work.impl.WorkDatabase;

import sqlite.SqliteStatement;

public class SharedStatement {
    private final WorkDatabase database;
    private final String sql;

    public SharedStatement(WorkDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public SqliteStatement acquire() {
        return new SqliteStatement(database.db.compileStatement(sql));
    }

    public void release(SqliteStatement stmt) {
        stmt.statement.close();
    }
}
