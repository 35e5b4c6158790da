package app.ads;

/** The consent host's page ids; the main page's id is a hidden string. */
public final class PageIds {
    public static final PageIds INSTANCE = new PageIds();

    private PageIds() {
    }

    public String getMainPageId() {
        return StringDecryptor.decryptString("");
    }
}
