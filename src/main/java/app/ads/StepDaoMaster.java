/*
 * greenDAO entry point for four step-related tables. It registers their DAO classes, creates or
 * drops all four tables together, and opens StepDaoSession objects that share its database and DAO
 * configs. OpenHelper builds the tables when the database is first created. DevOpenHelper meets
 * any version change by dropping every table and recreating it, which discards the stored rows.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCTargetNoticeDao;
import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCountAchieveDao;
import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCountRecordDao;
import health.steptracker.pedometer.free.stepfunc.stepcore.dao.StepCountTargetDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class StepDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and AbstractDaoMaster; raising it makes DevOpenHelper run
     * onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables already present are left alone; OpenHelper passes false
        // because the database is brand new.
        StepCountRecordDao.createTable(db, ifNotExists);
        StepCountAchieveDao.createTable(db, ifNotExists);
        StepCTargetNoticeDao.createTable(db, ifNotExists);
        StepCountTargetDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        StepCountRecordDao.dropTable(db, ifExists);
        StepCountAchieveDao.dropTable(db, ifExists);
        StepCTargetNoticeDao.dropTable(db, ifExists);
        StepCountTargetDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i(StringCipher.decryptString(""), StringCipher.decryptString(""));
            createAllTables(db, false);
        }
    }

    /**
     * Each registered DAO class gets a DaoConfig in daoConfigMap, which StepDaoSession looks up by
     * class; a DAO left out here would have no config there.
     */
    public StepDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(StepCountRecordDao.class);
        registerDaoClass((Class) StepCountAchieveDao.class);
        registerDaoClass((Class) StepCTargetNoticeDao.class);
        registerDaoClass(StepCountTargetDao.class);
    }

    /**
     * The Session identity scope caches entities per session; the overload below lets callers
     * choose another scope type.
     */
    public StepDaoSession newSession() {
        return new StepDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public StepDaoSession newSession(IdentityScopeType type) {
        return new StepDaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #dropAllTables(Database, boolean)} and afterwards {@link #createAllTables(Database, boolean)}.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i(StringCipher.decryptString(""), StringCipher.decryptString("") + oldVersion + StringCipher.decryptString("") + newVersion + StringCipher.decryptString(""));
            // Drops with ifExists true so a partly missing schema does not fail, then rebuilds
            // through onCreate; the version numbers only go to the log.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
