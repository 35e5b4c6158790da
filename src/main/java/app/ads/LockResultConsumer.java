package app.ads;

final class LockResultConsumer implements koq {
    final drf.ppo ref;

    @Override
    public void accept(Object o) {
        ErrorResponse response = (ErrorResponse) o;
        // Only error code 0 sets the local lock; any other code leaves it false, so a later check
        // can request again.
        if (response.getErrorCode() == 0) {
            // 请求锁定接口成功，锁定本地
            KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putBoolean("ad_risk_control_lock_status", true);
        }
        // The subscription is disposed on every result.
        kor disposable = (kor) this.ref.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    LockResultConsumer(drf.ppo objectRef) {
        this.ref = objectRef;
    }
}
