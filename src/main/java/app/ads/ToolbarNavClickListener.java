/*
 * Forwards toolbar navigation clicks to the owning BaseActivity's navigationClickListener through
 * a click-tracing hook. onClick bundles the listener, the view and a join point built from a
 * static signature into a LoadTask, and hands it to AspectManager.hookViewClick. invokeClick holds
 * the forwarding step itself.
 */
package app.ads;

import android.view.View;

class ToolbarNavClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ToolbarNavClickListener(BaseActivity activity){
        this.activity = activity;
    }

    /**
     * Built once in the static initializer and shared by every instance.
     */
    private static JoinPoint.JoinPointSignature joinPoint = null;

    static {
                initJoinPoint();
            }

    // Builds the static join point used to trace onClick
    private static void initJoinPoint() {
                JoinPointFactory factory = new JoinPointFactory(StringDecryptor.decryptString(""), ToolbarNavClickListener.class);
                joinPoint = factory
                        .createSignature(
                                StringDecryptor.decryptString(""),
                            factory.createMethodSignature(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
                                    StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")), 44);
            }

    @Override
    public void onClick(View v) {
        // A new join point is made for each click, with this listener as both this and target and
        // the clicked view as the argument.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ToolbarNavClickListener.joinPoint, this, this, v);
        LoadTask task = new LoadTask(new Object[]{this, v, joinPoint});
        AspectManager.getInstance().hookViewClick(task.linkClosureAndJoinPoint(0x11010));
    }

    static final void invokeClick(ToolbarNavClickListener listener, View view, JoinPoint joinPoint) {
        // Does nothing when no listener is set; the join point argument is not read here.
        if (listener.activity.navigationClickListener != null) listener.activity.navigationClickListener.onClick(view);
    }
}
