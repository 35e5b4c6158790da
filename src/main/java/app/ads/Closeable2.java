/*
 * Contract for an input source that reports whether more remains and can be closed.
 */
package app.ads;

import java.io.IOException;

public interface Closeable2 {
    
    boolean hasMore() throws IOException;
    
    void close();
    
}
