package app.ads;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * A content provider that exists only to run early: Android creates providers before the
 * Application's onCreate, so its onCreate hands the Application to AppHolder for the code that
 * reads it before BaseApplication has. It serves no data.
 */
public class BaseInitializer extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (AppHolder.application == null && context != null
                && context.getApplicationContext() instanceof Application) {
            AppHolder.init((Application) context.getApplicationContext());
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
