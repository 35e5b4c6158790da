/*
 * Builds a page event for each screen visit, links it to the previous page this instance built,
 * and pushes it onto the shared page stack.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class PageCreator implements EventFactory2 {
    private EventNode lastPage;

    @Override
    public EventNode create(String screenName, long visitTime, long eventTimeMs, String referrer, EventType.PageKind pageType) {
        Intrinsics.checkNotNullParameter(screenName, Decryptor.decryptString(""));
        PageEvent event = new PageEvent();
        event.setLabel(referrer);
        event.setName(screenName);
        event.setPageKind(pageType == null ? EventType.PageKind.ACTIVITY : pageType);
        // The new event's page name is the previous page's label, and its referrer is the previous
        // page's name; both are null on the first call. After visiting A then B, B's referrer is
        // A.
        EventNode labelPage = lastPage;
        String pageName;
        if (labelPage != null) {
            pageName = labelPage.getLabel();
        } else {
            pageName = null;
        }
        event.setPageName(pageName);

        EventNode namePage = lastPage;
        String previousName = null;
        if (namePage != null) {
            previousName = namePage.getName();
        }
        event.setReferrer(previousName);

        event.setPageStart(visitTime);
        event.setDuration(eventTimeMs);
        PageStack.navigator.push((EventNode) event);
        lastPage = event;

        return lastPage;
    }
}
