package com.android.cms.ads.activity;

import android.view.View;

import app.ads.sdk.core.AspectManager;
import app.ads.sdk.core.BackClickClosure;
import app.ads.sdk.core.Decryptor;

import app.ads.dti;
import app.ads.dts;

public class BackClickListener implements View.OnClickListener {
    private static dts.ppp clickPointRef = null;
    final WebPageActivity activity;

    static {
        initJoinPoint();
    }

    BackClickListener(WebPageActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        dti pointFactory = new dti("", BackClickListener.class);
        clickPointRef = pointFactory.ppp(Decryptor.decryptString(""),
                pointFactory.ppp(Decryptor.decryptString(""),
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""),
                        "",
                        Decryptor.decryptString("")), 0);
    }

    // Click body, invoked through the click aspect's closure.
    public static final void onBackClick(BackClickListener backClickListener, View view, dts joinPoint) {
        backClickListener.activity.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        dts joinPoint = dti.ppp(clickPointRef, this, this, view);
        AspectManager aspectManager = AspectManager.getInstance();
        Object[] closureArgs = {this, view, joinPoint};
        aspectManager.hookViewClick(new BackClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
    }
}
