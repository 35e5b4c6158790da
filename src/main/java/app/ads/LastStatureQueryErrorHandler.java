package app.ads;

import app.ads.koq;

final class LastStatureQueryErrorHandler<T> implements koq {
    public static final LastStatureQueryErrorHandler INSTANCE = new LastStatureQueryErrorHandler<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        // A null throwable or null message leaves the log suffix empty.
        String message = th != null ? th.getMessage() : null;
        Logger.log("StepSyncHandler:query last stature data error:" + (message != null ? message : ""));
    }
}
