/*
 * Supplies the settings CustomTabHelper reads through Callback2: empty params, a fresh
 * WebCallbacksImpl, the url held by AppHolder, a title, and whether activation makes the page
 * native.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultBrowserConfig implements CustomTabHelper.Callback2 {
    private final String defaultUrl;
    private String url;

    public DefaultBrowserConfig(String defaultUrl) {
        Intrinsics.checkNotNull(defaultUrl, StringDecryptor.decryptString(""));
        this.defaultUrl = defaultUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        // Returns a new empty map on each call, so a caller that adds entries does not affect
        // other callers.
        return new HashMap<>();
    }

    @Override
    public WebCallback getWebCallback() {
        return new WebCallbacksImpl();
    }

    @Override
    public String getUrl() {
        // Reads AppHolder on each call rather than the url field.
        String url = AppHolder.instance.getUrl();
        return url;
    }

    @Override
    public String getTitle() {
        // The url field is never assigned in this class, so the title is always the constructor's
        // defaultUrl.
        return url == null ? defaultUrl : url;
    }

    @Override
    public boolean isNative() {
        return ActivationManager2.INSTANCE.isActivated((Context) AppHolder.instance.getContext());
    }
}
