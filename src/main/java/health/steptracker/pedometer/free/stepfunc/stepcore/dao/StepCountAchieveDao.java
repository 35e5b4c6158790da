/*
 * greenDAO mapping between AchievementRecord objects and a four-column table of id, stepAchive,
 * achiveDate and achiveTime. Each Properties ordinal is used as the column's cursor offset from
 * the row start and, plus one, as its bind index. The typed helpers do the work: bindStatement
 * fills insert and update statements, readEntityAt and readEntityFields turn cursor rows into
 * records, and assignKey copies the inserted row id back. The AbstractDao overrides only cast and
 * forward to these helpers. The table name, column names and DDL text come from
 * StringDecryptor.decryptString.
 */
package health.steptracker.pedometer.free.stepfunc.stepcore.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.ads.AchievementRecord;
import app.ads.StepDaoSession;
import app.ads.StringDecryptor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StepCountAchieveDao extends AbstractDao {
    public static final String TABLENAME = StringDecryptor.decryptString("");

    /**
     * Only id is the primary key. The ordinal order here is the one that both bind methods and
     * both read methods follow.
     */
    public static class Properties {
        public static final Property id = new Property(0, Long.class, StringDecryptor.decryptString(""), true, StringDecryptor.decryptString(""));
        public static final Property stepAchive = new Property(1, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property achiveDate = new Property(2, String.class, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        /**
         * stepAchive and achiveTime are primitive, so they are always bound and never read as
         * null; id and achiveDate are nullable.
         */
        public static final Property achiveTime = new Property(3, Long.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(SQLiteStatement sQLiteStatement, Object entity) {
        bindStatement(sQLiteStatement, (AchievementRecord) entity);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object getKey(Object entity) {
        return keyOf((AchievementRecord) entity);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(Object entity) {
        return hasKeyValue((AchievementRecord) entity);
    }

    /**
     * Returning true allows greenDAO to update and refresh records already loaded.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object readEntity(Cursor cursor, int offset) {
        return readEntityAt(cursor, offset);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object readKey(Cursor cursor, int offset) {
        return readKeyValue(cursor, offset);
    }

    /**
     * After an insert, greenDAO passes the new row id here, and it is stored as the record's id.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return assignKey((AchievementRecord) entity, rowId);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(DatabaseStatement databaseStatement, Object entity) {
        bindStatement(databaseStatement, (AchievementRecord) entity);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntityFields(cursor, (AchievementRecord) entity, offset);
    }

    public StepCountAchieveDao(DaoConfig daoConfig, StepDaoSession stepDaoSession) {
        super(daoConfig, stepDaoSession);
    }

    /**
     * Concatenates three decrypted pieces. The middle one is used only when ifNotExists is true
     * and is otherwise "".
     */
    public static void createTable(Database database, boolean ifNotExists) {
        String constraint = ifNotExists ? StringDecryptor.decryptString("") : "";
        database.execSQL(StringDecryptor.decryptString("") + constraint + StringDecryptor.decryptString(""));
    }

    /**
     * The drop statement follows the same pattern, with ifExists selecting the optional middle
     * piece.
     */
    public static void dropTable(Database database, boolean ifExists) {
        database.execSQL(new StringBuilder().append(StringDecryptor.decryptString("")).append(ifExists ? StringDecryptor.decryptString("") : "").append(StringDecryptor.decryptString("")).toString());
    }

    /**
     * Bindings are cleared before binding, so a record with a null id or achiveDate leaves that
     * slot unbound, which SQLite reads as NULL, rather than reusing an earlier value. Slots 1 to 4
     * are the ordinals 0 to 3 plus one.
     */
    protected final void bindStatement(DatabaseStatement databaseStatement, AchievementRecord achievementRecord) {
        databaseStatement.clearBindings();
        Long id = achievementRecord.getId();
        if (id != null) {
            databaseStatement.bindLong(1, id.longValue());
        }
        databaseStatement.bindLong(2, achievementRecord.getStepAchive());
        String achiveDate = achievementRecord.getAchiveDate();
        if (achiveDate != null) {
            databaseStatement.bindString(3, achiveDate);
        }
        databaseStatement.bindLong(4, achievementRecord.getAchiveTime());
    }

    /**
     * With offset 5, the key is read from column 5; a SQL NULL there gives null.
     */
    public Long readKeyValue(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * With offset 5, id, stepAchive, achiveDate and achiveTime are read from columns 5, 6, 7 and
     * 8. Only id and achiveDate check for NULL.
     */
    public AchievementRecord readEntityAt(Cursor cursor, int offset) {
        AchievementRecord achievementRecord = new AchievementRecord(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getInt(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.getLong(offset + 3));
        return achievementRecord;
    }

    /**
     * Sets the id on the record and returns it, so the inserted object can be updated or deleted
     * by key later.
     */
    protected final Long assignKey(AchievementRecord achievementRecord, long rowId) {
        achievementRecord.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Mirrors the DatabaseStatement binding above, and the two must stay in step.
     */
    protected final void bindStatement(SQLiteStatement sQLiteStatement, AchievementRecord achievementRecord) {
        sQLiteStatement.clearBindings();
        Long id = achievementRecord.getId();
        if (id != null) {
            sQLiteStatement.bindLong(1, id.longValue());
        }
        sQLiteStatement.bindLong(2, achievementRecord.getStepAchive());
        String achiveDate = achievementRecord.getAchiveDate();
        if (achiveDate != null) {
            sQLiteStatement.bindString(3, achiveDate);
        }
        sQLiteStatement.bindLong(4, achievementRecord.getAchiveTime());
    }

    /**
     * Overwrites every field of an existing record, using the same offsets as readEntityAt.
     */
    public void readEntityFields(Cursor cursor, AchievementRecord achievementRecord, int offset) {
        achievementRecord.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        achievementRecord.setStepAchive(cursor.getInt(offset + 1));
        achievementRecord.setAchiveDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        achievementRecord.setAchiveTime(cursor.getLong(offset + 3));
    }

    /**
     * Gives null for a null record instead of throwing.
     */
    public Long keyOf(AchievementRecord achievementRecord) {
        if (achievementRecord != null) {
            return achievementRecord.getId();
        }
        return null;
    }

    /**
     * Calls getId without a null check, so a non-null record is required. A record that has never
     * been inserted or loaded with an id reports false.
     */
    public boolean hasKeyValue(AchievementRecord achievementRecord) {
        return achievementRecord.getId() != null;
    }
}
