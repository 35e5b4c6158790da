/*
 * Holds AspectJ around-advice that reports UI interactions to EventTracker10 before letting the
 * intercepted call run. The static initializer builds a single instance; if that fails, the error
 * is kept and getInstance and aspectOf throw NoAspectBoundException with it as the cause. Each
 * hook checks the intercepted call's arguments: the click and touch hooks use the first argument,
 * the "second" hooks the second, and the dialog hook needs a DialogInterface and then an Integer.
 * After tracking, or when the arguments don't match, proceed() runs the original call, and any
 * throwable is rethrown unchanged through rethrow.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public final class AspectManager {

    /**
     * Keeps a failure from the static initializer so getInstance can attach it as the cause.
     */
    private static Throwable initError;
    public static AspectManager instance = null;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    /**
     * Throws instead of returning null when the static initializer failed, so a missing aspect
     * surfaces with its original error.
     */
    public static AspectManager getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException(StringCipher.decryptString(""), initError);
        }
        return instance;
    }

    public static AspectManager aspectOf() {
        return getInstance();
    }

    private static void createInstance() {
        instance = new AspectManager();
    }

    public final void hookViewClick(ProceedingJoinPoint joinPoint) {
        try {
            Intrinsics.checkNotNullParameter(joinPoint, StringCipher.decryptString(""));
            Intrinsics.checkNotNull(joinPoint.getArgs(), StringCipher.decryptString(""));
            // Empty argument lists and non-View first arguments skip tracking. A handler taking
            // (View) is tracked, while one taking no arguments just proceeds.
            if (!(joinPoint.getArgs().length == 0) && (joinPoint.getArgs()[0] instanceof View)) {
                EventTracker10 tracker = EventTracker10.Companion.getInstance();
                Object obj = joinPoint.getArgs()[0];
                if (obj != null) {
                    tracker.trackView((View) obj);
                } else {
                    throw new MissingValueException(StringCipher.decryptString(""));
                }
            }
            // Runs the intercepted method itself; without this step the original handler would
            // never execute.
            joinPoint.proceed();
        } catch (Throwable t) {
            // Rethrows as is rather than wrapping, so callers see the original exception type,
            // checked ones included.
            throw rethrow(t);
        }
    }

    /** The click advice under the name the Kotlin click listeners call. */
    public final void aroundClick(ProceedingJoinPoint joinPoint) {
        hookViewClick(joinPoint);
    }

    /**
     * Same flow as hookViewClick, applied to touch join points.
     */
    public final void hookViewTouch(ProceedingJoinPoint joinPoint) {
        try {
            Intrinsics.checkNotNullParameter(joinPoint, StringCipher.decryptString(""));
            Intrinsics.checkNotNull(joinPoint.getArgs(), StringCipher.decryptString(""));
            if (!(joinPoint.getArgs().length == 0) && (joinPoint.getArgs()[0] instanceof View)) {
                EventTracker10 tracker = EventTracker10.Companion.getInstance();
                Object obj = joinPoint.getArgs()[0];
                if (obj != null) {
                    tracker.trackView((View) obj);
                } else {
                    throw new MissingValueException(StringCipher.decryptString(""));
                }
            }
            joinPoint.proceed();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final void hookSecondViewClick(ProceedingJoinPoint joinPoint) {
        try {
            Intrinsics.checkNotNullParameter(joinPoint, StringCipher.decryptString(""));
            // Tracks the second argument, for callbacks whose View follows another parameter. The
            // length > 1 test guards the index 1 access.
            if (joinPoint.getArgs().length > 1 && (joinPoint.getArgs()[1] instanceof View)) {
                EventTracker10 tracker = EventTracker10.Companion.getInstance();
                Object obj = joinPoint.getArgs()[1];
                if (obj != null) {
                    tracker.trackView((View) obj);
                } else {
                    throw new MissingValueException(StringCipher.decryptString(""));
                }
            }
            joinPoint.proceed();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final void hookDialogClick(ProceedingJoinPoint joinPoint) {
        try {
            Intrinsics.checkNotNullParameter(joinPoint, StringCipher.decryptString(""));
            // Both types are checked before the casts below, so the cast and unboxing cannot fail.
            // For example, (dialog, 2) reaches trackDialog with which = 2.
            if (joinPoint.getArgs().length > 1 && (joinPoint.getArgs()[0] instanceof DialogInterface) && (joinPoint.getArgs()[1] instanceof Integer)) {
                EventTracker10 tracker = EventTracker10.Companion.getInstance();
                Object obj = joinPoint.getArgs()[0];
                if (obj == null) {
                    throw new MissingValueException(StringCipher.decryptString(""));
                }
                DialogInterface dialogInterface = (DialogInterface) obj;
                Object obj2 = joinPoint.getArgs()[1];
                if (obj2 != null) {
                    tracker.trackDialog(dialogInterface, ((Integer) obj2).intValue());
                } else {
                    throw new MissingValueException(StringCipher.decryptString(""));
                }
            }
            joinPoint.proceed();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same argument handling as hookSecondViewClick, for a different join point.
     */
    public final void hookSecondViewAction(ProceedingJoinPoint joinPoint) {
        try {
            Intrinsics.checkNotNullParameter(joinPoint, StringCipher.decryptString(""));
            if (joinPoint.getArgs().length > 1 && (joinPoint.getArgs()[1] instanceof View)) {
                EventTracker10 tracker = EventTracker10.Companion.getInstance();
                Object obj = joinPoint.getArgs()[1];
                if (obj != null) {
                    tracker.trackView((View) obj);
                } else {
                    throw new MissingValueException(StringCipher.decryptString(""));
                }
            }
            joinPoint.proceed();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and T is inferred as RuntimeException at the call sites, so a
        // checked Throwable passes without a throws clause. The return type lets callers write
        // throw rethrow(t).
        throw (T) thrown;
    }
}
