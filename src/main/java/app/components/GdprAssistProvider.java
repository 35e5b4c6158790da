package app.components;

import app.ads.AppContext;
import app.ads.EventReporter6;
import app.ads.Initializer;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for the lazy gdprAssist. Each invoke creates a reporter named "steps_gdpr_page".
 */
final class GdprAssistProvider extends Lambda implements Initializer<EventReporter6> {
    public static final GdprAssistProvider INSTANCE = new GdprAssistProvider();

    @Override
    public final EventReporter6 invoke() {
        return AppContext.INSTANCE.getReporterFactory().create("steps_gdpr_page");
    }

    GdprAssistProvider() {
        super(0);
    }
}
