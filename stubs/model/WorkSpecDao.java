// Stand-in for WorkManager's generated WorkSpecDao: its database and its one shared statement.
package model;

import androidx.work.impl.WorkDatabase;

import room.SharedStatement;

public class WorkSpecDao {
    public final WorkDatabase database;
    public final SharedStatement sharedStatement;

    public WorkSpecDao(WorkDatabase database, String sql) {
        this.database = database;
        this.sharedStatement = new SharedStatement(database, sql);
    }
}
