package app.components;

import android.content.Context;
import android.content.DialogInterface;

import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.DialogDismissTask;
import kotlin.jvm.functions.Function0;
import app.ads.HostConfig;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PrefsStore4;
import app.ads.PreferenceCache;
import app.ads.Region2;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Ref;
import org.aspectj.runtime.internal.Conversions;

/**
 * Region selection dialog button handler.
 */
public final class RegionSelectListener implements DialogInterface.OnClickListener {

    private static JoinPoint.JoinPointSignature regionSignature = null;

    static {
        initJoinPoints();
    }

    final Context context;
    final Region2[] regions;
    final Ref.IntRef index;

    RegionSelectListener(Context context, Region2[] regions, Ref.IntRef indexRef) {
        this.context = context;
        this.regions = regions;
        this.index = indexRef;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), RegionSelectListener.class);
        regionSignature = factory.createSignature(Decryptor.decryptString(""),
                factory.createMethodSignature(Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), "", Decryptor.decryptString("")), 245);
    }

    public static final void handleRegionSelect(RegionSelectListener self, DialogInterface dialog, int which, JoinPoint joinPoint) {
        PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), "");
        PrefsStore4.saveRegionId(self.context, self.regions[self.index.element].getRegion());
        ThreadsKt.thread(true, false, null, null, -1, (Function0) new TokenCheckAction(self));
        ActivationDialogs.showSavedDialog(ActivationScreen.dialogSignature, self.context);
        dialog.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(regionSignature,
                this, this, dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(
                new DialogDismissTask(new Object[]{this, dialog, Conversions.intObject(which), joinPoint})
                        .linkClosureAndJoinPoint(69648));
    }
}
