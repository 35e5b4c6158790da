/*
 * Flattens an ad's client payload into plain public fields for display, and forwards show and
 * click events to a tracker. The constructor copies everything from the source's connection
 * product and rebuilds its icon and thumbnail as Material objects. It creates an AdBinder only
 * when that product exists. Otherwise every field keeps its default value and onShow and onClick
 * do nothing.
 */
package app.ads;

import java.util.List;

public class AdInfo {

    public String title;
    public String description;
    public String url;
    public Material icon;
    public Material cover;
    public double rating;
    public List<String> tags;
    public List<String> images;
    public List<String> keywords;
    public String landingUrl;
    public Endpoint extra;
    private String shortId;
    public ClientInfo source;
    private AdBinder tracker;

    public AdInfo(ClientInfo source) {
        this.source = source;
        // Fields are copied across under differing names: title takes the product's id,
        // description takes url, url takes description, images takes keywords and keywords takes
        // images. Check each pair before renaming either side.
        if (this.source != null && this.source.connection != null) {
            Product b = this.source.connection;
            title = b.id;
            description = b.url;
            url = b.description;
            if (b.icon != null) {
                // A new Material is built instead of holding the product's icon object; icon stays
                // null when the product has none.
                icon = new Material();
                icon.width = b.icon.width;
                icon.height = b.icon.height;
                icon.url = b.icon.url;
            }
            // Handled the same way as the icon: cover stays null when the product has no
            // thumbnail.
            if (b.thumbnail != null) {
                cover = new Material();
                cover.width = b.thumbnail.width;
                cover.height = b.thumbnail.height;
                cover.url = b.thumbnail.url;
            }
            rating = b.price;
            tags = b.tags;
            images = b.keywords;
            keywords = b.images;
            landingUrl = b.type;
            extra = b.status;
            shortId = this.source.token;
            tracker = new AdBinder(source);
        }
    }

    /**
     * Both events are dropped when no tracker exists, that is when the source or its connection
     * product was null at construction.
     */
    public void onShow() {
        if (tracker != null) {
            tracker.trackEvents();
        }
    }

    public void onClick() {
        if (tracker != null) {
            tracker.handleClick();
        }
    }

    /**
     * Size and location of one image; width and height are copied as given, with no unit
     * conversion.
     */
    public static class Material {

        public String url;
        public int width;
        public int height;

        @Override
        public String toString() {
            return Decryptor.decryptString("") + url + "'" + Decryptor.decryptString("") + width + Decryptor.decryptString("") + height + "}";
        }
    }

    @Override
    public String toString() {
        return Decryptor.decryptString("") + title + "'" + Decryptor.decryptString("") + description + "'" + Decryptor.decryptString("") + icon + Decryptor.decryptString("") + cover + Decryptor.decryptString("") + rating + Decryptor.decryptString("") + images + Decryptor.decryptString("") + keywords + Decryptor.decryptString("") + landingUrl + "'}";
    }

}
