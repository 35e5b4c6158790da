package app.components;

import android.view.View;
import android.widget.AdapterView;

import app.ads.AspectManager;
import app.ads.Decryptor;
import app.ads.ItemClickTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import org.aspectj.runtime.internal.Conversions;

/**
 * Menu item click handler.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {

    private static JoinPoint.JoinPointSignature itemClickSignature = null;

    static {
        initJoinPoints();
    }

    final ActivationScreen screen;

    ItemClickHandler(ActivationScreen activityRef) {
        this.screen = activityRef;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory(Decryptor.decryptString(""), ItemClickHandler.class);
        itemClickSignature = factory.createSignature(Decryptor.decryptString(""),
                factory.createMethodSignature(Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""),
                        Decryptor.decryptString(""), Decryptor.decryptString(""), "", Decryptor.decryptString("")), 181);
    }

    public static final void handleItemClick(ItemClickHandler self, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        ItemAction.values()[position].clickAction(self.screen);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(itemClickSignature,
                this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        AspectManager.getInstance().hookSecondViewClick(
                new ItemClickTask(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint})
                        .linkClosureAndJoinPoint(69648));
    }
}
