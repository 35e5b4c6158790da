package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects a report for one placement, marks it visible when a matching broadcast
 * arrives, and sends the report to the event tracker when finished.
 */
public final class EventReporter3 {
  private final Context context;

  private final int slotId;

  private final String slotName;

  private long startTime;

  private long endTime;

  private boolean visible;

  private boolean clicked;

  private boolean closed;

  private String type;

  private String source;

  private final BroadcastReceiver receiver;

  /**
   * Intent extra value that marks the placement as visible.
   */
  private static String extraValue;

  /**
   * Intent extra key read from the broadcast.
   */
  private static String extraKey;

  public static final EventReporterCompanion Companion;

  private static final String TAG = EventReporter3.class.getSimpleName();

  /**
   * Event name used when reporting.
   */
  private static String eventName;

  static {
    eventName = StringDecryptor.decryptString("");
    slotIdKey = StringDecryptor.decryptString("");
    slotNameKey = StringDecryptor.decryptString("");
    durationKey = StringDecryptor.decryptString("");
    visibleKey = StringDecryptor.decryptString("");
    clickedKey = StringDecryptor.decryptString("");
    closedKey = StringDecryptor.decryptString("");
    typeKey = StringDecryptor.decryptString("");
    sourceKey = StringDecryptor.decryptString("");
    extraKey = StringDecryptor.decryptString("");
    extraValue = StringDecryptor.decryptString("");
    Companion = new EventReporterCompanion(null);
    eventName = StringDecryptor.decryptString("");
    slotIdKey = StringDecryptor.decryptString("");
    slotNameKey = StringDecryptor.decryptString("");
    durationKey = StringDecryptor.decryptString("");
    visibleKey = StringDecryptor.decryptString("");
    clickedKey = StringDecryptor.decryptString("");
    closedKey = StringDecryptor.decryptString("");
    typeKey = StringDecryptor.decryptString("");
    sourceKey = StringDecryptor.decryptString("");
    extraKey = StringDecryptor.decryptString("");
    extraValue = StringDecryptor.decryptString("");
  }

  /**
   * Report key for the elapsed time.
   */
  private static String durationKey;

  /**
   * Registers a receiver that marks the placement visible on a matching broadcast.
   */
  public EventReporter3(Context context, int placementId,
      String placementName) {
    Context ctxRef = context;
    int idRef = placementId;
    String labelRef = placementName;

    this.context = ctxRef;
    this.slotId = idRef;
    this.slotName = labelRef;
    Intrinsics.checkNotNullParameter(context,
        StringDecryptor.decryptString(""));
    BroadcastReceiver internalReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context ctx, Intent intent) {
        Intrinsics.checkNotNullParameter(intent,
            StringDecryptor.decryptString(""));
        String incomingAction = intent.getAction();
        if (Intrinsics.areEqual((Object) StringDecryptor.decryptString(""), (Object) incomingAction) && ctx != null) {
          String incomingType = intent.getStringExtra(getExtraKey());
          if (Intrinsics.areEqual((Object) getExtraValue(), (Object) incomingType)) {
            markVisible();
          }
        }
      }
    };

    this.receiver = (BroadcastReceiver) internalReceiver;

    IntentFilter filter = new IntentFilter();
    filter.addAction(StringDecryptor.decryptString(""));
    this.context.registerReceiver((BroadcastReceiver) this.receiver, filter);
  }

  /**
   * Returns the intent extra value that marks the placement as visible.
   */
  public static final String getExtraValue() {
    return extraValue;
  }

  /**
   * Returns the intent extra key read from the broadcast.
   */
  public static final String getExtraKey() {
    return extraKey;
  }

  /**
   * Sets the source included in the report.
   */
  public final void setSource(String source) {
    Intrinsics.checkNotNullParameter(source, StringDecryptor.decryptString(""));
    this.source = source;
  }

  /**
   * Sets the start time used to compute the reported duration.
   */
  public final void setStartTime(long ms) {
    this.startTime = ms;
  }

  public final void markVisible() {
    visible = true;
  }

  public final void markClosed() {
    closed = true;
  }

  public final void finish(long ms) {
    endTime = ms;
    report();
  }

  private final void report() {
    try {
      context.unregisterReceiver((BroadcastReceiver) receiver);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    HashMap info = new HashMap();
    long duration = this.endTime - this.startTime;

    info.put(this.slotIdKey, this.slotId);
    info.put(this.slotNameKey, this.slotName != null ? this.slotName : "");
    info.put(this.durationKey, duration);
    info.put(this.visibleKey, String.valueOf(this.visible));
    info.put(this.clickedKey, String.valueOf(this.clicked));
    info.put(this.closedKey, String.valueOf(this.closed));
    info.put(this.typeKey, this.type != null ? this.type : StringDecryptor.decryptString(""));
    info.put(this.sourceKey, this.source != null ? this.source : "");

    EventTracker tracker = ActivityStack.Companion.getEventTracker();
    if (tracker != null) {
      tracker.trackError(eventName, (Map) info);
    }

    Log.i(TAG, StringDecryptor.decryptString("") + info);
  }


  /**
   * Companion holder for {@link EventReporter3}.
   */
  public static final class EventReporterCompanion {
    private EventReporterCompanion() {
    }

    public EventReporterCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Report key for the visible flag.
   */
  private static String visibleKey;

  /**
   * Report key for the slot id.
   */
  private static String slotIdKey;

  /**
   * Report key for the slot name.
   */
  private static String slotNameKey;

  /**
   * Report key for the source.
   */
  private static String sourceKey;

  /**
   * Report key for the type.
   */
  private static String typeKey;

  /**
   * Report key for the closed flag.
   */
  private static String closedKey;

  /**
   * Report key for the clicked flag.
   */
  private static String clickedKey;
}
