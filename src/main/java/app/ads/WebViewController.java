package app.ads;

import android.content.Context;

/**
 * Player for interactive (VPAID) video ads (source kind 3): the ad's page runs in a WebView like the HTML5 player.
 */
public class WebViewController extends WebPanel {
    public WebViewController(Context context) {
        super(context);
    }
}
