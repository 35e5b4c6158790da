package app.ads;

import java.util.HashMap;
import java.util.Map;

/** Reports the push switches first taken (SwitchConfig.setSwitches) to the push server as an event (ReportSender). */
final class ConfigUploader {
    private ConfigUploader() {
    }

    static void update(Map<String, Integer> switches) {
        ReportSender.sendEvent(new HashMap<String, Object>(switches));
    }
}
