package app.ads;

import java.util.ArrayList;
import java.util.List;

/** An addList/addItems call EngineApiImpl keeps until AdSdkManager hands it to the started engine. */
public final class QueuedBatch {
    private int id;
    private String title;
    private List<AdItem> items = new ArrayList<>();
    private boolean enabled;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final List<AdItem> getItems() {
        return items;
    }

    public final void setItems(List<? extends AdItem> items) {
        this.items = new ArrayList<>(items);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
