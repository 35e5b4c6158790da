/*
 * Click handler installed by AdView.bindClick that turns a tap into a redirect report:
 * onClickInternal passes the endpoint's id to AdView.reportUrl, which forwards it to the view's
 * load listener. The static initializer builds the join-point description once for the class, and
 * onClick pairs it with each event.
 */
package com.android.cms.ads.view.ad;

import android.view.View;

import app.ads.AdViewClickTask2;
import app.ads.AspectManager;
import app.ads.Endpoint;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecoder;

public class AdViewClickListener implements View.OnClickListener {
    final AdView adView;
    final Endpoint endpoint;

    static {
        // Runs when the class loads, before any click, so tracker is set by the time onClick
        // builds its event.
        initTracker();
    }

    AdViewClickListener(AdView adView, Endpoint endpoint) {
        this.adView = adView;
        this.endpoint = endpoint;
    }

    private static void initTracker() {
        JoinPointFactory factory = new JoinPointFactory("", AdViewClickListener.class);
        tracker = factory.makeStaticPart(StringDecoder.decryptString(""),
                factory.makeSignature(StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                        StringDecoder.decryptString(""), StringDecoder.decryptString(""), "", StringDecoder.decryptString("")), 0);
    }

    /**
     * Assigned in the static initializer; because it has no initializer of its own, this later
     * declaration does not reset it.
     */
    private static JoinPoint.JoinPointSignature tracker;

    // The click is routed through the aspect manager, which ends up in onClickInternal.
    @Override
    public void onClick(View v) {
        JoinPoint signature = JoinPointFactory.makeEvent(tracker, this, this, v);
        AspectManager.getInstance().hookViewClick(new AdViewClickTask2(new Object[]{this, v, signature}).linkClosureAndJoinPoint(69648));
    }

    public static final void onClickInternal(AdViewClickListener clickListener, View v, JoinPoint signature) {
        // bindClick creates this listener only after canClick accepted the endpoint, so on that
        // path endpoint is non-null.
        clickListener.adView.reportUrl(clickListener.endpoint.id);
    }
}
