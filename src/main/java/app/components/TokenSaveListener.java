package app.components;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads.ActivationManager2;
import app.ads.AppHolder;
import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.HostConfig;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PrefKey;
import app.ads.PreferenceCache;
import app.ads.RemoteConfig;
import app.ads.TokenSaveTask;
import org.aspectj.runtime.internal.Conversions;

/**
 * Listener that saves the entered host and resets the stored tokens.
 */
public final class TokenSaveListener implements DialogInterface.OnClickListener {

    private static JoinPoint.JoinPointSignature saveSignature = null;

    static {
        initJoinPoints();
    }

    final TokenEditDialogListener listener;
    final AppCompatEditText text;
    final DialogInterface dialog;

    TokenSaveListener(TokenEditDialogListener parentListener, AppCompatEditText editText, DialogInterface dlg) {
        this.listener = parentListener;
        this.text = editText;
        this.dialog = dlg;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), TokenSaveListener.class);
        saveSignature = factory.createSignature(Decryptor.decryptString(""),
                factory.createMethodSignature(Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), "", Decryptor.decryptString("")), 271);
    }

    public static final void handlePositiveClick(TokenSaveListener self, DialogInterface dialog, int which, JoinPoint joinPoint) {
        String trimmed;
        CharSequence charSequence = String.valueOf(self.text.getText());
        int lastIndex = charSequence.length() - 1;
        boolean startFound = false;
        int i = 0;
        while (i <= lastIndex) {
            boolean match = (startFound ? charSequence.charAt(lastIndex) : charSequence.charAt(i)) <= ' ';
            if (!startFound) {
                if (match) {
                    i++;
                } else {
                    startFound = true;
                }
            } else if (match) {
                lastIndex--;
            } else {
                break;
            }
        }
        trimmed = charSequence.subSequence(i, lastIndex + 1).toString();
        if (TextUtils.isEmpty(trimmed)) {
            return;
        }
        PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), trimmed);
        if (AppHolder.INSTANCE.getRemoteConfig().getSspConfig() == null) {
            AppHolder.INSTANCE.getRemoteConfig().setSspConfig(new RemoteConfig.SspConfig());
        }
        RemoteConfig.SspConfig sspConfig = AppHolder.INSTANCE.getRemoteConfig().getSspConfig();
        if (sspConfig != null) {
            sspConfig.setDomain(trimmed);
        }
        PreferenceCache.Companion.reloadPrefs(self.listener.context).putKeyString(PrefKey.ACTIVATE_OLD_TOKEN, null);
        PreferenceCache.Companion.reloadPrefs(self.listener.context).putKeyString(PrefKey.ACTIVATE_TOKEN, null);
        AppHolder.INSTANCE.getAppContext().getSharedPreferences(Decryptor.decryptString(""), 0)
                .edit().putString(Decryptor.decryptString(""), null).apply();
        ActivationDialogs.showSavedDialog(ActivationScreen.dialogSignature, self.listener.context);
        ActivationManager2.INSTANCE.isActivated(self.listener.context);
        self.dialog.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(saveSignature,
                this, this, dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(
                new TokenSaveTask(new Object[]{this, dialog, Conversions.intObject(which), joinPoint})
                        .linkClosureAndJoinPoint(69648));
    }
}
