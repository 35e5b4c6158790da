/*
 * Footer callbacks that add release and move notifications on top of RefreshHeaderBase.
 */
package app.ads;

public interface RefreshFooterBase extends RefreshHeaderBase {
    void onFooterReleased(float percent, int offset, int footerHeight, int extendHeight);

    void onFooterMoving(float percent, int offset, int footerHeight, int extendHeight);
}
