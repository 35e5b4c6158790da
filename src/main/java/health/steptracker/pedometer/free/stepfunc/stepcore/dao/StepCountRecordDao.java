/*
 * Maps StepRecord objects to rows of one SQLite table for greenDAO, using a Long id as the key.
 * Properties fixes nine columns by ordinal 0 to 8, and the rest of the class relies on that order.
 * bindValues writes each field into statement parameter ordinal+1, while readKey and both
 * readEntity methods read column offset+ordinal back from a Cursor. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity so that getKey and hasKey see it.
 * createTable and dropTable build their SQL by joining strings returned by
 * StringDecryptor.decryptString, so the table name and schema are not written out in this class.
 */
package health.steptracker.pedometer.free.stepfunc.stepcore.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.ads.StepDaoSession;
import app.ads.StepRecord;
import app.ads.StringDecryptor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StepCountRecordDao extends AbstractDao<StepRecord, Long> {
    /**
     * Table name used by greenDAO for this entity; like the column names below, it comes from
     * StringDecryptor at class load.
     */
    public static final String TABLENAME = StringDecryptor.decryptString("");

    /**
     * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
     * column name; only Id is flagged as the key, and the ordinals must match the bind and cursor
     * positions used below.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, StringDecryptor.decryptString(""), true, StringDecryptor.decryptString(""));
        public static final Property RecordDate = new Property(1, String.class, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        /**
         * Long.TYPE, Integer.TYPE and Float.TYPE mean primitive fields, so these columns are bound
         * and read without any null checks, unlike Id and RecordDate.
         */
        public static final Property LastRecordTime = new Property(2, Long.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property TotalStep = new Property(3, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property Calories = new Property(4, Float.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property Distance = new Property(5, Float.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property ActiveTime = new Property(6, Long.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property TargetStep = new Property(7, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property WeekSort = new Property(8, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
    }

    public StepCountRecordDao(DaoConfig config, StepDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The middle fragment is added only when ifNotExists is true, giving prefix + optional clause
     * + remainder as one statement.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? StringDecryptor.decryptString("") : "";
        db.execSQL(StringDecryptor.decryptString("") + constraint + StringDecryptor.decryptString(""));
    }

    /**
     * Same three-part join as createTable, with the optional clause included only when ifExists is
     * true.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL(StringDecryptor.decryptString("") + (ifExists ? StringDecryptor.decryptString("") : "") + StringDecryptor.decryptString(""));
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepRecord entity) {
        // Clearing first matters because a null Id or RecordDate skips its bind; without the
        // clear, a reused statement would keep the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id.longValue());
        }
        String RecordDate = entity.getRecordDate();
        if (RecordDate != null) {
            stmt.bindString(2, RecordDate);
        }
        stmt.bindLong(3, entity.getLastRecordTime());
        stmt.bindLong(4, entity.getTotalStep());
        // Calories and distance are floats and are widened to double for binding.
        stmt.bindDouble(5, entity.getCalories());
        stmt.bindDouble(6, entity.getDistance());
        stmt.bindLong(7, entity.getActiveTime());
        stmt.bindLong(8, entity.getTargetStep());
        stmt.bindLong(9, entity.getWeekSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepRecord entity) {
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id.longValue());
        }
        String RecordDate = entity.getRecordDate();
        if (RecordDate != null) {
            stmt.bindString(2, RecordDate);
        }
        stmt.bindLong(3, entity.getLastRecordTime());
        stmt.bindLong(4, entity.getTotalStep());
        stmt.bindDouble(5, entity.getCalories());
        stmt.bindDouble(6, entity.getDistance());
        stmt.bindLong(7, entity.getActiveTime());
        stmt.bindLong(8, entity.getTargetStep());
        stmt.bindLong(9, entity.getWeekSort());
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
    public StepRecord readEntity(Cursor cursor, int offset) {
        int idIndex = offset + 0;
        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
        int recordDateIndex = offset + 1;
        String recordDate = cursor.isNull(recordDateIndex) ? null : cursor.getString(recordDateIndex);
        long lastRecordTime = cursor.getLong(offset + 2);
        int totalStep = cursor.getInt(offset + 3);
        float calories = cursor.getFloat(offset + 4);
        float distance = cursor.getFloat(offset + 5);
        long activeTime = cursor.getLong(offset + 6);
        int weekSortIndex = offset + 8;
        // Arguments 8 and 9 are TargetStep (offset+7) and WeekSort (offset+8); swapping them would
        // silently mix up the two ints.
        StepRecord stepRecord = new StepRecord(id, recordDate, lastRecordTime, totalStep, calories, distance, activeTime, cursor.getInt(offset + 7), cursor.getInt(weekSortIndex));
        return stepRecord;
    }

    @Override
    public void readEntity(Cursor cursor, StepRecord entity, int offset) {
        int i = offset + 0;
        entity.setId(cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i)));
        int recordDateIndex = offset + 1;
        entity.setRecordDate(cursor.isNull(recordDateIndex) ? null : cursor.getString(recordDateIndex));
        entity.setLastRecordTime(cursor.getLong(offset + 2));
        entity.setTotalStep(cursor.getInt(offset + 3));
        entity.setCalories(cursor.getFloat(offset + 4));
        entity.setDistance(cursor.getFloat(offset + 5));
        entity.setActiveTime(cursor.getLong(offset + 6));
        entity.setTargetStep(cursor.getInt(offset + 7));
        entity.setWeekSort(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(StepRecord entity, long rowId) {
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(StepRecord entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override
    public boolean hasKey(StepRecord entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
