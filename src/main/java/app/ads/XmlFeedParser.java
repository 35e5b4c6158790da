/*
 * Walks an XML stream with a pull parser and builds an ItemHolder tree from it. handleStartTag
 * pushes each tag name on tagStack and creates a fresh holder for recognised tags, storing it in a
 * per-element field. handleText writes trimmed text into the holder for the innermost open tag.
 * handleEndTag hands the finished holder to whichever parent field is open and then pops the
 * stack. Tag and attribute names all come from Decryptor.decryptString. The holder fields are
 * instance state that parse does not reset (only tagStack is recreated), so an instance runs one
 * parse at a time.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlFeedParser {

    /**
     * Per-element holders: each is set at its start tag and read at its own or its parent's end
     * tag. Only some are set back to null afterwards.
     */
    private Ad2 currentTrack;
    private AdBundle currentEntry;
    private ContentGroup currentGroup;
    private AdInfo2 currentChild;

    private AdData2 chapterInfo;
    private ItemList chapterList;

    private AdLayout currentItem;
    private Rule itemInfo;
    private RuleList categoryList;
    private ItemHolder feedRoot;

    private KeyHolder durationInfo;
    private NamePair guidInfo;
    private HtmlPayload licenseInfo;
    private LinkHolder sourceInfo;

    private RightsHolder rightsInfo;

    private TitleHolder metaInfo;
    private AdImage imageInfo;
    private HeaderText videoInfo;
    private AdList trackList;
    private HeaderPair dateInfo;

    private TextHolder3 linkInfo;
    private EntryHolder contentList;
    private ErrorInfo2 contentValue;
    private AdBody enclosureInfo;
    private LabelHolder authorInfo;

    private TextHolder textInfo;
    private IconHolder titleInfo;
    private TextHolder2 channelInfo;
    private DescriptionHolder descriptionInfo;

    private ContentBlock summaryInfo;
    private AdSystem extraInfo;

    /**
     * Names of the open elements, innermost on top. There is one push per START_TAG and one pop
     * per END_TAG, so its depth matches the parser's nesting.
     */
    private Stack<String> tagStack;

    /**
     * Only logs. No tree state is finalised here.
     */
    private void endDocument(XmlPullParser parser) {
        Logger5.debug(XmlFeedParser.class.getSimpleName(), Decryptor.decryptString(""));
    }

    /**
     * Assumes at least one element is open, because peek throws on an empty stack.
     */
    private void handleText(XmlPullParser parser) {
        String activeTag = tagStack.peek();
        String text = parser.getText();
        // TextUtils.isEmpty also covers a null text. Whitespace-only text trims to "", so "  abc
        // \n" becomes "abc" and "\n  " becomes "".
        if(!TextUtils.isEmpty(text)){
            text = text.trim();
        }

        // The tag and text are logged before dispatch, including text the chain below ignores.
        String key = XmlFeedParser.class.getSimpleName();
        String message = String.format(Decryptor.decryptString(""), text, activeTag);
        Logger5.debug(key, message);

        // Each branch assigns rather than appends, so when several TEXT events arrive while the
        // same tag is on top, the last one wins. Text for a tag whose holder was never created is
        // dropped by the null checks.
        if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != metaInfo) metaInfo.value = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != channelInfo) channelInfo.value = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != titleInfo) titleInfo.iconUrl = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != descriptionInfo) descriptionInfo.text = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != textInfo) textInfo.text = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != summaryInfo) summaryInfo.text = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != imageInfo) imageInfo.text = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != videoInfo) videoInfo.value = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            // These sub-holders exist only if handleStartTag found an open track when it saw their
            // tags, hence the two-level guard.
            if(null != currentTrack) {
                if(null != currentTrack.assetInfo) currentTrack.assetInfo.label = text;
            }
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != currentTrack) {
                if(null != currentTrack.assetHolder) currentTrack.assetHolder.value = text;
            }
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != currentTrack) {
                if(null != currentTrack.textHolder) currentTrack.textHolder.text = text;
            }
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != dateInfo) dateInfo.name = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != linkInfo) linkInfo.text = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != authorInfo) authorInfo.value = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != contentValue) contentValue.message = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != sourceInfo) sourceInfo.url = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != guidInfo) guidInfo.value = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != licenseInfo) licenseInfo.html = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != rightsInfo) rightsInfo.text = text;
        } else if(Decryptor.decryptString("").equals(activeTag)) {
            if(null != extraInfo) extraInfo.value = text;
        }
    }

    /**
     * Connects the holder that has just closed to its open parent. Children are linked by
     * reference, so later text or end tags that change a child still show in the parent.
     */
    private void handleEndTag(XmlPullParser parser) {
        String tagName = parser.getName();

        String key = XmlFeedParser.class.getSimpleName();
        String message = String.format(Decryptor.decryptString(""), tagName);
        Logger5.debug(key, message);

        // currentChild is not cleared here, so the next matching start tag replaces it.
        if(Decryptor.decryptString("").equals(tagName)) {
            if(null != feedRoot) {
                if(null != feedRoot.items) {
                    feedRoot.items.add(currentChild);
                }
            }
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // Clearing currentEntry after handing it over stops later shared child end tags from
            // attaching to an entry that has already closed.
            if(null != currentChild) currentChild.config = currentEntry;
            currentEntry = null;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentChild) currentChild.extras = currentGroup;
            currentGroup = null;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // Shared children go to whichever of currentGroup and currentEntry is open. If both
            // are open, both get the same object.
            if(null != currentGroup) currentGroup.nativeAd = metaInfo;
            if(null != currentEntry) currentEntry.nativeAd = metaInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentGroup) currentGroup.bannerAd = channelInfo;
            if(null != currentEntry) currentEntry.bannerAd = channelInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentGroup) currentGroup.description = descriptionInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentGroup) currentGroup.imageAd = textInfo;
            if(null != currentEntry) currentEntry.imageAd = textInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // These lists exist because handleStartTag creates them together with each group or
            // entry. Every matching end tag appends once, so three such elements give three list
            // entries.
            if(null != currentGroup) currentGroup.contentBlocks.add(summaryInfo);
            if(null != currentEntry) currentEntry.contentBlocks.add(summaryInfo);
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentGroup) currentGroup.slots.add(titleInfo);
            if(null != currentEntry) currentEntry.slots.add(titleInfo);
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentGroup) currentGroup.videoAd = categoryList;
            if(null != currentEntry) currentEntry.videoAd = categoryList;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // itemInfo is not cleared, so it stays readable by the layout end tag that follows.
            if(null != categoryList) {
                if(null != categoryList.rules) {
                    categoryList.rules.add(itemInfo);
                }
            }
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // Clearing currentItem here makes later duration-style end tags skip it and fall
            // through to chapterInfo.
            if(null != itemInfo) itemInfo.layout = currentItem;
            currentItem = null;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentItem) currentItem.image = imageInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentItem) currentItem.header = videoInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // trackList is released once handed over, so no further track end tags can add to it.
            if(null != currentGroup) currentGroup.textAd = trackList;
            if(null != currentEntry) currentEntry.textAd = trackList;
            trackList = null;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != trackList) {
                if(null != trackList.ads) {
                    trackList.ads.add(currentTrack);
                }
            }
            // Nulling the track lets the owner chain in the next branch choose currentItem or
            // chapterInfo once the track has closed.
            currentTrack = null;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // Attach to the innermost open owner: track, then item, then chapter
            if(null != currentTrack) {
                currentTrack.keyHolder = durationInfo;
            } else if(null != currentItem) {
                currentItem.button = durationInfo;
            } else if(null != chapterInfo) {
                chapterInfo.verification = durationInfo;
            }
            // After the container is handed over it is cleared, so a later key end tag outside it
            // finds durationInfo null and adds nothing.
            durationInfo = null;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != durationInfo) {
                if(null != durationInfo.keys) {
                    durationInfo.keys.add(dateInfo);
                }
            }
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentItem) currentItem.body = enclosureInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // The enclosure keeps a reference to linkInfo, which is not cleared, so a later link
            // start tag replaces only the field and not the one already attached.
            if(null != enclosureInfo) enclosureInfo.text = linkInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != enclosureInfo) {
                if(null != enclosureInfo.labels) {
                    enclosureInfo.labels.add(authorInfo);
                }
            }
        }
        else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != currentItem) currentItem.footer = contentList;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // contentValue is added even when its numeric attributes failed to parse, in which
            // case those fields keep their defaults.
            if(null != contentList) {
                if(null != contentValue)  {
                    contentList.entries.add(contentValue);
                }
            }
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != itemInfo) itemInfo.itemList = chapterList;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // Each chapter end tag appends the current chapter and then clears it, so the
            // following child end tags before a new chapter start find chapterInfo null.
            if(null != chapterList) {
                chapterList.items.add(chapterInfo);
            }
            chapterInfo = null;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // These end tags attach only while a chapter is open, that is, between its start tag
            // and its own end tag.
            if(null != chapterInfo) chapterInfo.tracking = sourceInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != chapterInfo) chapterInfo.media = guidInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != chapterInfo) chapterInfo.creatives = licenseInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != chapterInfo) chapterInfo.errors = rightsInfo;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            if(null != chapterInfo) chapterInfo.adSystem = extraInfo;
        }

        // Pops for every end tag, recognised or not, so the stack stays balanced even for tags no
        // branch handles.
        tagStack.pop();
    }

    /**
     * Only logs. It is reached once, for the parser's initial event.
     */
    private void startDocument(XmlPullParser parser) {
        Logger5.debug(XmlFeedParser.class.getSimpleName(), Decryptor.decryptString(""));
    }

    /**
     * The push comes before dispatch, so the TEXT events that follow see this element on top of
     * the stack.
     */
    private void handleStartTag(XmlPullParser parser) {
        String tagName = parser.getName();
        tagStack.push(tagName);

        String key = XmlFeedParser.class.getSimpleName();
        String message = String.format(Decryptor.decryptString(""), tagName);
        Logger5.debug(key, message);

        // The root's list is created here because the child end tag adds to it after only a null
        // check.
        if(Decryptor.decryptString("").equals(tagName)) {
            feedRoot = new ItemHolder();
            feedRoot.items = new ArrayList<>();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            currentChild = new AdInfo2();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // Both lists are created up front because the end-tag handlers add to them without
            // checking for null.
            currentEntry = new AdBundle();
            currentEntry.slots = new ArrayList<>();
            currentEntry.contentBlocks = new ArrayList<>();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            currentGroup = new ContentGroup();
            currentGroup.slots = new ArrayList<>();
            currentGroup.contentBlocks = new ArrayList<>();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            metaInfo = new TitleHolder();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            channelInfo = new TextHolder2();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            descriptionInfo = new DescriptionHolder();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            summaryInfo = new ContentBlock();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            textInfo = new TextHolder();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            titleInfo = new IconHolder();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            categoryList = new RuleList();
            categoryList.rules = new ArrayList<>();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            itemInfo = new Rule();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            currentItem = new AdLayout();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            imageInfo = new AdImage();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            videoInfo = new HeaderText();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            trackList = new AdList();
            trackList.ads = new ArrayList<>();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            currentTrack = new Ad2();
            // getAttributeValue with a null namespace looks the attribute up by name and returns
            // null when it is absent.
            currentTrack.id = parser.getAttributeValue(null, Decryptor.decryptString(""));
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // Built even when no track is open, but attached only to an open track.
            AdAssetInfo info = new AdAssetInfo();
            info.value = parser.getAttributeValue(null, Decryptor.decryptString(""));
            info.format = parser.getAttributeValue(null, Decryptor.decryptString(""));
            if(null != currentTrack) currentTrack.assetInfo = info;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            AssetHolder assetHolder = new AssetHolder();
            assetHolder.name = parser.getAttributeValue(null, Decryptor.decryptString(""));
            assetHolder.type = parser.getAttributeValue(null, Decryptor.decryptString(""));
            if(null != currentTrack) currentTrack.assetHolder = assetHolder;
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // The text holder starts empty, and handleText fills it while this tag is innermost.
            if(null != currentTrack) currentTrack.textHolder = new TextHolder4();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            // Creating the key list here lets the key end tag append to it directly.
            durationInfo = new KeyHolder();
            durationInfo.keys = new ArrayList<>();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            dateInfo = new HeaderPair();
            dateInfo.value = parser.getAttributeValue(null, Decryptor.decryptString(""));
        } else if(Decryptor.decryptString("").equals(tagName)) {
            enclosureInfo = new AdBody();
            enclosureInfo.labels = new ArrayList<>();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            linkInfo = new TextHolder3();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            authorInfo = new LabelHolder();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            contentList = new EntryHolder();
            contentList.entries = new ArrayList<>();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            contentValue = new ErrorInfo2();
            // Both values share one try. If column is "abc" and line is "5", the first parseInt
            // throws and neither field is set. A missing attribute gives null, which parseInt also
            // rejects.
            try {
                contentValue.column = Integer.parseInt(parser.getAttributeValue(null, Decryptor.decryptString("")));
                contentValue.line = Integer.parseInt(parser.getAttributeValue(null, Decryptor.decryptString("")));
            } catch (Exception e) {
                Logger5.printStackTrace(e);
            }
            // Read outside the try, so source is set whether or not the numbers parsed.
            contentValue.source = parser.getAttributeValue(null, Decryptor.decryptString(""));
        } else if(Decryptor.decryptString("").equals(tagName)) {
            chapterList = new ItemList();
            chapterList.items = new ArrayList<>();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            chapterInfo = new AdData2();
            // Same pattern as above: a failure in the height parse also skips the width parse, and
            // the fields keep their defaults.
            try {
                chapterInfo.height = Integer.parseInt(parser.getAttributeValue(null, Decryptor.decryptString("")));
                chapterInfo.width = Integer.parseInt(parser.getAttributeValue(null, Decryptor.decryptString("")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // adTitle is read after the try, so it is kept even when the dimensions fail to parse.
            chapterInfo.adTitle = parser.getAttributeValue(null, Decryptor.decryptString(""));
        } else if(Decryptor.decryptString("").equals(tagName)) {
            sourceInfo = new LinkHolder();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            guidInfo = new NamePair();
            guidInfo.name = parser.getAttributeValue(null, Decryptor.decryptString(""));
        } else if(Decryptor.decryptString("").equals(tagName)) {
            licenseInfo = new HtmlPayload();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            rightsInfo = new RightsHolder();
        } else if(Decryptor.decryptString("").equals(tagName)) {
            extraInfo = new AdSystem();
        }
    }

    /**
     * Runs the event loop and returns the root built along the way. It returns null if the root
     * tag never appeared on an instance that has not parsed before.
     */
    public ItemHolder parse(InputStream inputStream) throws IOException, XmlPullParserException {
        // Only the stack is reset per call. The holder fields keep whatever an earlier parse left.
        tagStack = new Stack<>();

        Logger5.debug(XmlFeedParser.class.getSimpleName(), Decryptor.decryptString(""));

        int eventType;
        XmlPullParser parser = Xml.newPullParser();
        // The input encoding name also comes from decryptString.
        parser.setInput(inputStream, Decryptor.decryptString(""));
        // The first event is START_DOCUMENT, so the loop calls startDocument once before any tag.
        eventType = parser.getEventType();

        /* Until end of document */
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Event types outside these four fall through to next() without action.
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    handleStartTag(parser);
                    break;
                case XmlPullParser.END_TAG:
                    handleEndTag(parser);
                    break;
                case XmlPullParser.TEXT:
                    handleText(parser);
                    break;
                case XmlPullParser.START_DOCUMENT:
                    startDocument(parser);
                    break;
            }
            // next() throws XmlPullParserException on malformed XML. The exception propagates with
            // partial state left in the fields.
            eventType = parser.next();
        }

        endDocument(parser);
        return feedRoot;
    }

    public ItemHolder parse(String xmlData) throws IOException, XmlPullParserException {
        // getBytes uses the platform default charset, while the stream is decoded with the
        // encoding passed to setInput, so non-ASCII text depends on the two agreeing.
        InputStream inputStream = new ByteArrayInputStream(xmlData.getBytes());
        return parse(inputStream);
    }
}
