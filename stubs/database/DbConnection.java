package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for androidx.sqlite's driver connection, over Android's own SQLiteDatabase.
 */
public final class DbConnection {

    public final SQLiteDatabase database;

    public DbConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(database.rawQuery(sql, null));
    }
}
