/*
 * Declares a public class with no members beyond the default constructor.
 */
package app.ads;

public class EmptyHolder {

}
