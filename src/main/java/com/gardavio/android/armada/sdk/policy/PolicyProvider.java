package com.gardavio.android.armada.sdk.policy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import app.ads.EventTracker;
import app.ads.AdSdk;
import app.ads.Decryptor;
import app.ads.DatabaseHelper;
import app.ads.EventType;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyProvider extends ContentProvider {

    private DatabaseHelper dbHelper;

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, Decryptor.decryptString(""));
        String path = uri.getPath();
        SQLiteDatabase db = openWritableDatabase();
        String tableName = tableForPath(path);
        long rid = -1;
        if (tableName != null && db != null) {
            try {
                rid = db.insert(tableName, null, values);
            } catch (SQLException e) {
                e.printStackTrace();
                Map logs = (Map) (new HashMap());
                String key = Decryptor.decryptString("");
                String v = e.getClass().getSimpleName();
                Intrinsics.checkNotNullExpressionValue(v, Decryptor.decryptString(""));
                logs.put(key, v);
                String messageKey = Decryptor.decryptString("");
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }

                logs.put(messageKey, message);
                EventTracker analyticsListener = AdSdk.analyticsListener;
                if (analyticsListener != null) {
                    analyticsListener.trackEvent(Decryptor.decryptString(""), logs);
                }
                rid = -1;
            }
        }

        return Uri.parse(path + '/' + rid);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, Decryptor.decryptString(""));
        String path = uri.getPath();
        SQLiteDatabase db = openReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String str = tableForPath(path);
        if (db != null && str != null) {
            try {
                qb.setTables(str);
                return qb.query(db, projection, selection, selectionArgs, (String) null, (String) null, sortOrder);
            } catch (SQLiteException e) {
                Map logs = (Map) (new HashMap());
                String key = Decryptor.decryptString("");
                String v = e.getClass().getSimpleName();
                Intrinsics.checkNotNullExpressionValue(v, Decryptor.decryptString(""));
                logs.put(key, v);
                String messageKey = Decryptor.decryptString("");
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }

                logs.put(messageKey, message);
                EventTracker analyticsListener = AdSdk.analyticsListener;
                if (analyticsListener != null) {
                    analyticsListener.trackEvent(Decryptor.decryptString(""), logs);
                }
            }
        }

        return null;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, Decryptor.decryptString(""));
        String path = uri.getPath();
        SQLiteDatabase db = openWritableDatabase();
        String table = tableForPath(path);
        if (db != null && table != null) {
            try {
                return db.update(table, values, selection, selectionArgs);
            } catch (SQLException e) {
                e.printStackTrace();
                Map logs = (Map) (new HashMap());
                String key = Decryptor.decryptString("");
                String v = e.getClass().getSimpleName();
                Intrinsics.checkNotNullExpressionValue(v, Decryptor.decryptString(""));
                logs.put(key, v);
                String messageKey = Decryptor.decryptString("");
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }

                logs.put(messageKey, message);
                EventTracker analyticsListener = AdSdk.analyticsListener;
                if (analyticsListener != null) {
                    analyticsListener.trackEvent(Decryptor.decryptString(""), logs);
                }
            }
        }

        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, Decryptor.decryptString(""));
        String path = uri.getPath();
        SQLiteDatabase db = openWritableDatabase();
        String table = tableForPath(path);
        if (db != null && table != null) {
            try {
                return db.delete(table, selection, selectionArgs);
            } catch (SQLException e) {
                e.printStackTrace();
                Map logs = (Map) (new HashMap());
                String key = Decryptor.decryptString("");
                String v = e.getClass().getSimpleName();
                Intrinsics.checkNotNullExpressionValue(v, Decryptor.decryptString(""));
                logs.put(key, v);
                String messageKey = Decryptor.decryptString("");
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }

                logs.put(messageKey, message);
                EventTracker analyticsListener = AdSdk.analyticsListener;
                if (analyticsListener != null) {
                    analyticsListener.trackEvent(Decryptor.decryptString(""), logs);
                }
            }
        }

        return 0;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, Decryptor.decryptString(""));
        return null;
    }

    private final SQLiteDatabase openReadableDatabase() {
        try {
            DatabaseHelper helper = dbHelper;
            return helper != null ? helper.getReadableDatabase() : null;
        } catch (SQLiteCantOpenDatabaseException e1) {
            e1.printStackTrace();
            Map logs = (Map) (new HashMap());
            String key = Decryptor.decryptString("");
            String v = e1.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(v, Decryptor.decryptString(""));
            logs.put(key, v);
            String messageKey = Decryptor.decryptString("");
            String message = e1.getMessage();
            if (message == null) {
                message = "";
            }

            logs.put(messageKey, message);
            EventTracker analyticsListener = AdSdk.analyticsListener;
            if (analyticsListener != null) {
                analyticsListener.trackEvent(Decryptor.decryptString(""), logs);
            }
        } catch (SQLiteDiskIOException e2) {
            e2.printStackTrace();
            Map logs = (Map) (new HashMap());
            String key = Decryptor.decryptString("");
            String v = e2.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(v, Decryptor.decryptString(""));
            logs.put(key, v);
            String messageKey = Decryptor.decryptString("");
            String message = e2.getMessage();
            if (message == null) {
                message = "";
            }

            logs.put(messageKey, message);
            EventTracker analyticsListener = AdSdk.analyticsListener;
            if (analyticsListener != null) {
                analyticsListener.trackEvent(Decryptor.decryptString(""), logs);
            }
        }
        return null;
    }

    private final SQLiteDatabase openWritableDatabase() {
        try {
            DatabaseHelper helper = dbHelper;
            return helper != null ? helper.getWritableDatabase() : null;
        } catch (SQLiteCantOpenDatabaseException e1) {
            e1.printStackTrace();
            Map logs = (Map) (new HashMap());
            String key = Decryptor.decryptString("");
            String v = e1.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(v, Decryptor.decryptString(""));
            logs.put(key, v);
            String messageKey = Decryptor.decryptString("");
            String message = e1.getMessage();
            if (message == null) {
                message = "";
            }

            logs.put(messageKey, message);
            EventTracker analyticsListener = AdSdk.analyticsListener;
            if (analyticsListener != null) {
                analyticsListener.trackEvent(Decryptor.decryptString(""), logs);
            }
        } catch (SQLiteDiskIOException e2) {
            e2.printStackTrace();
            Map logs = (Map) (new HashMap());
            String key = Decryptor.decryptString("");
            String v = e2.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(v, Decryptor.decryptString(""));
            logs.put(key, v);
            String messageKey = Decryptor.decryptString("");
            String message = e2.getMessage();
            if (message == null) {
                message = "";
            }

            logs.put(messageKey, message);
            EventTracker analyticsListener = AdSdk.analyticsListener;
            if (analyticsListener != null) {
                analyticsListener.trackEvent(Decryptor.decryptString(""), logs);
            }
        }
        return null;
    }

    // Maps a uri path to the table of the policy registered for it
    private final String tableForPath(String path) {
        for (EventType type : EventType.values()) {
            if (Intrinsics.areEqual(type.getPolicyPath(), path)) {
                return type.getTableName();
            }
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public static final String authority = Decryptor.decryptString("");
}
