package app.ads;

/**
 * Why a push message was not shown, as ComponentHost.bindTarget reports it (its content is the
 * reported value), with an optional Detail.
 */
public final class BlockReason {
    private final String content;

    public BlockReason(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public static final class Detail {
        private final String content;

        public Detail(String content) {
            this.content = content;
        }

        public String getContent() {
            return this.content;
        }
    }
}
