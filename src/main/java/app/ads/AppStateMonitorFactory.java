/*
 * Supplies the initializer for AppStateMonitor's synchronized lazy: invoking this zero-argument
 * Kotlin function builds a new AppStateMonitor, and the lazy calls it at most once.
 */
package app.ads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


final class AppStateMonitorFactory extends Lambda implements Function0 {

    public static final AppStateMonitorFactory INSTANCE = new AppStateMonitorFactory();

    AppStateMonitorFactory() {
        super(0);
    }

    public final AppStateMonitor createInstance() {
        return new AppStateMonitor();
    }

    @Override
    public Object invoke() {
        return createInstance();
    }
}
