/*
 * Wraps an ad's view with attach state and bind and recycle hooks.
 */
package app.ads;

import android.view.View;

public interface AdViewHolder2 {
    View getView();

    boolean isAttached();

    void onBind();

    void onRecycle();
}
