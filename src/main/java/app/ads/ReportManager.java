package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The debug log panels: registered from SessionConfig, switched on by start() when the session runs in debug. */
public final class ReportManager {
    public static final Companion Companion = new Companion();
    private static final ReportManager instance = new ReportManager();

    private final List<LogPanelBase<?>> panels = new ArrayList<>();
    private boolean started;

    private ReportManager() {
    }

    public void register(Builder builder) {
        panels.addAll(builder.panels);
        if (started) {
            for (LogPanelBase<?> panel : builder.panels) {
                panel.getBuffer().enable();
            }
        }
    }

    public void start() {
        started = true;
        for (LogPanelBase<?> panel : panels) {
            panel.getBuffer().enable();
        }
    }

    /** A debug log event on the given channel: it goes down the same event pipeline (Reporter.report). */
    public static void report(String channel, String event, java.util.Map<String, ? extends Object> params) {
        Reporter.report(channel, event, params);
    }

    public static final class Companion {
        private Companion() {
        }

        public ReportManager getInstance() {
            return instance;
        }
    }

    public static final class Builder {
        private final Context context;
        private final List<LogPanelBase<?>> panels = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withLogPanel(LogPanelBase<?> panel) {
            panels.add(panel);
            return this;
        }
    }
}
