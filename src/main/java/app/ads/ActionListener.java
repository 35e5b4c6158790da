/*
 * Declares an empty listener type that ActionHolder stores through setListener.
 */
package app.ads;

public interface ActionListener {

}
