package database;

import android.database.Cursor;

/**
 * Stand-in for androidx.sqlite's driver statement: steps through the rows of a cursor.
 */
public final class DbStatement implements AutoCloseable {

    public final Cursor cursor;

    public DbStatement(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean step() {
        return cursor.moveToNext();
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }

    @Override
    public void close() {
        cursor.close();
    }
}
