/*
 * Keeps A/B experiment group overrides. getGroup and setGroup go through one MockGroupStore, which
 * is held in a lazily built static and backed by AbTestPrefs. getMockInfo combines that stored
 * group index with the matched index of the ExpBean that ExpBeanStore holds under the same group
 * name.
 */
package app.ads;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AbTestManager {
    public static final AbTestManager instance = new AbTestManager();

    public final ExpBean findMock(String group) {
        return ExpBeanStore.instance.getBean(group);
    }

    /**
     * Builds the ref as (bean, matched index, stored group). With no bean, the bean is null and
     * the matched index is 0.
     */
    public final ExpGroupRef getMockInfo(String group) {
        int groupIndex = this.getGroup(group);
        int currentIndex = this.getMockValue(group);
        ExpBean bean = this.findMock(group);
        return new ExpGroupRef(bean, currentIndex, groupIndex);
    }

    private final int getMockValue(String group) {
        ExpBean bean = this.findMock(group);
        int value;

        if (bean != null) {
            value = bean.findMatchedIndex();
        } else {
            value = 0;
        }

        return value;
    }

    /**
     * Returns -1 for a null or empty name; otherwise returns the stored group, read through the
     * store's cache.
     */
    public final int getGroup(String group) {
        return getCache().getGroup(group);
    }

    /**
     * A null or empty name is ignored. Any negative index clears the override, so
     * Integer.MIN_VALUE is removed here and never reaches setMockGroup's rejection. An index of 0
     * or above is stored.
     */
    public final void setGroup(String group, int index) throws Throwable {
        CharSequence sequence = (CharSequence)group;

        boolean blank = true;
        if (sequence != null) {
            if (!StringUtils.isEmpty(sequence)) {
                blank = false;
            } else {
                blank = true;
            }
        }

        if (!blank) {
            if (index < 0) {
                getCache().removeMockGroup(group);
            } else {
                getCache().setMockGroup(group, index);
            }

        }
    }

    // 实验分组缓存
    private final MockGroupStore getCache() {
        // LazyKt.lazy with only an initializer is synchronized, so CacheFactory runs once and
        // every caller shares one store.
        Lazy lazy = AbTestManager.cacheLazy;
        KProperty property = $$delegatedProperties[0];
        return (MockGroupStore)lazy.getValue();
    }

    private AbTestManager(){}
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AbTestManager.class), "mocker", "getMocker()Lhealth/steptracker/pedometer/free/exp/logic/ExpMockCache;"))};
    private static final Lazy cacheLazy;
    static  {
        cacheLazy = LazyKt.lazy((Function0)CacheFactory.INSTANCE);
    }

}
