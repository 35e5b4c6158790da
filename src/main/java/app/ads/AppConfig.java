package app.ads;

import android.content.Context;

/**
 * The billing kit's settings, set once by BillingKit.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private PollConfig sender = new PollConfig();
    private String appId;
    private Context context;
    private AppInfo5 filter;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** True once BillingKit has handed over its context. */
    public boolean isInitialized() {
        return context != null;
    }

    public PollConfig getSender() {
        return sender;
    }

    public void setSender(PollConfig sender) {
        this.sender = sender;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AppInfo5 getFilter() {
        return filter;
    }

    public void setFilter(AppInfo5 filter) {
        this.filter = filter;
    }
}
