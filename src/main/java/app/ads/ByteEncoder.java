/*
 * Contract for turning one object into bytes, possibly throwing IOException.
 */
package app.ads;

import java.io.IOException;

public interface ByteEncoder<T> {
    byte[] encode(T obj) throws IOException;
}
