/*
 * Posted by SignatureChecker.scheduleCheck; running it makes SignatureChecker throw its
 * IllegalStateException on the running thread.
 */
package app.ads;

/**
 * 延迟抛出签名校验失败异常的任务
 */
final class SignatureCheckTask implements Runnable {

    public static final SignatureCheckTask INSTANCE = new SignatureCheckTask();

    @Override
    public final void run() {
        SignatureChecker.triggerError(SignatureChecker.INSTANCE);
    }
}
