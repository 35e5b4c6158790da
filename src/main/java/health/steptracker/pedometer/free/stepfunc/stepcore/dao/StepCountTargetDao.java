/*
 * Maps TaskEnergyItem2 objects to a four-column SQLite table for greenDAO, keyed by the nullable
 * Long TaskId. The Properties ordinals 0 to 3 tie statement parameter ordinal+1 in bindValues to
 * cursor column offset+ordinal in readKey and readEntity. After an insert, updateKeyAfterInsert
 * writes the generated row id back into TaskId. Table and column names, and the DDL pieces joined
 * in createTable and dropTable, come from StringDecryptor.decryptString.
 */
package health.steptracker.pedometer.free.stepfunc.stepcore.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.ads.StepDaoSession;
import app.ads.StringDecryptor;
import app.ads.TaskEnergyItem2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StepCountTargetDao extends AbstractDao<TaskEnergyItem2, Long> {
    public static final String TABLENAME = StringDecryptor.decryptString("");

    /**
     * TaskId is the only primary-key property; Score, Rank and Energy are primitive ints and are
     * never treated as null.
     */
    public static class Properties {
        public static final Property TaskId = new Property(0, Long.class, StringDecryptor.decryptString(""), true, StringDecryptor.decryptString(""));
        public static final Property Score = new Property(1, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property Rank = new Property(2, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property Energy = new Property(3, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
    }

    public StepCountTargetDao(DaoConfig config, StepDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The optional fragment goes between the two fixed parts only when ifNotExists is true.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? StringDecryptor.decryptString("") : "";
        db.execSQL(StringDecryptor.decryptString("") + constraint + StringDecryptor.decryptString(""));
    }

    /**
     * The optional fragment is included only when ifExists is true.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL(StringDecryptor.decryptString("") + (ifExists ? StringDecryptor.decryptString("") : "") + StringDecryptor.decryptString(""));
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskEnergyItem2 entity) {
        // A null TaskId leaves parameter 1 unbound, and clearing first keeps an earlier entity's
        // id from remaining bound in its place.
        stmt.clearBindings();
        Long TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindLong(1, TaskId.longValue());
        }
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getRank());
        stmt.bindLong(4, entity.getEnergy());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskEnergyItem2 entity) {
        stmt.clearBindings();
        Long TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindLong(1, TaskId.longValue());
        }
        stmt.bindLong(2, entity.getScore());
        stmt.bindLong(3, entity.getRank());
        stmt.bindLong(4, entity.getEnergy());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        int i = offset + 0;
        if (cursor.isNull(i)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(i));
    }

    @Override
    public TaskEnergyItem2 readEntity(Cursor cursor, int offset) {
        int i = offset + 0;
        return new TaskEnergyItem2(cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i)), cursor.getInt(offset + 1), cursor.getInt(offset + 2), cursor.getInt(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, TaskEnergyItem2 entity, int offset) {
        int i = offset + 0;
        entity.setTaskId(cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i)));
        entity.setScore(cursor.getInt(offset + 1));
        entity.setRank(cursor.getInt(offset + 2));
        entity.setEnergy(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TaskEnergyItem2 entity, long rowId) {
        entity.setTaskId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(TaskEnergyItem2 entity) {
        if (entity != null) {
            return entity.getTaskId();
        }
        return null;
    }

    @Override
    public boolean hasKey(TaskEnergyItem2 entity) {
        return entity.getTaskId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
