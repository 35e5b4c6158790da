// Stand-in for LiteOrm's ConflictAlgorithm (com.litesuits.orm): the SQLite "OR ..." clause of an update.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    Fail(SQLiteDatabase.CONFLICT_FAIL),
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    private final int sqliteValue;

    ConflictAlgorithm(int sqliteValue) {
        this.sqliteValue = sqliteValue;
    }

    /** The SQLiteDatabase.CONFLICT_* constant. */
    public int getSqliteValue() {
        return sqliteValue;
    }
}
