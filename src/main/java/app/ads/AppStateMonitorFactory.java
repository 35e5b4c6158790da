package app.ads;

import app.ads.drc;
import app.ads.kiu;

final class AppStateMonitorFactory extends drc implements kiu {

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
