/*
 * Marker interface that adds no members of its own to BaseView.
 */
package app.ads;

public interface AppDataStore extends BaseView {
}
