/*
 * Immutable pair of a row type and a position, passed to item click listeners. Its type is
 * compared against enum ordinals.
 */
package app.ads;

public class ListItemKey {
    private final int type;
    
    private final int position;
    
    ListItemKey(final int type, final int position) {
        super();
        this.type = type;
        this.position = position;
    }
    
    public int getType() {
        return this.type;
    }
    
    public int getPosition() {
        return this.position;
    }
}
