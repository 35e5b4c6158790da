package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The experiments the app knows, one ExpBean per AbExperiment constant, keyed by div: its name,
 * its variant groups and its default parameter values.
 */
public final class ExpBeanStore {
    public static final ExpBeanStore instance = new ExpBeanStore();

    private final Map<String, ExpBean> beans = new HashMap<>();

    private ExpBeanStore() {
        for (AbExperiment exp : AbExperiment.values()) {
            ExpBean bean = new ExpBean();
            bean.setName(exp.getExpName());
            bean.setDiv(exp.getDiv());
            bean.setGroups(exp.getGroups());
            bean.setParams(exp.getDefaultParamValues());
            beans.put(exp.getDiv(), bean);
        }
    }

    /** The experiment with this div, or null when the app has none. */
    public ExpBean getBean(String div) {
        return beans.get(div);
    }
}
