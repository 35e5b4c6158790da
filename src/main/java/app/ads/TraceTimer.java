/*
 * Tracks how long a looper thread stays inside one stack trace. Each record call samples that
 * thread's current stack and asks the Host to merge it with the trace kept so far. A successful
 * merge deepens the run and moves the stop time; a failed merge ends the run. reset clears the
 * state of both the timer and the host, and start begins a fresh run with a first sample. describe
 * reports the tag, key, elapsed time and the host's rendering of the merged trace.
 */
package app.ads;

import android.os.Looper;
import android.util.Log;

import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Samples the stack of a looper thread and tracks how long a merged trace persists.
 */
public final class TraceTimer
{
  /**
   * Shared formatter used for debug logs; frames are rendered with the class-name prefix held in
   * the static tag removed.
   */
  public static final FrameFormatter formatter = new FrameFormatter(null);
  // Prefix stripped from class names when frames are formatted.
  private static String tag = "";

  public static final class FrameFormatter
  {
    public final String formatFrame(StackTraceElement frame)
    {
      Intrinsics.checkNotNullParameter(frame, StringDecryptor.decryptString(""));
      Locale l = Locale.US;
      Intrinsics.checkNotNullExpressionValue(l, StringDecryptor
          .decryptString(""));
      String format = StringDecryptor.decryptString("");
      return String.format(l, format, StringUtils.replace(frame
          .getClassName(), TraceTimer.getTag(), "", false, 4, null),
          frame.getMethodName(), Integer.valueOf(frame.getLineNumber()));
    }

    /**
     * Compares only class and method names, so two frames from the same method at different line
     * numbers count as equal.
     */
    public final boolean sameFrame(StackTraceElement a, StackTraceElement b)
    {
      boolean EQUAL;
      Intrinsics.checkNotNullParameter(a, StringDecryptor.decryptString(""));
      Intrinsics.checkNotNullParameter(b, StringDecryptor.decryptString(""));
      EQUAL = Intrinsics.areEqual(a.getClassName(), b.getClassName())
          && Intrinsics.areEqual(a.getMethodName(), b.getMethodName());
      return EQUAL;
    }

    private FrameFormatter()
    {
      super();
    }

    public FrameFormatter(DefaultConstructorMarker marker)
    {
      this();
    }
  }

  public static interface Resolver
  {
    public StallTracker.FrameKind resolve(StackTraceElement frame);
  }

  public static interface Host
  {
    public void reset();

    public String formatTrace(StackTraceElement[] trace);

    public String getTag();

    public StallTracker.Scope getInfo();

    public StackTraceElement[] mergeTrace(StackTraceElement[] a, StackTraceElement[] b);
  }

  /**
   * The thread of this looper is the one whose stack is sampled on every record call.
   */
  private final Looper looper;

  private final Host host;

  private long startTime;

  private long stopTime;

  /**
   * Number of samples merged into the current trace; zero means no run is in progress.
   */
  private int depth;

  /**
   * Merged trace of the current run, or null before the first sample after a reset.
   */
  private StackTraceElement[] trace;

  /**
   * Key of the current run; each record call overwrites it with its baseKey.
   */
  private long key;

