/*
 * Task whose run calls PurchaseClickListener.onClickPurchase with the listener, view and join
 * point taken from state slots 0, 1 and 2, then returns null. The state array must hold those
 * types in that order, or the casts fail.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.premium.PurchaseClickListener;

import org.json.JSONException;

public  class  PremiumPurchaseOneTask extends BaseTask{
    public PremiumPurchaseOneTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws JSONException{
        Object[] state = this.state;
        PurchaseClickListener.onClickPurchase((PurchaseClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
