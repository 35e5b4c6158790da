/*
 * Carries out the opt-out when the user confirms turning off the improve preference. It keeps the
 * ImproveToggleListener that opened the dialog so the confirm step can reach its activity and both
 * checkboxes. onClick routes the click through AspectManager's dialog hook in a closure; onConfirm
 * then unchecks improve, locks subscribe checked and disabled, logs the choice and clears both
 * consent flags.
 */
package app.components;

import android.content.DialogInterface;

import app.ads.JoinPointFactory;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.DisableImproveConfirmClosure;
import app.ads.ConsentManager4;
import app.ads.Decryptor;
import org.aspectj.runtime.internal.Conversions;

public final class DisableImproveConfirmListener implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static  {
        initJoinPoint();
    }

    /**
     * Supplies the activity and both preferences; its subscribePreference may be null.
     */
    final ImproveToggleListener listener;

    DisableImproveConfirmListener(ImproveToggleListener listener) {
        this.listener = listener;
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), DisableImproveConfirmListener.class);
        joinPoint = factory.makeStaticPart(
                Decryptor.decryptString(""),
                factory.makeSignature(
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), Decryptor.decryptString(""), "", Decryptor.decryptString("")
                ), 74);
    }

    // Click body, run by the click hook through its closure.
    public static final void onConfirm(DisableImproveConfirmListener listener, DialogInterface dialog, int which, JoinPoint jp) {
        // Undoes the checked state ImproveToggleListener kept while the dialog was open.
        listener.listener.improvePreference.setChecked(false);

        // When present, subscribe is locked checked, the same way bindPreferences shows it while
        // personalized ads are off.
        if (listener.listener.subscribePreference != null) {
            listener.listener.subscribePreference.setChecked(true);
            listener.listener.subscribePreference.setEnabled(false);
        }

        PrivacySettingsActivity.recordPrivacyChoice(listener.listener.activity, Decryptor.decryptString(""), Decryptor.decryptString(""));
        // Both flags are cleared, so data sharing never stays allowed once personalized ads are
        // off.
        ConsentManager4.accessor.getInstance(listener.listener.activity).setPersonalizedAds(false);
        ConsentManager4.accessor.getInstance(listener.listener.activity).setDataSharingAllowed(false);

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(DisableImproveConfirmListener.joinPoint, this, this, (Object)dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(new DisableImproveConfirmClosure(new Object[]{this, dialog, Conversions.intObject(which), joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
