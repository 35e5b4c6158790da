/*
 * LabelProvider whose label is always null.
 */
package app.ads;

public final class EmptyInfo implements LabelProvider {
    EmptyInfo() {}

    @Override
    public String getLabel() {
        return null;
    }
}
