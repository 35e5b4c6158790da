/*
 * Holds one recorded ad event: a placement id, a tag, an integer kind, a detail string and a
 * millisecond timestamp. It turns the event into a ContentValues row for insertion through a
 * ContentResolver. Instances are immutable. CapTracker builds them both from query cursors and
 * when recording, and keeps them in per-table lists ordered by timestamp.
 */
package app.ads;

import android.content.ContentValues;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CapEvent {

    public static final String COLUMN_PLACEMENT = StringDecryptor.decryptString("");

    public static final String COLUMN_TAG = StringDecryptor.decryptString("");

    public static final String COLUMN_KIND = StringDecryptor.decryptString("");

    public static final String COLUMN_SOURCE = StringDecryptor.decryptString("");

    public static final String COLUMN_DETAIL = StringDecryptor.decryptString("");

    public static final Companion COMPANION = new Companion(null);

    private final String placementId;

    private final String tag;

    private final int kind;

    private final String detail;

    private final long timestamp;

    /**
     * Rejects a null placement id, tag or detail by throwing from the Kotlin null check before any
     * field is set. Kind and timestamp are primitives and take any value. CapTracker always passes
     * System.currentTimeMillis or a stored millisecond value as the timestamp.
     */
    public CapEvent(String placementId, String tag, int kind, String detail, long timestamp) {
        Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(tag, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(detail, StringDecryptor.decryptString(""));
        this.placementId = placementId;
        this.tag = tag;
        this.kind = kind;
        this.detail = detail;
        this.timestamp = timestamp;
    }

    public final int getKind() {
        return this.kind;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getDetail() {
        return this.detail;
    }

    /**
     * Builds a fresh ContentValues on each call, keyed by the class's column constants. Kind and
     * timestamp are boxed as Integer and Long so the provider receives them as numbers.
     */
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_PLACEMENT, this.placementId);
        contentValues.put(COLUMN_TAG, this.tag);
        contentValues.put(COLUMN_KIND, Integer.valueOf(this.kind));
        contentValues.put(COLUMN_SOURCE, this.detail);
        contentValues.put(COLUMN_DETAIL, Long.valueOf(this.timestamp));
        return contentValues;
    }

    /**
     * Holds no members. Its DefaultConstructorMarker constructor only delegates to the private
     * one, and COMPANION is the single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
