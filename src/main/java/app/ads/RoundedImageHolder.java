/*
 * Wraps an ImageView whose corner radius applies to all corners or only to those flagged, with a
 * bitmap-change listener.
 */
package app.ads;

import android.widget.ImageView;

public interface RoundedImageHolder {
    public void setCorners(float radius);

    public void setCorners(float radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft);

    public void setImageBitmapChangeListener(EventListener listener);

    public ImageView getView();
}
