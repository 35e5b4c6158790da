/*
 * Process-wide wrapper around a LiteOrm single-instance database. init stores the context and
 * opens the database at version 3, with this class as the upgrade listener. getLiteOrm tries to
 * open it again while it is still null. The save, update and query helpers catch every exception,
 * print it and carry on, so callers see a failure only as a null query result.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.List;

public class DatabaseHelper2 implements SQLiteHelper.OnUpdateListener {
    private static final String DB_NAME = StringDecryptor.decryptString("");
    /**
     * volatile makes the double-checked locking in getInstance hand a fully built instance to
     * other threads.
     */
    private static volatile DatabaseHelper2 instance = null;
    /**
     * Static, so the database is opened once and shared even if init runs again.
     */
    private static LiteOrm liteOrm;
    private Context context;

    public static DatabaseHelper2 getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper2.class) {
                if (instance == null) {
                    instance = new DatabaseHelper2();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        this.initLiteOrm(context);
    }

    private void initLiteOrm(Context context) {
        if (context == null) return;
        if (liteOrm == null) {
            // The config is built from the application context, not from the context passed in.
            DataBaseConfig config = new DataBaseConfig(context.getApplicationContext(), DB_NAME);
            config.dbVersion = 3;
            config.onUpdateListener = this;
            try {
                liteOrm = LiteOrm.newSingleInstance(config);
                liteOrm.setDebugged(false);
            } catch (SQLiteDatabaseLockedException sqLiteDatabaseLockedException) {
                // If the database is locked, liteOrm stays null and the next getLiteOrm call tries
                // again.
                sqLiteDatabaseLockedException.printStackTrace();
            }
        }
    }

    public LiteOrm getLiteOrm() {
        if (liteOrm == null) {
            this.initLiteOrm(this.context);
        }
        return liteOrm;
    }

    public <T> void save2(T t) {
        try {
            this.getLiteOrm().save(t);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public <T> void update2(T t) {
        try {
            // Conflicting rows are replaced instead of failing the update.
            this.getLiteOrm().update(t, ConflictAlgorithm.Replace);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public <T> List<T> queryAll(Class<T> cls) {
        List list = null;
        try {
            list = this.getLiteOrm().query(cls);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Returns null, not an empty list, when the query throws.
        return list;
    }

    public <T> List<T> queryWhere(Class<T> cls, String where, Object... args) {
        List list = null;

        try {
            list = this.getLiteOrm().query(new QueryBuilder<T>(cls).where(where + StringDecryptor.decryptString(""), args));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return list;

    }

    @Override
    public void onUpdate(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
