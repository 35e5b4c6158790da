/*
 * Lets an implementor expose the AdSource it is tied to.
 */
package app.ads;

public interface AdSourceProvider {
    AdSource getAdSource();
}
