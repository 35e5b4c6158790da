/*
 * Prefs-holder variant that merges two stack traces into their shared in-app portion and formats
 * the result. mergeTrace keeps the common frames; formatTrace uses the first two frames of that
 * result. The tag, the NORMAL scope and the no-op reset are fixed.
 */
package app.ads;

import java.util.Arrays;
import java.util.LinkedList;
import kotlin.jvm.internal.Intrinsics;

public final class StackTraceFilter extends AbstractPrefsHolder implements TraceTimer.Host {

    public StackTraceFilter(TraceTimer.Resolver resolver, String s) {
        super(resolver, s);
        Intrinsics.checkNotNullParameter(resolver, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
    }

    public void reset() {
    }

    public String getTag() {
        return StringDecryptor.decryptString("");
    }

    public StallTracker.Scope getInfo() {
        return StallTracker.Scope.NORMAL;
    }

    /**
     * Walks both traces from the last frame inward, up to the shorter length, prepending frames so
     * the result keeps trace order. It stops at the first mismatch and adds the frame from the
     * second trace. Before the first in-app frame every match is kept; after it, only in-app
     * matches are kept. Example: traces [X,B,A] and [Y,B,A], with B in-app and A not: A is kept, B
     * sets the flag, and the X/Y mismatch adds Y, giving [Y,B,A]. The result is null without an
     * in-app match or with fewer than two frames.
     */
    public StackTraceElement[] mergeTrace(StackTraceElement[] astacktraceelement, StackTraceElement[] astacktraceelement1) {
        if (astacktraceelement == null || astacktraceelement1 == null)
            return null;
        LinkedList linkedlist = new LinkedList();
        boolean flag = false;
        int i = Math.min(astacktraceelement1.length, astacktraceelement.length);
        int j = 0;
        do {
            if (j >= i)
                break;
            StackTraceElement stacktraceelement = astacktraceelement1[astacktraceelement1.length - j - 1];
            Object obj = astacktraceelement[astacktraceelement.length - j - 1];
            if (!Intrinsics.areEqual(stacktraceelement, obj)) {
                linkedlist.addFirst(stacktraceelement);
                break;
            }
            if (isInAppFrame(stacktraceelement) && isInAppFrame(((StackTraceElement) (obj)))) {
                flag = true;
                linkedlist.addFirst(stacktraceelement);
            } else if (!flag)
                linkedlist.addFirst(stacktraceelement);
            j++;
        } while (true);
        if (!flag || linkedlist.size() < 2)
            return null;
        Object obj1 = linkedlist.toArray(new StackTraceElement[0]);
        if (obj1 == null)
            throw new MissingValueException(StringDecryptor.decryptString(""));
        else
            return (StackTraceElement[]) obj1;
    }

    /**
     * Reads indexes 0 and 1, so it relies on mergeTrace's minimum of two frames. Non-null input
     * below that length throws.
     */
    public String formatTrace(StackTraceElement astacktraceelement[]) {
        if (astacktraceelement == null)
            return "";
        StackTraceElement stacktraceelement = astacktraceelement[0];
        StackTraceElement stacktraceelement1 = astacktraceelement[1];
        String format = StringDecryptor.decryptString("");
        Object aobj[] = new Object[3];
        String className = stacktraceelement.getClassName();
        Intrinsics.checkNotNullExpressionValue(className, StringDecryptor.decryptString(""));
        // Keeps only the part of the first frame's class name after the last occurrence of
        // getName().
        aobj[0] = StringUtils.substringAfterLast(className, getName(), "", false, 4, null);
        aobj[1] = stacktraceelement.getMethodName();
        aobj[2] = TraceTimer.formatter.formatFrame(stacktraceelement1);
        String s = String.format(format, Arrays.copyOf(aobj, aobj.length));
        Intrinsics.checkNotNullExpressionValue(s, StringDecryptor.decryptString(""));
        return s;
    }

    /**
     * In-app status comes from the resolver returned by getKind().
     */
    private boolean isInAppFrame(StackTraceElement stacktraceelement) {
        return getKind().resolve(stacktraceelement) == StallTracker.FrameKind.INAPP;
    }
}
