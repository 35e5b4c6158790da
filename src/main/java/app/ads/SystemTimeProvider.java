/*
 * A Sizeable whose size is the current wall-clock time in milliseconds.
 */
package app.ads;

public class SystemTimeProvider implements Sizeable {
    @Override
    public long size(){
        return System.currentTimeMillis();
    }
}
