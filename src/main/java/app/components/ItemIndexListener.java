package app.components;

import android.content.DialogInterface;

import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.DialogButtonTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import kotlin.jvm.internal.Ref;
import org.aspectj.runtime.internal.Conversions;

/**
 * Listener that stores the selected option index.
 */
public final class ItemIndexListener implements DialogInterface.OnClickListener {

    private static JoinPoint.JoinPointSignature indexSignature = null;

    static {
        initJoinPoints();
    }

    final Ref.IntRef index;

    ItemIndexListener(Ref.IntRef index) {
        this.index = index;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), ItemIndexListener.class);
        indexSignature = factory.createSignature(Decryptor.decryptString(""),
                factory.createMethodSignature(Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), "", Decryptor.decryptString("")), 242);
    }

    public static final void setSelectedIndex(ItemIndexListener self, DialogInterface dialog, int which, JoinPoint joinPoint) {
        self.index.element = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(indexSignature,
                this, this, dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(
                new DialogButtonTask(new Object[]{this, dialog, Conversions.intObject(which), joinPoint})
                        .linkClosureAndJoinPoint(69648));
    }
}
