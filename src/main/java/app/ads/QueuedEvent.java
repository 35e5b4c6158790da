/*
 * Mutable holder for one queued ad action: the AdActionHandler payload plus count, level, priority
 * and an active flag, each with a plain getter and setter. Nothing here validates or orders the
 * values. The numeric fields start at 0, the payload at null and active at false until they are
 * set.
 */
package app.ads;

public final class QueuedEvent {
    private int count;
    private AdActionHandler payload;
    private int level;
    private int priority;
    private boolean active;

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int value) {
        this.priority = value;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final AdActionHandler getPayload() {
        return this.payload;
    }

    public final void setPayload(AdActionHandler payload) {
        this.payload = payload;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
