package app.ads;

/** The event server the SDK's pipeline sends to: its base URL (name) and its upload path (tag). */
public interface NamedSource {
    String getName();

    String getTag();
}
