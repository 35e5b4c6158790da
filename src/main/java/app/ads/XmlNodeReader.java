/*
 * Reads fields of one XML node through XmlUtils: single texts, lists of child elements wrapped as
 * XmlLink or NodeItem, plain string lists, and a map of ten named string groups. Each list reader
 * first finds a container child, then that container's children, and returns an empty list when
 * either is missing, so callers never get null from them. Element names come from
 * StringDecryptor.decryptString.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

class XmlNodeReader {
    @NonNull
    private final Node node;

    XmlNodeReader(@NonNull Node xmlNode) {
        // Rejects a null node at construction, so every reader may use node directly.
        Preconditions2.requireNonNull(xmlNode);
        this.node = xmlNode;
    }

    @Nullable
    String getText() {
        return XmlUtils.getText(XmlUtils.findChild(this.node, StringDecryptor.decryptString("")));
    }


    @NonNull
    List<XmlLink> getItems() {
        List<XmlLink> items = new ArrayList<>();

        final Node itemsNode = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        if (itemsNode == null) {
            return items;
        }

        final List<Node> itemDataNodes = XmlUtils.getChildren(itemsNode, StringDecryptor.decryptString(""));
        if (itemDataNodes == null) {
            return items;
        }

        // Null children are skipped, so the result can be shorter than the child list.
        for (Node node : itemDataNodes) {
            if (node != null) {
                items.add(new XmlLink(node));
            }
        }

        return items;
    }

    @NonNull
    List<NodeItem> getEntries() {
        List<NodeItem> entries = new ArrayList<>();

        final Node dataItemsNode = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        if (dataItemsNode == null) {
            return entries;
        }

        final List<Node> dataItems = XmlUtils.getChildren(dataItemsNode, StringDecryptor.decryptString(""));
        if (dataItems == null) {
            return entries;
        }

        // NodeItem itself rejects null nodes, so this null check keeps one missing child from
        // failing the whole read.
        for (Node node : dataItems) {
            if (node != null) {
                entries.add(new NodeItem(node));
            }
        }

        return entries;
    }

    @NonNull
    ArrayList<String> getStrings() {
        final ArrayList<String> list = new ArrayList<>();

        final Node dataListNode = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        if (dataListNode == null) {
            return list;
        }

        final List<Node> dataNodeList = XmlUtils.getChildren(dataListNode, StringDecryptor.decryptString(""));
        if (dataNodeList == null) {
            return list;
        }

        for (Node dataNode : dataNodeList) {
            final String text = XmlUtils.getText(dataNode);
            // Unlike getItems, this drops empty or null texts. For example, three children with
            // texts a, empty and b give a list of two.
            if (!TextUtils.isEmpty(text)) {
                list.add(text);
            }
        }

        return list;
    }

    @NonNull
    private ArrayList<String> readStrings(@NonNull String dataName) {
        // dataName must be non-null, and it is wrapped in a one-element list for the filter.
        Preconditions2.requireNonNull((Object) dataName);
        final ArrayList<String> list = new ArrayList<>();
        final Node parameterListNode = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        if (parameterListNode == null) {
            return list;
        }

        final List<String> names = Collections.singletonList(dataName);
        final List<Node> children = XmlUtils.getChildren(parameterListNode, StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), names);
        if (children == null) {
            return list;
        }

        for (Node node : children) {
            final String text = XmlUtils.getText(node);
            if (!TextUtils.isEmpty(text)) {
                list.add(text);
            }
        }

        return list;
    }

    Map<String, ArrayList<String>> getGroupedStrings() {
        // Capacity 10 fits the ten groups put below. Each group is read on its own, and a group
        // with no matching children is still put, with an empty list.
        final Map<String, ArrayList<String>> stringsMap = new HashMap<>(10);
        ArrayList<String> strings;
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        strings = readStrings(StringDecryptor.decryptString(""));
        stringsMap.put(StringDecryptor.decryptString(""), strings);
        return stringsMap;
    }

    @Nullable
    String getDescription() {
        return XmlUtils.getText(XmlUtils.findChild(this.node, StringDecryptor.decryptString("")));
    }


    @Nullable
    String getFirstText() {
        // Descends two levels and returns null if the outer element is missing. Otherwise it
        // returns whatever XmlUtils.getText yields for the inner one.
        final Node dataNode = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        if (dataNode == null) {
            return null;
        }

        return XmlUtils.getText(XmlUtils.findChild(dataNode, StringDecryptor.decryptString("")));
    }
}
