/*
 * Keeps the last show and click time per provider and placement, in two nested SparseArrays keyed
 * first by provider and then by placement id. Record calls stamp the current ClockSource time,
 * overwriting any earlier stamp for the same pair. Reads return one stamp, or the latest across a
 * provider's placements, with 0 meaning nothing recorded. A single shared instance is created
 * lazily on the first getInstance call through the companion.
 */
package app.ads;

import android.util.SparseArray;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Stores show and click timestamps keyed by provider and placement.
 */
public final class ImpressionTracker {

  /**
   * Returns the shared tracker instance.
   */
  public static final ImpressionTrackerCompanion Companion = new ImpressionTrackerCompanion(null);
  /**
   * LazyKt.lazy without a mode uses synchronized initialization, so concurrent first calls still
   * build a single tracker.
   */
  private static final Lazy lazyInstance =
      LazyKt.lazy(() -> new ImpressionTracker(null));

  public static final Lazy getLazyInstance() {
    return lazyInstance;
  }

  private final SparseArray<SparseArray<Long>> showTimestamps = new SparseArray<>();

  private final SparseArray<SparseArray<Long>> clickTimestamps = new SparseArray<>();

  private ImpressionTracker() {
  }

  public ImpressionTracker(DefaultConstructorMarker marker) {
    this();
  }

  public final void recordShow(int provider, int placementId) {
    // The inner array for a provider is created on its first record and kept afterwards.
    SparseArray<Long> bySlot = showTimestamps.get(provider);
    if (bySlot == null) {
      bySlot = new SparseArray<>();
      showTimestamps.put(provider, bySlot);
    }
    bySlot.put(placementId, ClockSource.getCurrentTime());
  }

  public final void recordClick(int provider, int placementId) {
    SparseArray<Long> bySlot = clickTimestamps.get(provider);
    if (bySlot == null) {
      bySlot = new SparseArray<>();
      clickTimestamps.put(provider, bySlot);
    }
    bySlot.put(placementId, ClockSource.getCurrentTime());
  }

  /**
   * Scans every placement stamp for the provider and keeps the largest. With stamps 100 and 250
   * under provider 3 it returns 250; with no stamps, or only non-positive ones, it returns 0.
   */
  public final long maxShowTime(int provider) {
    SparseArray<Long> bySlot = showTimestamps.get(provider);
    if (bySlot == null) {
      return 0L;
    }
    int size = bySlot.size();
    long latest = 0L;
    for (int index = 0; index < size; index++) {
      Long value = bySlot.valueAt(index);
      if (value > latest) {
        Intrinsics.checkNotNull(value,
            StringDecryptor.decryptString(""));
        latest = value;
      }
    }
    return latest;
  }

  public final long showTime(int provider, int placementId) {
    SparseArray<Long> bySlot = showTimestamps.get(provider);
    if (bySlot == null) {
      return 0L;
    }
    Long value = bySlot.get(placementId);
    // A missing placement maps to 0, the same value as a provider with no records.
    return value != null ? value.longValue() : 0L;
  }

  /**
   * Same scan as maxShowTime, but over click stamps.
   */
  public final long maxClickTime(int provider) {
    SparseArray<Long> bySlot = clickTimestamps.get(provider);
    if (bySlot == null) {
      return 0L;
    }
    int size = bySlot.size();
    long latest = 0L;
    for (int index = 0; index < size; index++) {
      Long value = bySlot.valueAt(index);
      if (value > latest) {
        Intrinsics.checkNotNull(value,
            StringDecryptor.decryptString(""));
        latest = value;
      }
    }
    return latest;
  }

  public final long clickTime(int provider, int placementId) {
    SparseArray<Long> bySlot = clickTimestamps.get(provider);
    if (bySlot == null) {
      return 0L;
    }
    Long value = bySlot.get(placementId);
    return value != null ? value.longValue() : 0L;
  }

  public static final class ImpressionTrackerCompanion {
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(ImpressionTracker.ImpressionTrackerCompanion.class),
        StringDecryptor.decryptString(""),
        StringDecryptor.decryptString("")))};

    private ImpressionTrackerCompanion() {
    }

    public ImpressionTrackerCompanion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Provides access to the tracker instance.
     */
    public final ImpressionTracker getInstance() {
      Lazy lazy = getLazyInstance();
      KProperty property = delegates[0];
      return (ImpressionTracker) lazy.getValue();
    }
  }
}
