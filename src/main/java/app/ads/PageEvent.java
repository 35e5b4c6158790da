/*
 * A page-view EventNode. The constructor marks it as PAGE, takes the referrer from the session
 * listener's device id, copies the node's time into baseTime and records openedAt. Callers fill in
 * the page name, kind, start and duration later through setters. Construction throws if
 * SessionConfig has no listener yet.
 */
package app.ads;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

public final class PageEvent extends EventNode {
    private String pageName;
    private String referrer;
    private EventType.PageKind pageKind;
    private long duration;
    private long baseTime;
    private long pageStart;
    private long openedAt;

    public PageEvent() {
        setType(EventType.PAGE);
        SessionListener listener = SessionConfig.getListener();
        Intrinsics.checkNotNull(listener, StringDecryptor.decryptString(""));
        setReferrer(listener.getDeviceId());
        // baseTime is set only here, from getTime(), and has no setter.
        baseTime = getTime();
        // elapsedRealtime counts from boot and ignores wall-clock changes, so openedAt suits
        // measuring elapsed time rather than showing a date.
        openedAt = SystemClock.elapsedRealtime();
    }

    public final long getPageStart() {
        return pageStart;
    }

    public final void setPageStart(long pageStart) {
        this.pageStart = pageStart;
    }

    public final long getBaseTime() {
        return baseTime;
    }


    public final void setPageKind(EventType.PageKind pageKind) {
        this.pageKind = pageKind;
    }

    public final String getReferrer() {
        return referrer;
    }

    public final void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public final String getPageName() {
        return pageName;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final long getOpenedAt() {
        return openedAt;
    }

}
