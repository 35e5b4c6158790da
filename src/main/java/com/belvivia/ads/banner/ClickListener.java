/*
 * Receives clicks from the banner's child views and passes each one to AspectManager.hookViewClick
 * as a ViewTask3 built from this listener, the view and a join point. handleClick asks the owning
 * banner's canClick with a null argument. The static join point part is built once, when the class
 * loads.
 */
package com.belvivia.ads.banner;

import android.view.View;

import app.ads.AspectManager;

import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringCipher;
import app.ads.ViewTask3;

public class ClickListener implements View.OnClickListener {
    final BaseNativeBanner outer;

    ClickListener(BaseNativeBanner outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // This per-click join point pairs the static part with this listener as both this and
        // target, and the clicked view as the argument.
        JoinPoint clickPoint = JoinPointFactory.makeJoinPoint(joinPoint, this, this, v);
        AspectManager manager = AspectManager.getInstance();
        Object[] args = {this, v, clickPoint};
        manager.hookViewClick(new ViewTask3(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Declared before the static block, so the null assignment runs first and initJoinPoint then
     * replaces it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }


    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("", ClickListener.class);
        joinPoint = factory.makeStaticPart(StringCipher.decrypt(""),
                factory.makeMethodSignature(StringCipher.decrypt(""), StringCipher.decrypt(""),
                        StringCipher.decrypt(""), StringCipher.decrypt(""),
                        StringCipher.decrypt(""), "",
                        StringCipher.decrypt("")), 0);
    }

    /**
     * 每个点击事件 入口
     */

    public static final void handleClick(ClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.outer.canClick(null);
    }
}
