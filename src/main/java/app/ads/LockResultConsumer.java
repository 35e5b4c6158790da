/*
 * Success handler for the lock request started by AdRiskControl.checkNeedLock: it sets the local
 * lock flag when the server reports error code 0, then disposes the request's subscription.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class LockResultConsumer implements Consumer {
    final Ref.ObjectRef ref;

    @Override
    public void accept(Object o) {
        ErrorResponse response = (ErrorResponse) o;
        // Any non-zero code leaves the flag false, so checkNeedLock may request the lock again.
        if (response.getErrorCode() == 0) {
            // 请求锁定接口成功，锁定本地
            KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putBoolean("ad_risk_control_lock_status", true);
        }
        // Disposes whatever the code was; the null check covers a result that arrives before the
        // holder is filled.
        Disposable disposable = (Disposable) this.ref.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    LockResultConsumer(Ref.ObjectRef objectRef) {
        this.ref = objectRef;
    }
}
