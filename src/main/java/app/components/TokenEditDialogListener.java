package app.components;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.ads.AppVersion;
import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.DialogKeyTask;
import app.ads.HostConfig;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PreferenceCache;
import org.aspectj.runtime.internal.Conversions;

/**
 * Listener that opens the host input dialog.
 */
public final class TokenEditDialogListener implements DialogInterface.OnClickListener {

    private static JoinPoint.JoinPointSignature editDialogSignature = null;

    static {
        initJoinPoints();
    }

    final Context context;

    TokenEditDialogListener(Context context) {
        this.context = context;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), TokenEditDialogListener.class);
        editDialogSignature = factory.createSignature(Decryptor.decryptString(""),
                factory.createMethodSignature(Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), "", Decryptor.decryptString("")), 261);
    }

    public static final void showTokenDialog(TokenEditDialogListener self, DialogInterface dialog, int which, JoinPoint joinPoint) {
        dialog.dismiss();
        final AppCompatEditText input = new AppCompatEditText(self.context);
        input.setText(PreferenceCache.Companion.getInstance().getString(HostConfig.INSTANCE.getUrlKey(), ""));
        input.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        int padding = AppVersion.INSTANCE.dpToPx(self.context, 16.0f);
        input.setPadding(padding, padding, padding, padding);
        new AlertDialog.Builder(self.context)
                .setTitle(Decryptor.decryptString(""))
                .setView((View) input)
                .setPositiveButton(Decryptor.decryptString(""), new TokenSaveListener(self, input, dialog))
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(editDialogSignature,
                this, this, dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(
                new DialogKeyTask(new Object[]{this, dialog, Conversions.intObject(which), joinPoint})
                        .linkClosureAndJoinPoint(69648));
    }
}
