// Stand-in for LiteOrm's DataBaseConfig (com.litesuits.orm): which database file, its version and its upgrade hook.
package com.litesuits.orm.db;

import android.content.Context;
import android.text.TextUtils;

import com.litesuits.orm.db.assit.SQLiteHelper;

public class DataBaseConfig {
    /** Used when no name is given. */
    public static final String DEFAULT_DB_NAME = "liteorm.db";

    public Context context;
    public String dbName = DEFAULT_DB_NAME;
    public int dbVersion = 1;
    public SQLiteHelper.OnUpdateListener onUpdateListener;

    public DataBaseConfig(Context context, String dbName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!TextUtils.isEmpty(dbName)) {
            this.dbName = dbName;
        }
    }
}
