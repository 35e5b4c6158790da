/*
 * Resolves experiment parameters for a div, letting a mocked group override the remote value.
 * AbTestManager.instance supplies the experiment and the mock group index, and ExpBean supplies
 * the default value and the triggered flag.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AbMocker {
    public static final AbMocker INSTANCE = new AbMocker();

    private AbMocker() {
    }

    /**
     * Does nothing when no experiment is found for div.
     */
    public final void trigger(String div) {
        Intrinsics.checkNotNullParameter(div, "div");
        ExpBean exp = AbTestManager.instance.findMock(div);
        if (exp != null) {
            exp.trigger();
        }

    }

    /**
     * Returns "" when no experiment is found. A mock index of 0 or more reads that group's value,
     * and an index beyond the groups uses the first one: with two groups, index 5 uses group 0.
     * Otherwise a triggered experiment reads abConfig, and an untriggered one returns the
     * experiment's own default.
     */
    public final String getParam(String div, String param) {
        Intrinsics.checkNotNullParameter(div, "div");
        Intrinsics.checkNotNullParameter(param, "param");
        ExpBean expBean = AbTestManager.instance.findMock(div);
        if (expBean != null) {
            int groupMock = AbTestManager.instance.getGroup(div);
            String realParam = expBean.getParam(param);
            String result;
            String value;
            if (groupMock >= 0) {
                ExpVariant group = ExpBean.getGroup(expBean, groupMock, false, 2, (Object)null);
                Logger8.d("AbMocker", "div:" + div + ", getParam mock:" + param);
                if (group != null) {
                    result = group.getParamOrDefault(param, realParam);
                    value = result;
                    if (result != null) {
                        return value;
                    }
                }

                // Reached when the group is absent or holds no value for param, so the
                // experiment's default is returned.
                value = realParam;
                return value;
            } else {
                if (expBean.isTriggered()) {
                    Logger8.d("AbMocker", "div:" + div + ", triggered, getParam real:" + param);
                    realParam = AppHolder.INSTANCE.abConfig().getString(param, realParam);
                } else {
                    Logger8.i("AbMocker", "div:" + div + ", not triggered, getParam default:" + param);
                }

                value = realParam;
                return value;
            }
        } else {
            return "";
        }
    }

    /**
     * Only "true", in any letter case, parses to true, so "" and any exception give false.
     */
    public final boolean getBoolParam(String div, String param) {
        Intrinsics.checkNotNullParameter(div, "div");
        Intrinsics.checkNotNullParameter(param, "param");
        boolean enabled = false;

        try {
            String value = this.getParam(div, param);
            if (value != null) {
                enabled = Boolean.parseBoolean(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return enabled;
    }
}
