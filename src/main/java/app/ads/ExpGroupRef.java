/*
 * Pairs an experiment with a real and a mock group index, where a negative mock index means no
 * mock. Both getters resolve through ExpBean's defaulting bridge, so an out-of-range index returns
 * the first group.
 */
package app.ads;

/**
 * 实验的真实分组与模拟分组的引用
 */
public final class ExpGroupRef {
    private final int realIndex;
    private final ExpBean expBean;
    private final int mockIndex;

    public ExpGroupRef(ExpBean expBean, int realIndex, int mockIndex) {
        this.expBean = expBean;
        this.realIndex = realIndex;
        this.mockIndex = mockIndex;
    }

    public final boolean hasMock() {
        return mockIndex >= 0;
    }

    public final ExpVariant getRealGroup() {
        return expBean != null ? ExpBean.getGroup(expBean, realIndex, false, 2, (Object)null) : null;
    }

    public final ExpVariant getMockGroup() {
        return expBean != null ? ExpBean.getGroup(expBean, mockIndex, false, 2, (Object)null) : null;
    }
}
