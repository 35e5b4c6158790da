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

    public static class Properties {
        public static final Property id = new Property(0, Long.class, StringDecryptor.decryptString(""), true, StringDecryptor.decryptString(""));
        public static final Property stepAchive = new Property(1, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property achiveDate = new Property(2, String.class, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property achiveTime = new Property(3, Long.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(SQLiteStatement sQLiteStatement, Object obj) {
        bindStatement(sQLiteStatement, (AchievementRecord) obj);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object getKey(Object obj) {
        return keyOf((AchievementRecord) obj);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(Object obj) {
        return hasKeyValue((AchievementRecord) obj);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object readEntity(Cursor cursor, int i) {
        return readEntityAt(cursor, i);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object readKey(Cursor cursor, int i) {
        return readKeyValue(cursor, i);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object updateKeyAfterInsert(Object obj, long j) {
        return assignKey((AchievementRecord) obj, j);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(DatabaseStatement databaseStatement, Object obj) {
        bindStatement(databaseStatement, (AchievementRecord) obj);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, Object obj, int i) {
        readEntityFields(cursor, (AchievementRecord) obj, i);
    }

    public StepCountAchieveDao(DaoConfig daoConfig, StepDaoSession stepDaoSession) {
        super(daoConfig, stepDaoSession);
    }

    public static void createTable(Database database, boolean z) {
        String strDecryptString = z ? StringDecryptor.decryptString("") : "";
        database.execSQL(StringDecryptor.decryptString("") + strDecryptString + StringDecryptor.decryptString(""));
    }

    public static void dropTable(Database database, boolean z) {
        database.execSQL(new StringBuilder().append(StringDecryptor.decryptString("")).append(z ? StringDecryptor.decryptString("") : "").append(StringDecryptor.decryptString("")).toString());
    }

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

    public Long readKeyValue(Cursor cursor, int i) {
        int i2 = i + 0;
        return cursor.isNull(i2) ? null : Long.valueOf(cursor.getLong(i2));
    }

    public AchievementRecord readEntityAt(Cursor cursor, int i) {
        int i2 = i + 0;
        int i3 = i + 2;
        AchievementRecord achievementRecord = new AchievementRecord(cursor.isNull(i2) ? null : Long.valueOf(cursor.getLong(i2)), cursor.getInt(i + 1), cursor.isNull(i3) ? null : cursor.getString(i3), cursor.getLong(i + 3));
        return achievementRecord;
    }

    protected final Long assignKey(AchievementRecord achievementRecord, long j) {
        achievementRecord.setId(Long.valueOf(j));
        return Long.valueOf(j);
    }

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

    public void readEntityFields(Cursor cursor, AchievementRecord achievementRecord, int i) {
        int i2 = i + 0;
        achievementRecord.setId(cursor.isNull(i2) ? null : Long.valueOf(cursor.getLong(i2)));
        achievementRecord.setStepAchive(cursor.getInt(i + 1));
        int i3 = i + 2;
        achievementRecord.setAchiveDate(cursor.isNull(i3) ? null : cursor.getString(i3));
        achievementRecord.setAchiveTime(cursor.getLong(i + 3));
    }

    public Long keyOf(AchievementRecord achievementRecord) {
        if (achievementRecord != null) {
            return achievementRecord.getId();
        }
        return null;
    }

    public boolean hasKeyValue(AchievementRecord achievementRecord) {
        return achievementRecord.getId() != null;
    }
}
