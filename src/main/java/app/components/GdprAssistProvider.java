package app.components;

import app.ads.AppContext;
import app.ads.CustomGDPRLayoutAssist;
import app.ads.Initializer;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for the lazy gdprAssist. Each invoke creates a reporter named "steps_gdpr_page".
 */
final class GdprAssistProvider extends Lambda implements Initializer<CustomGDPRLayoutAssist> {
    public static final GdprAssistProvider INSTANCE = new GdprAssistProvider();

    @Override
    public final CustomGDPRLayoutAssist invoke() {
        return AppContext.INSTANCE.getReporterFactory().create("steps_gdpr_page");
    }

    GdprAssistProvider() {
        super(0);
    }
}
