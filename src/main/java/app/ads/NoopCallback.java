/*
 * Holds one shared ActionListener instance that declares no members of its own.
 */
package app.ads;

final class NoopCallback implements ActionListener {
    public static final NoopCallback instance;

    static {
        instance = new NoopCallback();
    }
}