  /**
   * Returns true when the new sample can no longer be merged with the current trace. It also
   * returns true when the merge succeeds and exclusive is set. It returns false for the first
   * sample and for a merge that succeeds without exclusive.
   */
  public final boolean record(long time, long baseKey, boolean exclusive)
  {
    boolean result;
    StackTraceElement[] next;
    if (RuntimeFlags.isDebug())
    {
      String logTag = LogTags.INSTANCE.getTag();
      String message = String.format(StringDecryptor.decryptString(""),
          Long.valueOf(baseKey), Long.valueOf(time), Boolean.valueOf(exclusive));
      Log.d(logTag, message);
    }
    // The start time is taken only for the first sample after a reset, so later calls keep the
    // run's original start.
    if (!isRecording())
      setStartTime(time);
    if (RuntimeFlags.isDebug() && key != baseKey)
    {
      String logTag = LogTags.INSTANCE.getTag();
      String message = String.format(StringDecryptor.decryptString(""),
          Long.valueOf(baseKey), Long.valueOf(time));
      Log.i(logTag, message);
    }
    key = baseKey;
    Thread h = looper.getThread();
    Intrinsics.checkNotNullExpressionValue(h, StringDecryptor
        .decryptString(""));
    StackTraceElement[] trace1 = h.getStackTrace();
    // The first sample only seeds the trace with depth 1; the stop time stays unchanged until a
    // second sample merges.
    if (trace == null)
    {
      trace = trace1;
      depth = 1;
      result = false;
    }
    else
    {
      next = host.mergeTrace(trace, trace1);
      // A null merge result means the stack has left the shared trace; the old trace and depth are
      // kept as they were.
      result = next == null;
      if (next != null)
      {
        trace = next;
        depth += 1;
        if (RuntimeFlags.isDebug())
        {
          String tag2 = LogTags.INSTANCE.getTag();
          String format = StringDecryptor.decryptString("");
          String message = String.format(format,
              Integer.valueOf(depth), Boolean.valueOf(result), Integer.valueOf(next.length),
              next.length != 0 ? formatter.formatFrame(next[0]) : "",
              next.length > 1 ? formatter.formatFrame(next[next.length - 1]) : "");
          Log.i(tag2, message);
        }
      }
      else if (RuntimeFlags.isDebug())
      {
        String tag2 = LogTags.INSTANCE.getTag();
        String message = String.format(StringDecryptor.decryptString(""),
            Integer.valueOf(depth), Boolean.valueOf(result));
        Log.i(tag2, message);
      }
      // The stop time moves forward only on a successful merge, so the elapsed time covers the
      // span of matching samples.
      if (!result)
      {
        stopTime = time;
        if (exclusive)
          result = true;
      }
    }
    return result;
  }

  public final StallTracker.Scope getInfo()
  {
    return host.getInfo();
  }

  public final boolean matches(long v)
  {
    boolean DUPLEX;
    // Needs at least two merged samples. For example, key 7 with depth 1 gives false, and key 7
    // with depth 2 gives true for v equal to 7.
    DUPLEX = (v == key) & (depth > 1);
    return DUPLEX;
  }

  public final long getKey()
  {
    return key;
  }

  public final StackTraceElement[] getTrace()
  {
    return trace;
  }

  public final boolean isRecording()
  {
    return depth > 0;
  }

  public final void setStartTime(long time)
  {
    startTime = time;
  }

  public final long getElapsed()
  {
    // Stays 0 for a run with a single sample, because the stop time is still its reset value.
    return stopTime - startTime;
  }

  public final String describe()
  {
    Locale l = Locale.US;
    Intrinsics.checkNotNullExpressionValue(l, StringDecryptor.decryptString(""));
    String format = StringDecryptor.decryptString("");
    String propA = host.getTag();
    Long propB = Long.valueOf(key);
    // Elapsed nanoseconds as milliseconds.
    Double propC = Double.valueOf((double) (stopTime - startTime) / 1000000);
    StackTraceElement[] propD = trace;
    return String.format(l, format, propA, propB, propC, host
        .formatTrace(propD));
  }

  /**
   * The timer's own fields are cleared first, then the host is told to drop its state.
   */
  public final void reset()
  {
    if (RuntimeFlags.isDebug())
    {
      Log.i(StringDecryptor.decryptString(""),
          StringDecryptor.decryptString("") + host.getTag());
    }
    key = 0;
    depth = 0;
    startTime = 0;
    stopTime = 0;
    trace = (StackTraceElement[]) null;
    host.reset();
  }

  public final void start(long v)
  {
    // reset sets the key to 0, so the first sample of the new run is recorded under key 0.
    reset();
    record(v, key, false);
  }

  public TraceTimer(Looper looper, TraceTimer.Host host, String tag)
  {
    Intrinsics.checkNotNullParameter(looper, StringDecryptor
        .decryptString(""));
    Intrinsics.checkNotNullParameter(host, StringDecryptor
        .decryptString(""));
    Intrinsics.checkNotNullParameter(tag, StringDecryptor
        .decryptString(""));
    this.looper = looper;
    this.host = host;
    // The prefix is static, so each new instance replaces the prefix that every formatFrame call
    // strips.
    TraceTimer.tag = tag;
  }

  public static final String getTag()
  {
    return tag;
  }
}
