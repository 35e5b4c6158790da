/*
 * Receives frame classification requests, depth values and labels, timestamps, and stacks tagged
 * with a scope and a double.
 */
package app.ads;

public interface TraceSink {

    StallTracker.FrameKind classifyFrame(StackTraceElement stacktraceelement);

    void setDepth(int i);

    void setDepthLabel(int i, String s);

    void recordTime(long l);

    void recordStack(long l, StallTracker.Scope scope, StackTraceElement astacktraceelement[], double d);

    void recordEnd(long l);
}
