/*
 * Mutable holder pairing a title string with a PremiumSku; both stay null until their setters run.
 */
package app.ads;

public final class TargetRecord {
    private String title;

    private PremiumSku content;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setContent(PremiumSku content) {
        this.content = content;
    }

    public final PremiumSku getContent() {
        return this.content;
    }
}
