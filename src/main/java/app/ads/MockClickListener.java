package app.ads;

import android.content.DialogInterface;

import app.components.AbMockActivity;
import org.aspectj.runtime.internal.Conversions;

/** The A/B mock page's group choice: the first item clears the mock (index -1), the others pick a group in order. */
public final class MockClickListener implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    final AbMockActivity activity;
    final AbExperiment exp;

    public MockClickListener(AbMockActivity activity, AbExperiment exp) {
        this.activity = activity;
        this.exp = exp;
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("AbMockActivity.java", MockClickListener.class);
        joinPoint = factory.makeStaticPart("method-execution",
                factory.makeSignature("1", "onClick", "app.ads.MockClickListener", "android.content.DialogInterface:int", "dialog:which", "", "void"), 1);
    }

    // Click body, run by the click hook through its closure (DialogActionTask).
    public static final void handleClick(MockClickListener listener, DialogInterface dialog, int which, JoinPoint jp) {
        try {
            AbTestManager.instance.setGroup(listener.exp.getDiv(), which - 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        listener.activity.showExperiments();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JoinPoint jp = JoinPointFactory.makeJoinPoint(MockClickListener.joinPoint, this, this, (Object) dialog, Conversions.intObject(which));
        AspectManager.getInstance().hookDialogClick(new DialogActionTask(new Object[]{this, dialog, Conversions.intObject(which), jp}).linkClosureAndJoinPoint(69648));
    }
}
