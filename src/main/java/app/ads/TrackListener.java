/*
 * Callback contract for the five kinds of tracking notice that ListenerRegistry2 passes on:
 * events, pages, clicks, sessions and errors.
 */
package app.ads;

public interface TrackListener {

    void onEvent(String id, String label);

    void onPage(String page, String tag);

    void onClick(String targetName, String targetClick);

    void onSession(String type, String name);

    void onError(String e, String stack);

}
