/*
 * Callback given the RefreshLayout whose refresh state has changed.
 */
package app.ads;

public interface RefreshStateListener {

    void onRefreshStateChanged(RefreshLayout refreshLayout);
}
