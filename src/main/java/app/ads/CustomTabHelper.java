/*
 * Opens a web address either through a Custom Tab launcher or, when neither a tabs intent nor a
 * fallback is given, in the in-app WebViewActivity. Both routes first rewrite the URI so it
 * carries the app's package name and version code as query parameters. They also record the URI
 * and the caller's Callback2 in the shared singleton, where getters expose them. A listener list,
 * kept free of duplicates, is held alongside.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import app.components.WebViewActivity;

import java.util.ArrayList;
import java.util.Map;

public class CustomTabHelper {

    public static final String EMPTY = StringDecoder.decryptString("");

    private CustomTabsIntent customTabsIntent;
    private ArrayList<Listener> listeners = new ArrayList<>();
    private Callback2 callback;
    private Uri targetUri;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile CustomTabHelper instance = null;

    private CustomTabHelper() {
    }

    public static CustomTabHelper getInstance() {
        if (instance == null) {
            synchronized (CustomTabHelper.class) {
                if (instance == null) {
                    instance = new CustomTabHelper();
                }
            }
        }
        return instance;
    }

    public interface Listener {
        void onCallbackChanged();
    }

    public interface Callback2 {
        String getUrl();
        Map<String, Object> getParams();
        boolean isNative();
        WebCallback getWebCallback();
        String getTitle();
    }

    /**
     * The in-app route receives the already rebuilt URI and rebuilds it again; no parameter is
     * doubled, because buildUri appends one only when it is missing.
     */
    public String open(@NonNull Context ctx, @Nullable CustomTabsIntent customTabsIntent, @NonNull Uri uri, @Nullable CustomTabLauncher.FallbackLauncher fallbackLauncher, @Nullable Callback2 callback2) {
        this.callback = callback2;

        Uri newUri = buildUri(ctx, uri);
        targetUri = newUri;

        if (customTabsIntent == null && fallbackLauncher == null) {
            return openActivity(ctx, newUri.toString(), callback2);
        }

        this.customTabsIntent = customTabsIntent;
        return CustomTabLauncher.openCustomTab(ctx, customTabsIntent, newUri, fallbackLauncher, callback2);
    }

    /**
     * Reads targetUri, so it must run after that field is set; openActivity assigns it first.
     * Returns null without a callback, in which case no extras are attached.
     */
    private Bundle buildExtras(Callback2 callback2) {
        if (callback2 != null) {
            Bundle bundle = new Bundle();
            if (callback2 != null) {
                bundle.putString(StringDecoder.decryptString(""), callback2.getTitle());
                String decode = Uri.decode(targetUri.toString());
                bundle.putString(StringDecoder.decryptString(""), decode);
                bundle.putBoolean(StringDecoder.decryptString(""), callback2.isNative());
            }
            return bundle;
        }
        return null;
    }

    /**
     * Copies scheme, authority, path and query from the decoded input, then appends the package
     * name and version code only if those keys are absent, so an address that already has them
     * keeps its values. If the package lookup fails, the version parameter is skipped and the
     * stack trace is printed. The result is decoded once more before it is returned.
     */
    private Uri buildUri(Context context, Uri uri) {
        Uri.Builder urlBuilder = new Uri.Builder();
        Uri decodedUri = decodeUri(uri);
        urlBuilder.scheme(decodedUri.getScheme());
        urlBuilder.path(decodedUri.getPath());
        urlBuilder.query(decodedUri.getQuery());
        urlBuilder.authority(decodedUri.getAuthority());

        if (decodedUri.getQueryParameter(StringDecoder.decryptString("")) == null) {
            urlBuilder.appendQueryParameter(StringDecoder.decryptString(""), context.getPackageName());
        }
        if (decodedUri.getQueryParameter(StringDecoder.decryptString("")) == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                int versionCode = packageInfo.versionCode;
                urlBuilder.appendQueryParameter(StringDecoder.decryptString(""), String.valueOf(versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        decodedUri = urlBuilder.build();
        decodedUri = decodeUri(decodedUri);
        return decodedUri;
    }

    private Uri decodeUri(Uri uri) {
        Uri decodedUri = Uri.parse(Uri.decode(uri.toString()));
        return decodedUri;
    }

    public String openActivity(@NonNull Context ctx, String str, Callback2 callback2) {
        this.callback = callback2;
        Uri newUri = buildUri(ctx, Uri.parse(Uri.decode(str)));
        targetUri = newUri;
        Intent intent = new Intent();
        boolean isActivity = ctx instanceof Activity;
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!isActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle extras = buildExtras(callback2);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setClass(ctx, WebViewActivity.class);
        // This extra carries the caller's original string, not the rebuilt URI stored in
        // targetUri.
        intent.putExtra(StringDecoder.decryptString(""), str);

        ctx.startActivity(intent);
        return StringDecoder.decryptString("");
    }

    public Callback2 getCallback() {
        return callback;
    }

    /**
     * Skips a listener already present, so each one appears at most once.
     */
    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public CustomTabsIntent getCustomTabsIntent() {
        return customTabsIntent;
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
