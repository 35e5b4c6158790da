/*
 * Belongs to the footer view, which it keeps as owner so that handleClick has a Context to start
 * the browser intent from. onClick does not act directly: it wraps itself, the view and a join
 * point in a FooterClickClosure and passes that to AspectManager.hookViewClick, and the closure's
 * run method calls handleClick.
 */
package com.my.target.core.ui.views.fspromo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.my.target.Tracer;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

/**
 * Opens one fixed web address when the footer is tapped, passing the click through AspectManager
 * first.
 */
final class FooterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Used only for its Context; the clicked view passed to handleClick is not read.
     */
    final FSPromoFooterView owner;
    
    FooterClickListener(FSPromoFooterView footerView) {
        this.owner = footerView;
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, view);
        AspectManager clickHooks = AspectManager.getInstance();
        Object[] state = {this, view, joinPoint};
        clickHooks.hookViewClick(new FooterClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    
    static final void handleClick(FooterClickListener listener, View view, JoinPoint joinPoint) {
         try {
              Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://adnetwork.example/"));
              // Required because the owner's context may not be an Activity.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              listener.owner.getContext().startActivity(intent);
         } catch(Throwable e) {
              Tracer.d(e.getMessage());
         }
     }
    
    private static void initStaticParts() {
         JoinPointFactory factory = new JoinPointFactory("FSPromoFooterView.java", FooterClickListener.class);
         // Built once at class initialisation, before any onClick can pass it to makeJoinPoint.
         onClickStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "com.my.target.core.ui.views.fspromo.FSPromoFooterView$1", "android.view.View", "arg0", "", "void"), 112);
     }

    static {
         FooterClickListener.initStaticParts();
     }
}
