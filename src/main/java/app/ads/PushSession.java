package app.ads;

/** How often and when a push event (by key) or an event group (by token) was shown, and the push version it was shown under. */
final class PushSession {
    private final String token;
    private int retryCount;
    private long timestamp;
    private String pushId;

    PushSession(String token, int retryCount) {
        this.token = token;
        this.retryCount = retryCount;
    }

    String getToken() {
        return token;
    }

    int getRetryCount() {
        return retryCount;
    }

    void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    void incrementRetryCount() {
        retryCount++;
    }

    long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    String getPushId() {
        return pushId;
    }

    void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
