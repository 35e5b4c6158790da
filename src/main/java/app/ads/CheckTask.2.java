package app.ads;

/**
 * 延迟抛出签名校验失败异常的任务
 */
final class CheckTask implements Runnable {

    public static final CheckTask INSTANCE = new CheckTask();

    @Override
    public final void run() {
        SignatureChecker.triggerError(SignatureChecker.INSTANCE);
    }
}
