/*
 * Compares two stack traces from their outermost frames inward and keeps the shared part, which
 * must reach a matching in-app frame. mergeTrace walks both arrays from the end. Non-app frames
 * must be equal for the walk to continue, and the first pair of in-app frames accepted by
 * TraceTimer.formatter.sameFrame is kept and ends it. formatTrace then renders the first two
 * frames of such a result.
 */
package app.ads;

import android.util.Log;

import java.util.Arrays;
import java.util.LinkedList;
import kotlin.jvm.internal.Intrinsics;

public final class StackTraceFilter2 extends AbstractPrefsHolder implements TraceTimer.Host {
    /**
     * Set when mergeTrace matches in-app frames; only reset clears it.
     */
    private boolean matched;

    @Override
    public StallTracker.Scope getInfo() {
        return StallTracker.Scope.ROOT;
    }

    @Override
    public String getTag() {
        return Decryptor.decryptString("");
    }

    @Override
    public void reset() {
        matched = false;
    }

    @Override
    public StackTraceElement[] mergeTrace(StackTraceElement[] type2Trace, StackTraceElement[] type1Trace) {
        if (type2Trace == null) {
            return null;
        }
        if (type1Trace == null) {
            return null;
        }
        LinkedList commonFrames = new LinkedList();
        boolean matchFlag = false;
        int shorterSize = Math.min(type1Trace.length, type2Trace.length);
        // Index 0 is the innermost frame, so i counts from the outermost caller. Example: lengths
        // 10 and 7 give shorterSize 7, and i = 0 compares type1Trace[9] with type2Trace[6].
        for (int i = 0; i < shorterSize && !matchFlag; i++) {
            StackTraceElement frame1 = type1Trace[type1Trace.length - i - 1];
            StackTraceElement frame2 = type2Trace[type2Trace.length - i - 1];
            if (isInApp(frame1) && isInApp(frame2)) {
                if (!TraceTimer.formatter.sameFrame(frame1, frame2)) {
                    break;
                }
                // addFirst keeps the stack order of the inputs, and stopping right after this
                // frame leaves it at index 0 of the result.
                commonFrames.addFirst(frame1);
                matchFlag = true;
                matched = true;
                if (DebugFlags.FACTORY.getInstance().isInitialized()) {
                    Log.i(LogTags.INSTANCE.getSdkName(), String.format(Decryptor.decryptString(""), Arrays.copyOf(new Object[]{frame1.getClass(), frame1.getMethodName()}, 2)));
                }
            } else if (Intrinsics.areEqual(frame1, frame2)) {
                commonFrames.addFirst(frame1);
            } else {
                // A differing non-app frame ends the walk before any in-app frame is reached, so
                // null is returned.
                break;
            }
        }
        // Needs at least two frames: the matched in-app frame and the caller frame shared by both
        // traces.
        if (!matched || !matchFlag || commonFrames.size() < 2) {
            return null;
        }
        StackTraceElement first = (StackTraceElement) commonFrames.get(0);
        StackTraceElement second = (StackTraceElement) commonFrames.get(1);
        if ((!isInApp(first) || isInApp(second)) && DebugFlags.FACTORY.getInstance().isInitialized()) {
            Log.i(LogTags.INSTANCE.getSdkName(), String.format(Decryptor.decryptString(""), Arrays.copyOf(new Object[]{TraceTimer.formatter.formatFrame(first), TraceTimer.formatter.formatFrame(second)}, 2)));
        }
        Object[] arr = commonFrames.toArray(new StackTraceElement[0]);
        if (arr != null) {
            return (StackTraceElement[]) arr;
        }
        throw new MissingValueException(Decryptor.decryptString(""));
    }

    @Override
    public String formatTrace(StackTraceElement[] type1Trace) {
        // Fewer than two frames yields an empty string.
        if (type1Trace != null && type1Trace.length >= 2) {
            StackTraceElement parent = type1Trace[0];
            StackTraceElement child = type1Trace[1];
            String fmtPattern = Decryptor.decryptString("");
            // The parent's class name has the text returned by getName() removed before it is
            // combined with the method name and the formatted child frame.
            Object[] fmtArgs = new Object[]{StringUtils.replace(parent.getClassName(), getName(), "", false, 4, null), parent.getMethodName(), TraceTimer.formatter.formatFrame(child)};
            return String.format(fmtPattern, Arrays.copyOf(fmtArgs, fmtArgs.length));
        }
        return "";
    }

    private final boolean isInApp(StackTraceElement el) {
        // Classifies a frame through the resolver from getKind, and only the INAPP kind counts.
        return getKind().resolve(el) == StallTracker.FrameKind.INAPP;
    }

    public StackTraceFilter2(TraceTimer.Resolver traceResolver, String tag) {
        super(traceResolver, tag);
        Intrinsics.checkNotNullParameter(traceResolver, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(tag, Decryptor.decryptString(""));
    }
}
