/*
 * Tag that carries a fixed count, which is one when no count is given.
 */
package app.ads;

public class CountedTag implements Tag {
    private final int count;
    
    public CountedTag() {
        this(1);
    }
    
    public CountedTag(int count) {
        this.count = count;
    }
}
