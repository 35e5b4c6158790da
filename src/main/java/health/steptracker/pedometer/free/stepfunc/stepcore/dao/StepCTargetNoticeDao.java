package health.steptracker.pedometer.free.stepfunc.stepcore.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.ads.StepCTargetNotice;
import app.ads.StepDaoSession;
import app.ads.StringDecryptor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StepCTargetNoticeDao extends AbstractDao {
    public static final String TABLENAME = StringDecryptor.decryptString("");

    public static class Properties {
        public static final Property id = new Property(0, Long.class, StringDecryptor.decryptString(""), true, StringDecryptor.decryptString(""));
        public static final Property type = new Property(1, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property content = new Property(2, String.class, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property time = new Property(3, Long.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(SQLiteStatement sQLiteStatement, Object obj) {
        bindStatement(sQLiteStatement, (StepCTargetNotice) obj);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object getKey(Object obj) {
        return keyOf((StepCTargetNotice) obj);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(Object obj) {
        return hasKeyValue((StepCTargetNotice) obj);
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
        return assignKey((StepCTargetNotice) obj, j);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(DatabaseStatement databaseStatement, Object obj) {
        bindStatement(databaseStatement, (StepCTargetNotice) obj);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, Object obj, int i) {
        readEntityFields(cursor, (StepCTargetNotice) obj, i);
    }

    public StepCTargetNoticeDao(DaoConfig daoConfig, StepDaoSession stepDaoSession) {
        super(daoConfig, stepDaoSession);
    }

    public static void createTable(Database database, boolean z) {
        String strDecryptString = z ? StringDecryptor.decryptString("") : "";
        database.execSQL(StringDecryptor.decryptString("") + strDecryptString + StringDecryptor.decryptString(""));
    }

    public static void dropTable(Database database, boolean z) {
        database.execSQL(new StringBuilder().append(StringDecryptor.decryptString("")).append(z ? StringDecryptor.decryptString("") : "").append(StringDecryptor.decryptString("")).toString());
    }

    protected final void bindStatement(DatabaseStatement databaseStatement, StepCTargetNotice stepCTargetNotice) {
        databaseStatement.clearBindings();
        Long id = stepCTargetNotice.getId();
        if (id != null) {
            databaseStatement.bindLong(1, id.longValue());
        }
        databaseStatement.bindLong(2, stepCTargetNotice.getType());
        String content = stepCTargetNotice.getContent();
        if (content != null) {
            databaseStatement.bindString(3, content);
        }
        databaseStatement.bindLong(4, stepCTargetNotice.getTime());
    }

    public Long readKeyValue(Cursor cursor, int i) {
        int i2 = i + 0;
        return cursor.isNull(i2) ? null : Long.valueOf(cursor.getLong(i2));
    }

    public StepCTargetNotice readEntityAt(Cursor cursor, int i) {
        int i2 = i + 0;
        int i3 = i + 2;
        StepCTargetNotice stepCTargetNotice = new StepCTargetNotice(cursor.isNull(i2) ? null : Long.valueOf(cursor.getLong(i2)), cursor.getInt(i + 1), cursor.isNull(i3) ? null : cursor.getString(i3), cursor.getLong(i + 3));
        return stepCTargetNotice;
    }

    protected final Long assignKey(StepCTargetNotice stepCTargetNotice, long j) {
        stepCTargetNotice.setId(Long.valueOf(j));
        return Long.valueOf(j);
    }

    protected final void bindStatement(SQLiteStatement sQLiteStatement, StepCTargetNotice stepCTargetNotice) {
        sQLiteStatement.clearBindings();
        Long id = stepCTargetNotice.getId();
        if (id != null) {
            sQLiteStatement.bindLong(1, id.longValue());
        }
        sQLiteStatement.bindLong(2, stepCTargetNotice.getType());
        String content = stepCTargetNotice.getContent();
        if (content != null) {
            sQLiteStatement.bindString(3, content);
        }
        sQLiteStatement.bindLong(4, stepCTargetNotice.getTime());
    }

    public void readEntityFields(Cursor cursor, StepCTargetNotice stepCTargetNotice, int i) {
        int i2 = i + 0;
        stepCTargetNotice.setId(cursor.isNull(i2) ? null : Long.valueOf(cursor.getLong(i2)));
        stepCTargetNotice.setType(cursor.getInt(i + 1));
        int i3 = i + 2;
        stepCTargetNotice.setContent(cursor.isNull(i3) ? null : cursor.getString(i3));
        stepCTargetNotice.setTime(cursor.getLong(i + 3));
    }

    public Long keyOf(StepCTargetNotice stepCTargetNotice) {
        if (stepCTargetNotice != null) {
            return stepCTargetNotice.getId();
        }
        return null;
    }

    public boolean hasKeyValue(StepCTargetNotice stepCTargetNotice) {
        return stepCTargetNotice.getId() != null;
    }
}
