/*
 * Plain holder for three millisecond values. Its toString joins them between fixed labels and ends
 * with a closing brace.
 */
package app.ads;

public class TimingStats {

    public long exposureMs;
    public long durationMs;
    public long startMs;

    @Override
    public String toString() {
        return StringCipher.decryptString("") + this.exposureMs
                + StringCipher.decryptString("") + this.durationMs + StringCipher.decryptString("") + this.startMs
                + "}";
    }

}
