/*
 * greenDAO mapping between StepCTargetNotice objects and rows of a four-column table: id, type,
 * content and time. Properties fixes each column's ordinal, which is both its cursor offset from
 * the row start and, plus one, its statement bind index. The AbstractDao overrides cast the
 * untyped entity and forward to typed helpers: bindStatement for writes, readEntityAt and
 * readEntityFields for reads, and assignKey after an insert. The table name, column names and the
 * create and drop SQL all come from StringDecryptor.decryptString.
 */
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

    /**
     * Ordinals 0 to 3 must match the cursor offsets in the read methods and the bind indices in
     * bindStatement. Only id is flagged as the primary key.
     */
    public static class Properties {
        public static final Property id = new Property(0, Long.class, StringDecryptor.decryptString(""), true, StringDecryptor.decryptString(""));
        public static final Property type = new Property(1, Integer.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        public static final Property content = new Property(2, String.class, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
        /**
         * type and time are primitive, so unlike id and content they are always bound and read
         * without null checks.
         */
        public static final Property time = new Property(3, Long.TYPE, StringDecryptor.decryptString(""), false, StringDecryptor.decryptString(""));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(SQLiteStatement sQLiteStatement, Object entity) {
        bindStatement(sQLiteStatement, (StepCTargetNotice) entity);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Object getKey(Object entity) {
        return keyOf((StepCTargetNotice) entity);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(Object entity) {
        return hasKeyValue((StepCTargetNotice) entity);
    }

    /**
     * Returning true lets greenDAO update and refresh loaded instances of this entity.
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
     * greenDAO calls this after an insert with the new row id, which then becomes the entity's id.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return assignKey((StepCTargetNotice) entity, rowId);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void bindValues(DatabaseStatement databaseStatement, Object entity) {
        bindStatement(databaseStatement, (StepCTargetNotice) entity);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, Object entity, int offset) {
        readEntityFields(cursor, (StepCTargetNotice) entity, offset);
    }

    public StepCTargetNoticeDao(DaoConfig daoConfig, StepDaoSession stepDaoSession) {
        super(daoConfig, stepDaoSession);
    }

    /**
     * Builds the statement from three decrypted parts. With ifNotExists false, the middle part is
     * "", so only the first and last parts are joined.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        String constraint = ifNotExists ? StringDecryptor.decryptString("") : "";
        database.execSQL(StringDecryptor.decryptString("") + constraint + StringDecryptor.decryptString(""));
    }

    /**
     * Same three-part shape as createTable, with ifExists choosing the optional middle part.
     */
    public static void dropTable(Database database, boolean ifExists) {
        database.execSQL(new StringBuilder().append(StringDecryptor.decryptString("")).append(ifExists ? StringDecryptor.decryptString("") : "").append(StringDecryptor.decryptString("")).toString());
    }

    /**
     * clearBindings runs first, so a null id or content leaves that parameter unbound, and SQLite
     * treats it as NULL instead of keeping a value from an earlier bind. Bind indices are 1-based:
     * the property ordinal plus one.
     */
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

    /**
     * The key is the column at offset; a SQL NULL gives a null key rather than 0.
     */
    public Long readKeyValue(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Reads offsets offset to offset+3 in ordinal order. Only id and content are checked for NULL;
     * type and time are read directly as int and long.
     */
    public StepCTargetNotice readEntityAt(Cursor cursor, int offset) {
        StepCTargetNotice stepCTargetNotice = new StepCTargetNotice(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.getInt(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.getLong(offset + 3));
        return stepCTargetNotice;
    }

    /**
     * Writes the row id into the entity as well as returning it, so the caller's object carries
     * its key after the insert.
     */
    protected final Long assignKey(StepCTargetNotice stepCTargetNotice, long rowId) {
        stepCTargetNotice.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Same binding as the DatabaseStatement version above. Both must change together if a column
     * is added or reordered.
     */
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

    /**
     * Fills an existing entity in place, using the same offsets as readEntityAt.
     */
    public void readEntityFields(Cursor cursor, StepCTargetNotice stepCTargetNotice, int offset) {
        stepCTargetNotice.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        stepCTargetNotice.setType(cursor.getInt(offset + 1));
        stepCTargetNotice.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        stepCTargetNotice.setTime(cursor.getLong(offset + 3));
    }

    /**
     * A null entity yields null rather than an exception.
     */
    public Long keyOf(StepCTargetNotice stepCTargetNotice) {
        if (stepCTargetNotice != null) {
            return stepCTargetNotice.getId();
        }
        return null;
    }

    /**
     * Unlike keyOf, this calls getId directly, so the entity must be non-null. It returns true
     * once an id has been set, for example by assignKey.
     */
    public boolean hasKeyValue(StepCTargetNotice stepCTargetNotice) {
        return stepCTargetNotice.getId() != null;
    }
}
