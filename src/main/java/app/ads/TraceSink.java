package app.ads;

public interface TraceSink {

    Config3.FrameKind classifyFrame(StackTraceElement stacktraceelement);

    void setDepth(int i);

    void setDepthLabel(int i, String s);

    void recordTime(long l);

    void recordStack(long l, Config3.Scope2 scope, StackTraceElement astacktraceelement[], double d);

    void recordEnd(long l);
}
