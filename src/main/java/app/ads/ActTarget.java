package app.ads;

/**
 * A push message's click action as ComponentHost.bind reports it (its content is the reported
 * value), with the result the click came to (ClickResult, also what ActStatusCallback answers).
 */
public final class ActTarget {
    private final String content;

    public ActTarget(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public static final class ClickResult {
        private final String content;

        public ClickResult(String content) {
            this.content = content;
        }

        public String getContent() {
            return this.content;
        }
    }
}
