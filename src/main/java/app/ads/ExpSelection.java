/*
 * Records by name which group of an experiment is real and which is mocked, plus a flag telling
 * whether the mock applies. Every constructor argument except the flag, and the mock-group setter,
 * reject null through Intrinsics. Only the mock group can be changed after construction.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class ExpSelection {
    private final ExpBean expBean;
    private String realGroup;
    private String mockGroup;
    private boolean mocked;

    public ExpSelection(ExpBean expBean, String realGroup, String mockGroup, boolean mocked) {
        Intrinsics.checkNotNullParameter(expBean, "expBean");
        Intrinsics.checkNotNullParameter(realGroup, "realGroup");
        Intrinsics.checkNotNullParameter(mockGroup, "mockGroup");
        this.expBean = expBean;
        this.realGroup = realGroup;
        this.mockGroup = mockGroup;
        this.mocked = mocked;
    }

    public final boolean isMocked() {
        return this.mocked;
    }

    public final String getMockGroup() {
        return this.mockGroup;
    }

    public final ExpBean getExpBean() {
        return this.expBean;
    }

    public final void setMockGroup(String mockGroup) {
        Intrinsics.checkNotNullParameter(mockGroup, "<set-?>");
        this.mockGroup = mockGroup;
    }

    public final String getRealGroup() {
        return this.realGroup;
    }
}
