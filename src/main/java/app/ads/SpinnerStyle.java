/*
 * Styles a header or footer can use to sit relative to the scrolling content.
 */
package app.ads;

public enum SpinnerStyle {
    /**
     * 平移样式
     */
    Translate,

    /**
     * 拉伸样式
     */
    Scale,

    /**
     * 固定背后的Scrollable
     */
    FixedBehind,

    /**
     * 固定在正面推动Scrollable
     */
    FixedFront,

    /**
     * 使用布局设定的样式
     */
    MatchLayout;
}
