/*
 * Turns an ad XML document into a single AdSlot, following wrapper entries by fetching their
 * referenced XML over HTTP and parsing it recursively. parse starts parseAdXml with an empty
 * tracker list; each element either builds an ad from inline media through buildAd or is treated
 * as a wrapper whose fetched content is parsed, after which the wrapper's clicks, tracking events
 * and creative are merged into the child result. wrapperDepth and visitedUrls are shared across
 * the whole recursion: the first limits fetches against the configured retry count, the second is
 * cached on failure. Error tracker URLs accumulate along the wrapper chain and go to ErrorReporter
 * at each failure.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdParser {

    /**
     * Key under which visitedUrls are stored in PageCache when parsing fails.
     */
    private String url;
    /**
     * Supplies the wrapper limit read through readRetryCount in fetchContent and parse.
     */
    private PrefsStore3 config;
    /**
     * Supplies the maxBitrate handed to MediaSelector when choosing a media file.
     */
    private AdConfig4 options;
    /**
     * Response bodies of each successful wrapper fetch, in fetch order; handed to PageCache only
     * on failure.
     */
    private List<String> visitedUrls;

    /**
     * Number of wrapper fetches attempted by this parser; it is incremented before each request
     * and never decremented, so sibling wrappers count too, and parse uses it to pick the error
     * code.
     */
    private int wrapperDepth = 0;

    public AdParser(String url, PrefsStore3 settings, AdConfig4 builder) {
        this.url = url;
        this.config = settings;
        this.options = builder;
        this.visitedUrls = new ArrayList<>();
    }

    /** Converts a duration string to seconds, falling back to 15 on any failure. */
    private int parseDuration(String duration) {
        if (duration == null) {
            return 15;
        }
        // The regex must match the whole string; its first group is the time text that gets
        // parsed.
        String pattern = StringDecryptor.decryptString("");
        try {
            Pattern regex = Pattern.compile(pattern);
            Matcher matcher = regex.matcher(duration);
            if (!matcher.matches()) {
                return 15;
            }

            // The captured time and a fixed base time go through the same format, so their
            // millisecond difference divided by 1000 is the duration in whole seconds, e.g. a
            // difference of 90500 ms gives 90 through integer truncation.
            String timeString = matcher.group(1);
            String formatStr = StringDecryptor.decryptString("");
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
            Date startDate = sdf.parse(timeString);

            String baseTime = StringDecryptor.decryptString("");
            Date baseDate = sdf.parse(baseTime);
            long diff = startDate.getTime() - baseDate.getTime();

            return (int) (diff / 1000L);
        } catch (Exception e) {
            Logger5.printStackTrace(e);
            return 15;
        }
    }

    /**
     * Builds an ad from the first element whose child reader yields an acceptable media file;
     * error trackers are the caller's list plus this wrapper's texts, copied so the caller's list
     * is untouched. If no element qualifies, NO_CREATIVES is reported to those trackers and null
     * is returned.
     */
    @Nullable
    private AdSlot buildAd(@NonNull NodeWrapper wrapper, @NonNull List<String> errorTrackers) {
        Preconditions2.requireNonNull(wrapper);
        List<String> combinedTrackers = new ArrayList<>(errorTrackers);
        combinedTrackers.addAll(wrapper.getTexts());
        List<AdElement> adElements = wrapper.getItems();

        for (AdElement element : adElements) {
            if (element == null) {
                continue;
            }
            XmlNodeReader reader = element.getChildElement();
            if (reader == null) {
                continue;
            }
            List<NodeItem> entries = reader.getEntries();
            ErrorInfo2 mediaFile = selectMediaFile(entries);
            if (mediaFile == null) {
                continue;
            }

            AdSlot ad = new AdSlot();
            ad.impressionUrls.addAll(combinedTrackers);
            ad.tag = element.getValue();
            ad.slotId = element.getText();
            ad.format = wrapper.getTitle();
            ad.mediaUrl = mediaFile.message;
            ad.payload = mediaFile.source;
            ad.maxWidth = mediaFile.column;
            ad.adType = mediaFile.line;
            ad.duration = mediaFile.code;

            mergeTrackingEvents(reader, ad);

            ad.placement = reader.getFirstText();
            ad.clickUrls.addAll(wrapper.getStrings());

            // The optional fields are filled inside one try, so a failure logs and still returns
            // the partly filled ad, with fields after the failing call left unset.
            try {
                ad.priority = parseDuration(reader.getText());
                ad.token = reader.getDescription();
                ad.material = parseCreative(wrapper.getNestedItems());
                addImpressions(wrapper.getChildren(), ad);
                applyAdTitle(reader.getItems(), ad);
            } catch (Exception e) {
                Logger5.printStackTrace(e);
            }
            // Returns on the first qualifying element; later elements are never examined.
            return ad;
        }

        reportError(ErrorType.NO_CREATIVES, combinedTrackers);
        return null;
    }

    /**
     * Parses one document, top-level or fetched for a wrapper, and returns the first ad any
     * eligible element yields; a parse failure reports PARSE_FAILED to the parent trackers and
     * returns null.
     */
    @Nullable
    private AdSlot parseAdXml(@NonNull String xmlData, @NonNull List<String> parentTrackUrls) {
        Preconditions2.requireNonNullWithMessage(xmlData, StringDecryptor.decryptString(""));
        Preconditions2.requireNonNullWithMessage(parentTrackUrls, StringDecryptor.decryptString(""));

        XmlAdParser parser = new XmlAdParser();
        try {
            parser.parse2(xmlData);
        } catch (Exception e) {
            Logger5.printStackTrace(e);
            reportError(ErrorType.PARSE_FAILED, parentTrackUrls);
            return null;
        }

        List<XmlElement> xmlNodes = parser.getElements();
        // No elements but some text values ends this document after a report; no elements and no
        // text values falls through the empty loop and returns null with no report.
        if (handleEmptyAds(xmlNodes, parser)) {
            return null;
        }

        for (XmlElement node : xmlNodes) {
            // Elements whose version text is an integer of 2 or more are skipped.
            if (!isVersionBelowTwo(node.getText())) {
                continue;
            }

            // The inline node is tried first; if it yields no ad, the same element's wrapper node
            // is still tried.
            NodeWrapper adNode = node.getChildNode();
            if (adNode != null) {
                AdSlot result = buildAd(adNode, parentTrackUrls);
                if (result != null) {
                    return result;
                }
            }

            XmlNodeWrapper otherNode = node.getOtherNode();
            if (otherNode == null) {
                continue;
            }

            // A fresh copy per element keeps one wrapper's trackers out of sibling elements while
            // nested documents inherit them.
            List<String> currTrackUrls = new ArrayList<>(parentTrackUrls);
            currTrackUrls.addAll(otherNode.getTexts());

            String childXml = fetchContent(otherNode, currTrackUrls);
            if (childXml == null) {
                continue;
            }

            // Each recursion level needs a fetch, so depth is bounded by the wrapperDepth check in
            // fetchContent.
            AdSlot childResult = parseAdXml(childXml, currTrackUrls);
            if (childResult == null) {
                continue;
            }

            // Wrapper data is appended after the child's own, so click URLs and tracking events
            // from outer wrappers follow those of the inner ad.
            childResult.clickUrls.addAll(otherNode.getStrings());

            List<XmlNodeReader> readers = otherNode.getLinks();
            for (XmlNodeReader reader : readers) {
                mergeTrackingEvents(reader, childResult);
            }

            // The wrapper's creative is used only when the child has none or one that fails
            // hasContent.
            if (childResult.material == null || !childResult.material.hasContent()) {
                childResult.material = parseCreative(otherNode.getNestedItems());
            }
            return childResult;
        }

        // Null here means every element was skipped or failed; nothing is reported at this level.
        return null;
    }

    /**
     * Chooses one media file: each item needs positive minimum and maximum values and a non-empty
     * attribute and value, and is grouped by which of three patterns its attribute matches; items
     * matching none are dropped.
     */
    @Nullable
    private ErrorInfo2 selectMediaFile(@NonNull List<NodeItem> items) {
        Preconditions2.requireNonNullWithMessage(items, StringDecryptor.decryptString(""));

        ArrayList<ErrorInfo2> p1 = new ArrayList<>();
        ArrayList<ErrorInfo2> p2 = new ArrayList<>();
        ArrayList<ErrorInfo2> p3 = new ArrayList<>();

        for (NodeItem item : items) {
            if (item == null) {
                continue;
            }

            Integer minValue = item.getMinValue();
            Integer maxValue = item.getMaxValue();
            String attribute = item.getAttribute();
            String value = item.getValue();

            if (minValue == null || minValue <= 0 || maxValue == null || maxValue <= 0 ||
                    TextUtils.isEmpty(attribute) || TextUtils.isEmpty(value)) {
                continue;
            }

            ErrorInfo2 info = new ErrorInfo2();
            info.column = minValue;
            info.line = maxValue;
            info.source = attribute;
            info.message = value;

            // Patterns are tested in the order first, third, second, so an attribute matching
            // several lands in the earliest tested group; the recorded code equals that pattern's
            // number.
            if (AdPatterns.firstPattern.matcher(attribute).matches()) {
                info.code = 1;
                p1.add(info);
            } else if (AdPatterns.thirdPattern.matcher(attribute).matches()) {
                info.code = 3;
                p3.add(info);
            } else if (AdPatterns.secondPattern.matcher(attribute).matches()) {
                info.code = 2;
                p2.add(info);
            }
        }

        // Only the first non-empty group, in order of preference, is offered to the selector
        MediaSelector selectorHelper = new MediaSelector(this.options.maxBitrate);
        // Example: one item matching the second pattern and two matching the third leave p1 empty,
        // so only the two third-pattern items are offered and the second-pattern item is never
        // considered.
        if (p1.size() > 0) {
            for (ErrorInfo2 candidate : p1) {
                selectorHelper.add(candidate);
            }
        } else if (p3.size() > 0) {
            for (ErrorInfo2 cand : p3) {
                selectorHelper.add(cand);
            }
        } else if (p2.size() > 0) {
            for (ErrorInfo2 mp : p2) {
                selectorHelper.add(mp);
            }
        }

        // The result is nullable; buildAd skips the element when it is null.
        return selectorHelper.pick();
    }

    /**
     * Fetches the XML a wrapper points to; returns null after reporting NULL_URL, WRAPPER_LIMIT or
     * FETCH_FAILED to the given trackers.
     */
    @Nullable
    private String fetchContent(@NonNull XmlNodeWrapper wrapper, @NonNull List<String> errorTrackers) {
        String uri = wrapper.getTextValue();
        if (uri == null) {
            reportError(ErrorType.NULL_URL, errorTrackers);
            return null;
        }
        // The check runs before the increment, so with a retry count of 3 fetches happen at depths
        // 0 through 3, four in all, and the fifth attempt is refused.
        if (wrapperDepth > config.readRetryCount()) {
            reportError(ErrorType.WRAPPER_LIMIT, errorTrackers);
            return null;
        }

        String adContent = null;
        try {
            // Incremented before the request so a failed fetch still counts toward the limit and
            // toward parse's choice of error code.
            wrapperDepth += 1;
            adContent = HttpUtil.requestText(uri, null);
            visitedUrls.add(adContent);
        } catch (Exception e) {
            Logger5.printStackTrace(e);
            reportError(ErrorType.FETCH_FAILED, errorTrackers);
        }

        return adContent;
    }

    /**
     * Exceptions from reporting are only logged, so a reporting failure never interrupts parsing.
     */
    private void reportError(ErrorType errorType, List<String> tracking) {
        try {
            new ErrorReporter(tracking).withType(errorType).send();
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /**
     * Appends each non-empty event list from the node to the ad's list under the same key,
     * creating it when absent, then appends the node's close URLs; calls for nested wrappers
     * therefore accumulate rather than replace.
     */
    private void mergeTrackingEvents(@NonNull XmlNodeReader node, @NonNull AdSlot ad) {
        Preconditions2.requireNonNullWithMessage(node, StringDecryptor.decryptString(""));
        Preconditions2.requireNonNullWithMessage(ad, StringDecryptor.decryptString(""));

        Map<String, ArrayList<String>> grouped = node.getGroupedStrings();
        for (String key : grouped.keySet()) {
            ArrayList<String> value = grouped.get(key);
            if (value == null || value.isEmpty()) {
                continue;
            }
            ArrayList<String> existing = ad.trackerGroups.get(key);
            if (existing == null) {
                existing = new ArrayList<>();
            }
            existing.addAll(value);
            // Putting the list back is needed for newly created lists and harmless for existing
            // ones.
            ad.trackerGroups.put(key, existing);
        }

        ad.closeUrls.addAll(node.getStrings());
    }

    /**
     * Adds one Spec per entry with a non-empty value, carrying its kind and label, plus that
     * entry's notes; null or empty entries contribute nothing, notes included.
     */
    private void addImpressions(List<XmlString> strings, AdSlot ad) {
        Preconditions2.requireNonNull(strings);
        Preconditions2.requireNonNull(ad);

        for (XmlString xmlString : strings) {
            if (xmlString == null) {
                continue;
            }
            String url = xmlString.getValue();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            Spec tracker = new Spec(xmlString.getKind(), url, xmlString.getLabel());
            ad.trackers.add(tracker);
            ad.notes.addAll(xmlString.getNotes());
        }
    }

    /**
     * Returns true only when there are no elements but some text values, after reporting
     * EMPTY_WRAPPER inside a fetched wrapper or NO_ADS at top level; the report goes to those text
     * values, not to inherited trackers.
     */
    private boolean handleEmptyAds(@NonNull List<XmlElement> xmlNodes, @NonNull XmlAdParser parser) {
        List<String> strings = parser.getTextValues();
        if (xmlNodes.isEmpty() && strings.size() > 0) {
            if (wrapperDepth > 0) {
                reportError(ErrorType.EMPTY_WRAPPER, strings);
                return true;
            }

            reportError(ErrorType.NO_ADS, strings);
            return true;
        }

        return false;
    }

    /**
     * Returns the first creative with positive width and height whose basic fields pass
     * hasContent, or null; the video URL and URL lists are copied only after that check, so they
     * never decide acceptance.
     */
    @Nullable
    private AdMaterial parseCreative(@NonNull List<XmlItem> creatives) {
        Preconditions2.requireNonNullWithMessage(creatives, StringDecryptor.decryptString(""));

        for (XmlItem creativeNode : creatives) {
            if (creativeNode == null) {
                continue;
            }

            Integer width = creativeNode.getWidth();
            Integer height = creativeNode.getHeight();
            if (width == null || width <= 0 || height == null || height <= 0) {
                continue;
            }

            AdMaterial newAd = new AdMaterial();
            newAd.width = width;
            newAd.height = height;
            newAd.clickUrl = creativeNode.getName();
            newAd.imageUrl = creativeNode.getAttribute();
            newAd.title = creativeNode.getImage();
            newAd.description = creativeNode.getLabel();

            if (!newAd.hasContent()) {
                continue;
            }

            newAd.videoUrl = creativeNode.getDescription();
            newAd.imageUrls.addAll(creativeNode.getTextValues());
            newAd.videoUrls.addAll(creativeNode.getSubValues());
            return newAd;
        }

        return null;
    }

    /**
     * The first link with a non-empty value sets both extra and landingUrl; later links are
     * ignored, and if none qualifies both fields stay unchanged.
     */
    private void applyAdTitle(List<XmlLink> titleNodes, AdSlot volAd) {
        Preconditions2.requireNonNull(titleNodes);
        Preconditions2.requireNonNull(volAd);

        for (XmlLink titleNode : titleNodes) {
            if (titleNode == null) {
                continue;
            }
            String label = titleNode.getValue();
            if (TextUtils.isEmpty(label)) {
                continue;
            }
            volAd.extra = label;
            volAd.landingUrl = titleNode.getUrl();
            return;
        }
    }

    /**
     * Empty or non-numeric version text counts as below two, so such elements are still processed;
     * e.g. "1" gives true, "2" false, and "2.0" fails integer parsing and gives true.
     */
    private boolean isVersionBelowTwo(String versionStr) {
        if (TextUtils.isEmpty(versionStr)) {
            return true;
        }
        try {
            return Integer.parseInt(versionStr) < 2;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public AdSlot parse(String content) {
        try {
            // The top-level document starts with no inherited trackers.
            AdSlot targetAd = parseAdXml(content, new ArrayList<>());
            if (targetAd == null) {
                throw new ResultException(AdError2.ERROR_PARSE_VIDEOAD_ERROR);
            }
            return targetAd;
        } catch (Exception e) {
            Logger5.printStackTrace(e);
            // Caches the fetched wrapper bodies under the request URL before throwing.
            PageCache.getInstance().setList(url, visitedUrls);

            // Depth 0 means the top-level document failed; depth above the retry count means the
            // wrapper limit was hit; otherwise a fetched wrapper chain failed. With a retry count
            // of 3, depth 4 gives the jump error and depth 2 the wrapper error.
            if (wrapperDepth == 0) {
                throw new ResultException(AdError2.ERROR_PARSE_VIDEOAD_ERROR);
            }
            if (wrapperDepth > config.readRetryCount()) {
                throw new ResultException(AdError2.ERROR_PARSE_VIDEO_REQUEST_JUMP_ERROR);
            }
            throw new ResultException(AdError2.ERROR_PARSE_VIDEOAD_REQUEST_WRAPPER_ERROR);
        }
    }
}
