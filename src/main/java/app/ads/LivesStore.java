/*
 * Gson-mapped holder for the ad fill records that RecordWriter keeps, read from a JSON object with
 * a material_lives array. RecordWriter loads it from storage, edits the list and writes the whole
 * object back on each message it handles.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LivesStore {
    @SerializedName("material_lives")
    private List<Record> lives = new ArrayList();

    /**
     * Returns the list itself, so callers add and remove records in place rather than on a copy.
     */
    public final List<Record> getLives() {
        return this.lives;
    }

    /**
     * Numeric fields stay 0 when absent from the JSON. RecordWriter treats 0 as missing: it does
     * not add a new record with such a value and does not report a stored one.
     */
    public static final class Record {
        @SerializedName("search_id")
        private String searchId;
        @SerializedName("fill_time")
        private long fillTime;
        @SerializedName("request_time")
        private long requestTime;
        @SerializedName("space")
        private int space;
        @SerializedName("placement")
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
