package app.ads;

import java.util.List;

public final class SaleSwitchConfig {

    @JsonName("switches")
    private List<Switch> switches;

    public final List<Switch> getSwitches() {
        return this.switches;
    }

    public static final class Switch {

        @JsonName("on_sale")
        private boolean onSale;

        @JsonName("type")
        private String type;

        public final boolean isOnSale() {
            return this.onSale;
        }

        public final String getType() {
            return this.type;
        }
    }
}
