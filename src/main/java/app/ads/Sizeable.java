/*
 * Contract for anything that reports its size as a long.
 */
package app.ads;

public interface Sizeable {

    long size();

}
