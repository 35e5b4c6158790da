/*
 * Stateless shared Runnable that only asks the JVM to run garbage collection.
 */
package app.ads;

final class GcRunner implements Runnable {

    public static final GcRunner INSTANCE = new GcRunner();

    public void run() {
        System.gc();
    }
}
