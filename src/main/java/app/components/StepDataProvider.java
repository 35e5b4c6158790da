package app.components;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import app.ads.DiskImageCache;
import app.ads.ImageCacheDbHelper;
import app.ads.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 历史步数记录提供者
 */
public final class StepDataProvider extends ContentProvider {

    private ImageCacheDbHelper dbHelper;

    private static String authority = StringDecoder.decryptString("");

    private static String baseUri = StringDecoder.decryptString("");

    private final SQLiteDatabase readableDatabase() {
        if (this.dbHelper != null) {
            try {
                return this.dbHelper.getReadableDatabase();
            } catch (SQLiteCantOpenDatabaseException e) {
                e.printStackTrace();
            } catch (SQLiteDiskIOException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    private final SQLiteDatabase writableDatabase() {
        if (this.dbHelper != null) {
            try {
                return this.dbHelper.getWritableDatabase();
            } catch (SQLiteCantOpenDatabaseException e) {
                e.printStackTrace();
            } catch (SQLiteDiskIOException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * 对外部使用该提供者的权限设定，也是对外部使用的查询接口地址标识
     */
    public final static String getAuthority() {
        return authority;
    }

    /**
     * 对外部使用该提供者的查询链接
     */
    public final static String getBaseUri() {
        return baseUri;
    }

    /**
     * 创建数据库帮助类
     */
    @Override
    public boolean onCreate() {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decryptString(""));
        this.dbHelper = new ImageCacheDbHelper(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decryptString(""));
        synchronized (this) {
            SQLiteDatabase it = this.readableDatabase();
            if (it == null) {
                return null;
            }

            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(DiskImageCache.columns.getTableName());
            try {
                return qb.query(it, projection, selection, selectionArgs, null, null, sortOrder);
            } catch (SQLiteException e) {
                return null;
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decryptString(""));
        synchronized (this) {
            SQLiteDatabase it = this.writableDatabase();
            long result = -1L;
            if (it != null) {
                try {
                    result = it.insert(DiskImageCache.columns.getTableName(), null, values);
                } catch (SQLiteException e) {
                    // the row id stays -1 when the insert fails
                }
            }

            return Uri.parse(getBaseUri() + "/" + result);
        }
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decryptString(""));
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decryptString(""));
        synchronized (this) {
            SQLiteDatabase it = this.writableDatabase();
            if (it == null) {
                return 0;
            }

            try {
                return it.delete(DiskImageCache.columns.getTableName(), selection, selectionArgs);
            } catch (SQLiteException e) {
                return 0;
            }
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decryptString(""));
        synchronized (this) {
            SQLiteDatabase it = this.writableDatabase();
            if (it == null) {
                return 0;
            }

            try {
                return it.update(DiskImageCache.columns.getTableName(), values, selection, selectionArgs);
            } catch (SQLiteException e) {
                return 0;
            }
        }
    }

    public final static UriFactory factory = new UriFactory(null);

    static {
        authority = StringDecoder.decryptString("");
        baseUri = StringDecoder.decryptString("");
    }

    public final static class UriFactory {
        /**
         * 历史步数记录外部访问入口
         *
         * @return 历史记录访问链接
         */
        public final Uri buildUri(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
            Uri uri = Uri.parse((StringDecoder.decryptString("") + context.getPackageName()) + StringDecoder.decryptString("") + getAuthority() + StringDecoder.decryptString("") + getBaseUri());
            Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decryptString(""));
            return uri;
        }

        public UriFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private UriFactory() {
        }
    }
}
