// Stand-in for LiteOrm (com.litesuits.orm): stores annotated entities in Android's SQLite and queries them back.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private static final String TAG = "LiteOrm";

    private final SQLiteHelper helper;
    /** Tables made (or checked) on this database so far. */
    private final Set<String> readyTables = new HashSet<>();
    private boolean debugged;

    private LiteOrm(DataBaseConfig config) {
        this.helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
    }

    /** A LiteOrm without cascade: each entity is stored in its own table only. */
    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    /** Keeps the database open until the matching releaseReference. */
    public void acquireReference() {
        getWritableDatabase().acquireReference();
    }

    public void releaseReference() {
        getWritableDatabase().releaseReference();
    }

    /** Inserts, or replaces the row with the same key. Returns the row id, or -1. */
    public long save(Object entity) {
        return insert(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Inserts a new row; throws when the key is already stored. Returns the row id. */
    public long insert(Object entity) {
        return insert(entity, SQLiteDatabase.CONFLICT_NONE);
    }

    /** Inserts every entity in one transaction. Returns how many were inserted. */
    public int insert(Collection<?> entities) {
        if (entities == null || entities.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                if (insert(entity, SQLiteDatabase.CONFLICT_NONE) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    private long insert(Object entity, int conflictAlgorithm) {
        if (entity == null) {
            return -1;
        }
        EntityTable table = table(entity.getClass());
        boolean generated = table.lacksGeneratedKey(entity);
        ContentValues values = table.toValues(entity, !generated);
        log("insert into " + table.name + " " + values);
        long rowId = getWritableDatabase().insertWithOnConflict(table.name, null, values, conflictAlgorithm);
        if (generated && rowId != -1) {
            table.setGeneratedKey(entity, rowId);
        }
        return rowId;
    }

    /** Writes every column of the row with this entity's key. Returns the number of rows changed. */
    public int update(Object entity) {
        return update(entity, null);
    }

    public int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = table(entity.getClass());
        StringBuilder sql = new StringBuilder("UPDATE ").append(orClause(conflictAlgorithm)).append(table.name).append(" SET ");
        ArrayList<Object> args = new ArrayList<>();
        for (EntityTable.Property p : table.properties) {
            if (p != table.key) {
                sql.append(args.isEmpty() ? "" : ",").append(p.column).append("=?");
                args.add(p.get(entity));
            }
        }
        sql.append(" WHERE ").append(table.key.column).append("=?");
        args.add(table.key.get(entity));
        return executeUpdateDelete(sql.toString(), args.toArray());
    }

    /** Updates every entity in one transaction. Returns the number of rows changed. */
    public int update(Collection<?> entities) {
        if (entities == null || entities.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                count += update(entity, null);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /** Sets the given columns on every row the where clause matches. Returns the number of rows changed. */
    public int update(WhereBuilder where, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
        EntityTable table = table(where.getTableClass());
        StringBuilder sql = new StringBuilder("UPDATE ").append(orClause(conflictAlgorithm)).append(table.name).append(" SET ");
        ArrayList<Object> args = new ArrayList<>();
        for (Map.Entry<String, Object> entry : columnsValue.getValues().entrySet()) {
            sql.append(args.isEmpty() ? "" : ",").append(entry.getKey()).append("=?");
            args.add(entry.getValue());
        }
        if (args.isEmpty()) {
            return 0;
        }
        String clause = where.getWhere();
        if (!clause.isEmpty()) {
            sql.append(" WHERE ").append(clause);
            for (Object arg : where.getWhereArgs()) {
                args.add(arg);
            }
        }
        return executeUpdateDelete(sql.toString(), args.toArray());
    }

    /** Deletes every row of the entity's table. Returns the number of rows deleted. */
    public int deleteAll(Class<?> type) {
        EntityTable table = table(type);
        log("delete from " + table.name);
        return getWritableDatabase().delete(table.name, "1", null);
    }

    public <T> ArrayList<T> query(Class<T> type) {
        return query(new QueryBuilder<>(type));
    }

    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        EntityTable table = table(builder.getQueryClass());
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = rawQuery(selectSql(table, "*", builder), builder.getWhereBuilder().getWhereArgs());
        try {
            while (cursor.moveToNext()) {
                Object entity = table.newInstance();
                for (EntityTable.Property p : table.properties) {
                    p.read(cursor, entity);
                }
                list.add((T) entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The number of rows the builder's where clause matches (its order and limit apply as in a query). */
    public long queryCount(QueryBuilder<?> builder) {
        EntityTable table = table(builder.getQueryClass());
        String sql = selectSql(table, "COUNT(*)", builder);
        if (builder.getLimit() != null) {
            sql = "SELECT COUNT(*) FROM (" + selectSql(table, "*", builder) + ")";
        }
        Cursor cursor = rawQuery(sql, builder.getWhereBuilder().getWhereArgs());
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private static String selectSql(EntityTable table, String columns, QueryBuilder<?> builder) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ").append(table.name);
        String where = builder.getWhereBuilder().getWhere();
        if (!where.isEmpty()) {
            sql.append(" WHERE ").append(where);
        }
        if (builder.getOrderBy() != null && !"COUNT(*)".equals(columns)) {
            sql.append(" ORDER BY ").append(builder.getOrderBy());
        }
        if (builder.getLimit() != null) {
            sql.append(" LIMIT ").append(builder.getLimit());
        }
        return sql.toString();
    }

    /** Runs a SELECT with its values bound by type (a boolean as 1/0, a null as NULL). */
    private Cursor rawQuery(String sql, Object[] args) {
        log(sql);
        return getWritableDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                EntityTable.bind(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    private int executeUpdateDelete(String sql, Object[] args) {
        log(sql);
        SQLiteStatement statement = getWritableDatabase().compileStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                EntityTable.bind(statement, i + 1, args[i]);
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static String orClause(ConflictAlgorithm conflictAlgorithm) {
        if (conflictAlgorithm == null) {
            return "";
        }
        return conflictAlgorithm == ConflictAlgorithm.Replace ? "OR REPLACE " : "OR FAIL ";
    }

    /** The entity's table, made on first use; columns added to the class since are added to the table. */
    private synchronized EntityTable table(Class<?> type) {
        EntityTable table = EntityTable.of(type);
        if (!readyTables.contains(table.name)) {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL(table.createTableSql());
            Set<String> existing = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + table.name + ")", null);
            try {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(nameIndex));
                }
            } finally {
                cursor.close();
            }
            for (EntityTable.Property p : table.properties) {
                if (!existing.contains(p.column)) {
                    db.execSQL("ALTER TABLE " + table.name + " ADD COLUMN " + p.column + " " + p.sqlType());
                }
            }
            readyTables.add(table.name);
        }
        return table;
    }

    private void log(String message) {
        if (debugged) {
            Log.d(TAG, message);
        }
    }
}
