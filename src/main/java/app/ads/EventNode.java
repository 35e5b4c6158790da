/*
 * Holds the fields shared by every event node, plus parent and child references that link nodes
 * into a chain. Subtypes add their own fields, and the builders walk getChild until a page node or
 * the end. The setters never update the opposite link, so a caller linking two nodes has to set
 * both parent and child.
 */
package app.ads;

/**
 * Base node type of the linked event chain.
 */
public class EventNode {
    private String name;
    private String label;
    private long time;
    /**
     * Write-only here; subclasses set it in their constructors, and no getter is declared in this
     * class.
     */
    private EventType type;
    private Screen screen;
    private EventNode parent;
    /**
     * Next node in the chain; null marks the end, which ends the child walks in buildPage and
     * buildView.
     */
    private EventNode child;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setType(EventType eventType) {
        this.type = eventType;
    }

    public final Screen getScreen() {
        return this.screen;
    }

    public final void setScreen(Screen connectionType) {
        this.screen = connectionType;
    }

    public final void setParent(EventNode parent) {
        this.parent = parent;
    }

    public final EventNode getParent() {
        return this.parent;
    }

    public final void setChild(EventNode eventNode) {
        this.child = eventNode;
    }

    public final EventNode getChild() {
        return this.child;
    }
}
