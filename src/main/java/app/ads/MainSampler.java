package app.ads;

import java.util.LinkedList;
import kotlin.jvm.internal.Intrinsics;

/**
 * The third sampler beside StackTraceFilter (NORMAL) and StackTraceFilter2 (ROOT): keeps the part of the main
 * thread's stack that stays the same between two samples, cut so that it starts at a system frame the app's own
 * code called (an API call that keeps the looper busy).
 */
public final class MainSampler extends AbstractPrefsHolder implements TraceTimer.Host {

    public MainSampler(TraceTimer.Resolver resolver, String name) {
        super(resolver, name);
    }

    @Override
    public void reset() {
    }

    @Override
    public String getTag() {
        return "MainSampler";
    }

    @Override
    public StallTracker.Scope getInfo() {
        return StallTracker.Scope.API;
    }

    @Override
    public StackTraceElement[] mergeTrace(StackTraceElement[] previous, StackTraceElement[] current) {
        if (previous == null || current == null) {
            return null;
        }
        LinkedList<StackTraceElement> common = new LinkedList<>();
        int shorter = Math.min(previous.length, current.length);
        for (int i = 0; i < shorter; i++) {
            StackTraceElement frame = current[current.length - i - 1];
            if (!Intrinsics.areEqual(frame, previous[previous.length - i - 1])) {
                break;
            }
            common.addFirst(frame);
        }
        while (common.size() >= 2 && !(isSystem(common.get(0)) && !isSystem(common.get(1)))) {
            common.removeFirst();
        }
        if (common.size() < 2) {
            return null;
        }
        return common.toArray(new StackTraceElement[0]);
    }

    @Override
    public String formatTrace(StackTraceElement[] trace) {
        if (trace == null || trace.length < 2) {
            return "";
        }
        return TraceTimer.formatter.formatFrame(trace[1]) + " -> " + TraceTimer.formatter.formatFrame(trace[0]);
    }

    private boolean isSystem(StackTraceElement frame) {
        return getKind().resolve(frame) == StallTracker.FrameKind.SYSTEM;
    }
}
