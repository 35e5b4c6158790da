/*
 * Supplies one label string; AdDataStore.getTitleProvider returns this type.
 */
package app.ads;

public interface LabelProvider {
    public String getLabel();
}
