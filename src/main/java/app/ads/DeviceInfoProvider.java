/*
 * Supplies the ServiceConfig base with device and app values taken from AppHolder, DeviceId,
 * HostConfig and DeviceInfo, reading each one at call time. getDependencies builds three key/value
 * entries: the package name, the app label and the advertising ID. As a side effect it stores that
 * ID as AdIdReporter's cached value.
 */
package app.ads;

import android.content.Context;

import com.nip.p.TrustMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides device and app metadata.
 *
 * 提供设备和应用元数据.
 */
public final class DeviceInfoProvider extends ServiceConfig {
    private final Context context;

    public DeviceInfoProvider(Context context) {
        super();
        this.context = context;
    }

    @Override
    public boolean isEnabled() {
        return AppHolder.INSTANCE.isEnabled();
    }

    @Override
    protected String getHost() {
        return DeviceId.getDeviceId(context);
    }

    @Override
    protected String getSecret() {
        return DeviceId.getRandomId(context);
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    protected String getTag() {
        return AppHolder.INSTANCE.getAppTag();
    }

    @Override
    protected String getAlias() {
        return AppHolder.INSTANCE.getAlias();
    }

    @Override
    protected String getPath() {
        return AppHolder.INSTANCE.getSession().getId();
    }

    @Override
    protected String getToken() {
        // getToken returns the API host from HostConfig.
        return HostConfig.INSTANCE.getApiHost();
    }

    @Override
    public String getVersion() {
        return DeviceInfo.INSTANCE.getSimOperator(AppHolder.INSTANCE.getContext());
    }

    @Override
    public String getName() {
        // The application context is passed so the lookup does not hold on to an activity.
        return DeviceId.getAndroidId(AppHolder.INSTANCE.getContext().getApplicationContext());
    }

    @Override
    protected List<KeyValuePair> getDependencies() {
        ArrayList<KeyValuePair> infoList = new ArrayList<>();
        KeyValuePair item = new KeyValuePair();
        item.setKey(StringDecryptor.decryptString(""));
        item.setValue(AppHolder.INSTANCE.getContext().getPackageName());
        infoList.add(item);
        item = new KeyValuePair();
        item.setKey(StringDecryptor.decryptString(""));
        Context applicationContext = AppHolder.INSTANCE.getContext().getApplicationContext();
        item.setValue(DeviceInfo.Companion.getAppLabel(applicationContext));
        infoList.add(item);
        // This is empty when no fetch has stored info yet or limit-ad-tracking is on.
        String gaid = AdIdReporter.instance.getAdvertisingId();
        item = new KeyValuePair();
        item.setKey(StringDecryptor.decryptString(""));
        item.setValue(gaid);
        infoList.add(item);
        // Saving the ID here means a later Fetcher run with the same ID sees -2 from checkChanged
        // and skips the upload.
        AdIdReporter.instance.saveCache(gaid);
        return infoList;
    }

    @Override
    public TrustMeta getTrustMeta() {
        return TrustMetaProvider.INSTANCE.buildTrustMeta();
    }

}
