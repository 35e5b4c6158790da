/*
 * Page timing event that converts itself into an ordered string map. The constructor rejects a
 * null category, action, source, pageName or customDimension; the rest may be null or zero. Fields
 * are assigned only in the constructor, so the record does not change afterwards, and equals,
 * hashCode and toString all cover the same sixteen fields. toMap adds the current session's
 * pending target, so its output can still vary between calls.
 */
package app.ads;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageEvent2 {
    /**
     * Never null after construction, which lets toMap call getType() without a guard.
     */
    private EventType.PageKind action;
    private long startTime;
    private String campaign;
    private String campaignSource;
    private EventType category;
    private long endTime;
    private String customDimension;
    private String customMetric;
    private String eventName;
    /**
     * loadTime, renderTime and interactionTime are stored as given, with no range checks.
     */
    private long interactionTime;
    private long loadTime;
    private String pageName;
    private String label;
    private long renderTime;
    private String screen;
    private Screen source;

    public PageEvent2(String eventName, EventType category, EventType.PageKind action, Screen source, String label, String screen, long startTime, long endTime, String pageName, long loadTime, long renderTime, long interactionTime, String customDimension, String customMetric, String campaign, String campaignSource) {
        // These checks run before any field is set, so a missing required value throws first.
        // customMetric, campaign and campaignSource have no check.
        Intrinsics.checkNotNull(category, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(action, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(source, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(pageName, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(customDimension, StringDecryptor.decryptString(""));
        this.eventName = eventName;
        this.category = category;
        this.action = action;
        this.source = source;
        this.label = label;
        this.screen = screen;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageName = pageName;
        this.loadTime = loadTime;
        this.renderTime = renderTime;
        this.interactionTime = interactionTime;
        this.customDimension = customDimension;
        this.customMetric = customMetric;
        this.campaign = campaign;
        this.campaignSource = campaignSource;
    }

    /**
     * May return null, since the constructor does not require screen.
     */
    public final String getScreen() {
        return this.screen;
    }

    /**
     * Produces a fresh LinkedHashMap of sixteen entries in insertion order. Label is omitted, and
     * the pending target sits between source and screen. SessionConfig.get() is fetched on each
     * call, and a null config throws.
     */
    public final Map<String, String> toMap() {
        SessionConfig sessionConfig = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(sessionConfig, StringDecryptor.decryptString(""));
        // Every long goes through String.valueOf, so a loadTime of 1500 becomes "1500". eventName,
        // screen, customMetric, campaign and campaignSource can appear as null values.
        return MapsKt.linkedMapOf(TuplesKt.to(StringDecryptor.decryptString(""), this.eventName), TuplesKt.to(StringDecryptor.decryptString(""), this.category.name()), TuplesKt.to(StringDecryptor.decryptString(""), this.action.getType()), TuplesKt.to(StringDecryptor.decryptString(""), this.source.name()), TuplesKt.to(StringDecryptor.decryptString(""), sessionConfig.getPendingTarget()), TuplesKt.to(StringDecryptor.decryptString(""), this.screen), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.startTime)), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.endTime)), TuplesKt.to(StringDecryptor.decryptString(""), this.pageName), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.loadTime)), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.renderTime)), TuplesKt.to(StringDecryptor.decryptString(""), String.valueOf(this.interactionTime)), TuplesKt.to(StringDecryptor.decryptString(""), this.customDimension), TuplesKt.to(StringDecryptor.decryptString(""), this.customMetric), TuplesKt.to(StringDecryptor.decryptString(""), this.campaign), TuplesKt.to(StringDecryptor.decryptString(""), this.campaignSource));
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once. Any other object must be a PageEvent2 whose sixteen
        // fields all match, with nulls counting as equal via Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof PageEvent2) {
                PageEvent2 other = (PageEvent2) obj;
                if (!Intrinsics.areEqual((Object) this.eventName, (Object) other.eventName) || !Intrinsics.areEqual(this.category, other.category) || !Intrinsics.areEqual(this.action, other.action) || !Intrinsics.areEqual(this.source, other.source) || !Intrinsics.areEqual((Object) this.label, (Object) other.label) || !Intrinsics.areEqual((Object) this.screen, (Object) other.screen) || this.startTime != other.startTime || this.endTime != other.endTime || !Intrinsics.areEqual((Object) this.pageName, (Object) other.pageName) || this.loadTime != other.loadTime || this.renderTime != other.renderTime || this.interactionTime != other.interactionTime || !Intrinsics.areEqual((Object) this.customDimension, (Object) other.customDimension) || !Intrinsics.areEqual((Object) this.customMetric, (Object) other.customMetric) || !Intrinsics.areEqual((Object) this.campaign, (Object) other.campaign) || !Intrinsics.areEqual((Object) this.campaignSource, (Object) other.campaignSource)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int categoryHash;
        int actionHash;
        int sourceHash;
        int customMetricHash;
        int campaignHash;
        // A 31-multiplier chain over the fields in constructor order, consistent with equals. A
        // null field adds 0, and campaignSourceHash starts at 0, so only a non-null campaignSource
        // changes it.
        int afterEventName = (this.eventName != null ? this.eventName.hashCode() : 0) * 31;
        EventType eventType = this.category;
        int campaignSourceHash = 0;
        if (eventType != null) {
            categoryHash = this.category.hashCode();
        } else {
            categoryHash = 0;
        }
        int afterCategory = (afterEventName + categoryHash) * 31;
        EventType.PageKind pageKind = this.action;
        if (pageKind != null) {
            actionHash = this.action.hashCode();
        } else {
            actionHash = 0;
        }
        int afterAction = (afterCategory + actionHash) * 31;
        Screen screen = this.source;
        if (screen != null) {
            sourceHash = this.source.hashCode();
        } else {
            sourceHash = 0;
        }
        int afterScreen = (((((afterAction + sourceHash) * 31) + (this.label != null ? this.label.hashCode() : 0)) * 31) + (this.screen != null ? this.screen.hashCode() : 0)) * 31;
        long start = this.startTime;
        long end = this.endTime;
        // Long.valueOf(x).hashCode() and the inline (int)(x ^ (x >>> 32)) give the same number, so
        // load and interaction times mix exactly like start, end and render times. Example:
        // loadTime 0x100000002L folds to 2 ^ 1 = 3.
        int afterLoadTime = (((((((afterScreen + ((int) (start ^ (start >>> 32)))) * 31) + ((int) (end ^ (end >>> 32)))) * 31) + (this.pageName != null ? this.pageName.hashCode() : 0)) * 31) + Long.valueOf(this.loadTime).hashCode()) * 31;
        long render = this.renderTime;
        // Overflow wraps silently; the final int is only a hash, not a count.
        int afterCustomDimension = (((((afterLoadTime + ((int) (render ^ (render >>> 32)))) * 31) + Long.valueOf(this.interactionTime).hashCode()) * 31) + (this.customDimension != null ? this.customDimension.hashCode() : 0)) * 31;
        if (this.customMetric != null) {
            customMetricHash = this.customMetric.hashCode();
        } else {
            customMetricHash = 0;
        }
        int afterCustomMetric = (afterCustomDimension + customMetricHash) * 31;
        if (this.campaign != null) {
            campaignHash = this.campaign.hashCode();
        } else {
            campaignHash = 0;
        }
        int afterCampaign = (afterCustomMetric + campaignHash) * 31;
        if (this.campaignSource != null) {
            campaignSourceHash = this.campaignSource.hashCode();
        }
        return afterCampaign + campaignSourceHash;
    }

    @Override
    public String toString() {
        // Concatenates all sixteen fields between fixed StringDecryptor pieces. Nulls print as
        // "null", and label appears here even though toMap drops it.
        return StringDecryptor.decryptString("") + this.eventName + StringDecryptor.decryptString("") + this.category + StringDecryptor.decryptString("") + this.action + StringDecryptor.decryptString("") + this.source + StringDecryptor.decryptString("") + this.label + StringDecryptor.decryptString("") + this.screen + StringDecryptor.decryptString("") + this.startTime + StringDecryptor.decryptString("") + this.endTime + StringDecryptor.decryptString("") + this.pageName + StringDecryptor.decryptString("") + this.loadTime + StringDecryptor.decryptString("") + this.renderTime + StringDecryptor.decryptString("") + this.interactionTime + StringDecryptor.decryptString("") + this.customDimension + StringDecryptor.decryptString("") + this.customMetric + StringDecryptor.decryptString("") + this.campaign + StringDecryptor.decryptString("") + this.campaignSource + StringDecryptor.decryptString("");
    }
}
