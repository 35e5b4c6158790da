/*
 * Holds the content fields of one ad: text, click URL, size, and image or video URLs.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;

public class AdMaterial {
    public String description;
    /**
     * Both URL lists start empty, so callers can add to them without a null check.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> videoUrls = new ArrayList<>();
    public String title;
    public String clickUrl;
    public int width;
    public int height;
    public String imageUrl;
    public String videoUrl;

    /**
     * True when at least one of clickUrl, title or description is non-empty; image and video URLs
     * are not considered, so media-only material counts as empty.
     */
    public boolean hasContent() {
        return !TextUtils.isEmpty(clickUrl) || !TextUtils.isEmpty(title) || !TextUtils.isEmpty(description);
    }
}
