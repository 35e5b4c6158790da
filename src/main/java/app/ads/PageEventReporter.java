package app.ads;

import android.content.Context;

/** The consent host's reporter for one page, by the page's id. */
public final class PageEventReporter implements PageReporter {
    private final Context context;
    private final String pageId;

    public PageEventReporter(Context context, String pageId) {
        this.context = context;
        this.pageId = pageId;
    }
}
