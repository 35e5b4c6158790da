package app.ads;

/**
 * The native ad templates, looked up by the layout name an embedded ad asks for
 * (ArmadaView.bindEmbeddedAd); AdHelper.loadNativeAd defaults to the large-icon one.
 */
public enum NativeTemplate implements AdMarker2 {
    full_v7_with_large_icon("full_v7_with_large_icon");

    private final String templateName;

    NativeTemplate(String templateName) {
        this.templateName = templateName;
    }

    public final String getTemplateName() {
        return templateName;
    }
}
