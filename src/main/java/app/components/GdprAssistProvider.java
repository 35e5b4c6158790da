package app.components;

import kotlin.jvm.functions.Function0;

import app.ads.AppContext;
import app.ads.EventReporter6;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 for the lazy gdprAssist. Each invoke creates a reporter named "steps_gdpr_page".
 */
final class GdprAssistProvider extends Lambda<EventReporter6> implements Function0<EventReporter6> {
    public static final GdprAssistProvider INSTANCE = new GdprAssistProvider();

    @Override
    public final EventReporter6 invoke() {
        return AppContext.INSTANCE.getReporterFactory().create("steps_gdpr_page");
    }

    GdprAssistProvider() {
        super(0);
    }
}
