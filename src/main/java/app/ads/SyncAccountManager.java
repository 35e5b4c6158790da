package app.ads;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.components.AccountService;
import kotlin.jvm.internal.Intrinsics;

public final class SyncAccountManager {

    private static long periodSeconds = 60L * 60;
    private static String completedKey = "setup_complete";
    public static final SyncAccountManager INSTANCE = new SyncAccountManager();

    private SyncAccountManager() {
        // Singleton.
    }

    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.FROYO)
    public final void setupAccount(Context context, String contentAuthority) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentAuthority, "contentAuthority");
        int result = 0;
        boolean isComplete = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(completedKey, false);
        String accountType = context.getString(R.string.dpro_account_type);
        AccountService.Companion companion = AccountService.companion;
        Intrinsics.checkNotNullExpressionValue((Object) accountType, "accountType");
        Account newAccount = companion.createAccount(accountType);
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        if (accountManager != null && accountManager.addAccountExplicitly(newAccount, null, null)) {
            ContentResolver.setIsSyncable(newAccount, contentAuthority, 1);
            ContentResolver.setSyncAutomatically(newAccount, contentAuthority, true);
            ContentResolver.addPeriodicSync(newAccount, contentAuthority, new Bundle(), periodSeconds);
            result = 1;
        }
        if (result == 0 && isComplete) return;
        requestSync(context, contentAuthority);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(completedKey, true).commit();
    }


    public final void requestSync(Context context, String contentAuthority) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentAuthority, "contentAuthority");
        Bundle settingsBundle = new Bundle();
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        AccountService.Companion companion = AccountService.companion;
        String accountType = context.getString(R.string.dpro_account_type);
        Intrinsics.checkNotNullExpressionValue((Object) accountType, "context.getString(R.string.dpro_account_type)");
        Account newAccount = companion.createAccount(accountType);
        ContentResolver.requestSync(newAccount, contentAuthority, settingsBundle);
    }

}
