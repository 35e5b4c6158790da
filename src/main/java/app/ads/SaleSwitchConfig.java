/*
 * Gson model for a list of switches, each read from the JSON fields on_sale and type; absent
 * fields keep Java defaults of null, false and null.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SaleSwitchConfig {

    @SerializedName("switches")
    private List<Switch> switches;

    public final List<Switch> getSwitches() {
        return this.switches;
    }

    public static final class Switch {

        @SerializedName("on_sale")
        private boolean onSale;

        @SerializedName("type")
        private String type;

        public final boolean isOnSale() {
            return this.onSale;
        }

        public final String getType() {
            return this.type;
        }
    }
}
