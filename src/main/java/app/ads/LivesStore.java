package app.ads;

import java.util.ArrayList;
import java.util.List;

public final class LivesStore {
    @JsonName(value = "material_lives")
    private List<Record> lives = new ArrayList();

    public final List<Record> getLives() {
        return this.lives;
    }

    public static final class Record {
        @JsonName(value = "search_id")
        private String searchId;
        @JsonName(value = "fill_time")
        private long fillTime;
        @JsonName(value = "request_time")
        private long requestTime;
        @JsonName(value = "space")
        private int space;
        @JsonName(value = "placement")
        private String placement;

        public final int getSpace() {
            return this.space;
        }

        public final void setSpace(int space) {
            this.space = space;
        }

        public final void setPlacement(String placement) {
            this.placement = placement;
        }

        public final String getPlacement() {
            return this.placement;
        }

        public final long getRequestTime() {
            return this.requestTime;
        }

        public final void setRequestTime(long requestTime) {
            this.requestTime = requestTime;
        }

        public final long getFillTime() {
            return this.fillTime;
        }

        public final void setFillTime(long fillTime) {
            this.fillTime = fillTime;
        }

        public final String getSearchId() {
            return this.searchId;
        }

        public final void setSearchId(String searchId) {
            this.searchId = searchId;
        }
    }
}
