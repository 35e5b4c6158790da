/*
 * Header contract with extra release and move callbacks taking header and extend heights.
 */
package app.ads;

public interface RefreshHeaderReleaser extends RefreshHeaderBase {
    void onHeaderReleased(float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderMoving(float percent, int offset, int headerHeight, int extendHeight);
}
