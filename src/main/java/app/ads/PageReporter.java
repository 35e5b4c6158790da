package app.ads;

/** What the consent host (AppHost.openPage) hands out for one opened page. */
public interface PageReporter {
}
