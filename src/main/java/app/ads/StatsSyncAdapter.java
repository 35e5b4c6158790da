package app.ads;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class StatsSyncAdapter extends AbstractThreadedSyncAdapter {

    public StatsSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(authority, "authority");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(syncResult, "syncResult");
        Logger.info("\u8d26\u6237\u56de\u8c03\u6253\u70b9\u7edf\u8ba1");
        ConfigRegistry2 registry = ConfigRegistry2.Companion.getInstance();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        registry.trackSync(context);
    }

}
