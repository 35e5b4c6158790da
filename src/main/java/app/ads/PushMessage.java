package app.ads;

/** A task TaskMatcher matches against subscription keys: its target key, its status and its type (state). */
class PushMessage {
    String target;
    int status;
    int type;

    PushMessage(String target, int status, int type) {
        this.target = target;
        this.status = status;
        this.type = type;
    }

    @Override
    public String toString() {
        return "PushMessage{target=" + target + ", status=" + status + ", type=" + type + "}";
    }
}
