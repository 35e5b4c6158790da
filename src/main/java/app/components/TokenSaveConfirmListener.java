package app.components;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads.AppHolder;
import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PrefKey;
import app.ads.PreferenceCache;
import app.ads.TokenConfirmTask;
import org.aspectj.runtime.internal.Conversions;

/**
 * Listener that saves the entered activation token.
 */
public final class TokenSaveConfirmListener implements DialogInterface.OnClickListener {

    private static JoinPoint.JoinPointSignature saveConfirmSignature = null;

    static {
        initJoinPoints();
    }

    final AppCompatEditText input;

    TokenSaveConfirmListener(AppCompatEditText input) {
        this.input = input;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), TokenSaveConfirmListener.class);
        saveConfirmSignature = factory.createSignature(Decryptor.decryptString(""),
                factory.createMethodSignature(Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), "", Decryptor.decryptString("")), 312);
    }

    public static final void handleSaveToken(TokenSaveConfirmListener self, DialogInterface dialog, int which, JoinPoint joinPoint) {
        String trimmed;
        CharSequence charSequence = String.valueOf(self.input.getText());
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
        PreferenceCache.Companion.getInstance().putKeyString(PrefKey.ACTIVATE_OLD_TOKEN, trimmed);
        PreferenceCache.Companion.getInstance().putKeyString(PrefKey.ACTIVATE_TOKEN, trimmed);
        AppHolder.INSTANCE.getAppContext().getSharedPreferences(Decryptor.decryptString(""), 0)
                .edit().putString(Decryptor.decryptString(""), trimmed).apply();
        ActivationDialogs.showActivationDialog(ActivationScreen.dialogSignature);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(saveConfirmSignature,
                this, this, dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(
                new TokenConfirmTask(new Object[]{this, dialog, Conversions.intObject(which), joinPoint})
                        .linkClosureAndJoinPoint(69648));
    }
}
