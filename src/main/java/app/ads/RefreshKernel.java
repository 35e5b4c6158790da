/*
 * Control interface used by headers and footers to drive a refresh layout. Its setters and
 * requests all return a RefreshKernel, which allows chained calls. It also hands out the layout
 * and its content view.
 */
package app.ads;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    /**
     * 恢复状态
     */
    RefreshKernel resetState();

    /**
     * Header 高度
     */
    int getHeaderHeight();

    /**
     * 设置 Header 高度
     */
    RefreshKernel setHeaderHeight(int height);

    /**
     * Footer 高度
     */
    RefreshKernel setFooterHeight(int height);

    /**
     * 请求刷新
     */
    RefreshKernel requestRefresh();

    /**
     * 请求加载更多
     */
    RefreshKernel requestLoadMore();

    /**
     * 完成刷新/加载
     */
    RefreshKernel finishRefresh();

    /**
     * 设置显示偏移量
     */
    RefreshKernel setOffset(int offset, boolean succeed);

    /**
     * 设置拖动比率
     */
    RefreshKernel setDragRate(int rate);

    /**
     * Turns refreshing on or off; returns a RefreshKernel like the other setters.
     */
    RefreshKernel setEnableRefresh(boolean enable);


    @NonNull
    RefreshLayout getRefreshLayout();

    /**
     * 拿到中间内容视图
     */
    @NonNull
    RefreshContent getRefreshContent();

    /**
     * Sets the content height; returns a RefreshKernel for chaining.
     */
    RefreshKernel setContentHeight(int height);
}
