/*
 * Parses an ad response JSON into a Product: scalar fields, string arrays, nested objects handed
 * to their own parsers, and a list of Spec entries. When the author field is present, it is
 * decoded and parsed by AdParser into an AdSlot. That slot's trackers are moved into the Spec
 * list, and its click URLs are merged into tags unless the stored notified flag is set. Any
 * failure surfaces as a ResultException: either the one raised while parsing, or a parse error
 * chosen by the product's count.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdResponseParser {
    private String unitId;
    private PrefsStore3 configReader;
    private AdConfig4 settings;
    /**
     * Copied once from PrefsStore3.isNotified at construction; when true, click URLs stay on the
     * slot instead of moving into tags.
     */
    private boolean merge;

    public AdResponseParser(String appKey, AdConfig4 settings) {
        this.unitId = appKey;
        this.settings = settings;
        // Preferences are opened with AdSdk's context at construction, so each parser reads the
        // notified flag only once.
        this.configReader = new PrefsStore3(AdSdk.getContext());
        merge = configReader.isNotified();
    }

    public Product parse(String response) {
        Product product = new Product();
        try {
            JSONObject object = new JSONObject(response);
            product.name = object.optString(StringDecryptor.decryptString(""));
            product.count = object.optInt(StringDecryptor.decryptString(""), 0);
            product.id = object.optString(StringDecryptor.decryptString(""));
            product.url = object.optString(StringDecryptor.decryptString(""));
            product.description = object.optString(StringDecryptor.decryptString(""));
            // Price defaults to -1 when missing, unlike the other numbers, which default to 0.
            product.price = object.optDouble(StringDecryptor.decryptString(""), -1);
            product.category = object.optString(StringDecryptor.decryptString(""));
            product.level = object.optInt(StringDecryptor.decryptString(""));
            product.type = object.optString(StringDecryptor.decryptString(""));
            String title = object.optString(StringDecryptor.decryptString(""));
            if (!TextUtils.isEmpty(title)) {
                // The title is stored only after decoding through TextDecoder; an empty or missing
                // title leaves product.title unset.
                product.title = new String(TextDecoder.decode(title));
                // Writes the decoded title to a file named with the current time, but only when
                // Flags.DISABLED and debug logging are both on and count is 2.
                if (Flags.DISABLED && DebugLog2.isEnabled()) {
                    if (product.count == 2) {
                        if (!TextUtils.isEmpty(product.title)) {
                            String filename = StringDecryptor.decryptString("") + System.currentTimeMillis() + StringDecryptor.decryptString("");
                            FileUtils.writeToFile(product.title, filename);
                        }
                    }
                }
            }
            // Each string array is copied only when present, so absent keywords, tags or images
            // stay null rather than empty.
            JSONArray keywords = object.optJSONArray(StringDecryptor.decryptString(""));
            if (keywords != null) {
                ArrayList<String> items = new ArrayList<>();
                for (int i = 0; i < keywords.length(); i++) {
                    items.add(keywords.getString(i));
                }
                product.keywords = items;
            }
            JSONArray tags = object.optJSONArray(StringDecryptor.decryptString(""));
            if (tags != null) {
                ArrayList<String> items = new ArrayList<>();
                for (int i = 0; i < tags.length(); i++) {
                    items.add(tags.getString(i));
                }
                product.tags = items;
            }
            JSONArray images = object.optJSONArray(StringDecryptor.decryptString(""));
            if (images != null) {
                ArrayList<String> items = new ArrayList<>();
                for (int i = 0; i < images.length(); i++) {
                    items.add(images.getString(i));
                }
                product.images = items;
            }
            JSONObject icon = object.optJSONObject(StringDecryptor.decryptString(""));
            if (icon != null) {
                // Icon and thumbnail objects are serialized again and parsed separately by
                // ResponseParser.
                product.icon = new ResponseParser().parse(icon.toString());
            }
            JSONObject thumbnail = object.optJSONObject(StringDecryptor.decryptString(""));
            if (thumbnail != null) {
                product.thumbnail = new ResponseParser().parse(thumbnail.toString());
            }

            JSONObject statusObject = object.optJSONObject(StringDecryptor.decryptString(""));
            if (statusObject != null) {
                product.status = new JsonResponseParser().parse(statusObject.toString());
            }

            JSONObject settingsObject = object.optJSONObject(StringDecryptor.decryptString(""));
            if (settingsObject != null) {
                product.priceInfo = new SettingsParser().parseSettings(settingsObject.toString());
            }

            // The Spec list is always set, and is empty when the array is missing, so the tracker
            // merge below can add to it.
            List<Spec> items = new ArrayList<>();
            JSONArray itemsArray = object.optJSONArray(StringDecryptor.decryptString(""));
            if (itemsArray != null) {
                for (int i = 0; i < itemsArray.length(); i++) {
                    try {
                        JSONObject obj = itemsArray.getJSONObject(i);
                        String event = obj.optString(StringDecryptor.decryptString(""));
                        // getString throws when the id key is missing, so entries without an id
                        // are dropped by the catch below; the optional event and content default
                        // to empty.
                        String id = obj.getString(StringDecryptor.decryptString(""));
                        String content = obj.optString(StringDecryptor.decryptString(""));
                        Spec spec = new Spec(event, id, content);
                        items.add(spec);
                    } catch (Exception e) {
                        // Skip malformed entries
                    }
                }
            }
            product.items = items;

            product.author = object.optString(StringDecryptor.decryptString(""));
            if (!TextUtils.isEmpty(product.author)) {
                // The author text is decoded into subtitle, which AdParser turns into the slot
                // stored as meta.
                product.subtitle = new String(TextDecoder.decode(product.author));
                AdParser slotParser = new AdParser(unitId, configReader, settings);
                product.meta = slotParser.parse(product.subtitle);
                // Trackers are moved, not copied: they are appended to items and then cleared on
                // the slot, so they end up only in product.items.
                if (product.meta.trackers != null) {
                    product.items.addAll(product.meta.trackers);
                    product.meta.trackers = null;
                }
                // A slot with no media URL or with a zero duration fails the whole parse with a
                // no-usable-video error, even though the other fields were already read.
                if (!hasUsableVideo(product.meta)) {
                    throw new ResultException(AdError2.ERROR_PARSE_VIDEO_NO_USABLE_VIDEO);
                }
                // Without the notified flag, click URLs join tags; if tags was null, the slot's
                // own list becomes tags. The slot's reference is then cleared.
                if (!merge) {
                    if (product.tags == null) {
                        product.tags = product.meta.clickUrls;
                    } else {
                        product.tags.addAll(product.meta.clickUrls);
                    }
                    product.meta.clickUrls = null;
                }
            }
        } catch (Exception e) {
            // A ResultException, such as the no-usable-video case, keeps its result code; any
            // other exception becomes a parse error picked by count.
            if (e instanceof ResultException) {
                throw new ResultException(((ResultException) e).getResult());
            }
            throwParseError(product);
        }
        return product;
    }

    /**
     * 抛出解析错误
     */
    private void throwParseError(Product product) {
        // Picks the error by the count parsed so far: 1 gives HTMLAD, 2 RICHMEDIA, 3 NATIVEAD, and
        // 4 or 5 VIDEOAD. For example, count 4 gives ERROR_PARSE_VIDEOAD_ERROR. Any other value,
        // including 0 when the JSON itself failed to parse, falls through to the generic error.
        switch (product.count) {
            case 1:
                throw new ResultException(AdError2.ERROR_PARSE_HTMLAD_ERROR);
            case 2:
                throw new ResultException(AdError2.ERROR_PARSE_RICHMEDIA_ERROR);
            case 3:
                throw new ResultException(AdError2.ERROR_PARSE_NATIVEAD_ERROR);
            case 4:
            case 5:
                throw new ResultException(AdError2.ERROR_PARSE_VIDEOAD_ERROR);
        }
        // Reached only for counts without a case, since every case throws.
        throw new ResultException(AdError2.ERROR_PARSE_ERROR);
    }

    private boolean hasUsableVideo(AdSlot ad) {
        // Usable means a non-null slot with a non-empty media URL and a duration other than zero,
        // so a negative duration also passes.
        return ad != null && !TextUtils.isEmpty(ad.mediaUrl) && ad.duration != 0;
    }
}
