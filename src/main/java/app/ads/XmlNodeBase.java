/*
 * Shared base for wrappers of one DOM node that collect lists from its children through XmlUtils.
 * getItems, getNestedItems and getLinks first find a named container child, then walk its matching
 * children. getItems wraps each child as an AdElement, getNestedItems goes one container level
 * deeper and wraps each entry as an XmlItem, and getLinks wraps one named grandchild per child as
 * an XmlNodeReader. getTexts and getStrings read the text of direct children and drop empty
 * entries. Every getter builds and returns a new non-null list, which is empty when any level is
 * missing.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

abstract class XmlNodeBase {
    @NonNull
    protected final Node node;

    XmlNodeBase(@NonNull Node node) {
        // Subclasses can rely on node being non-null.
        NullChecks.requireNonNull(node);
        this.node = node;
    }

    @NonNull
    List<AdElement> getItems() {
        List<AdElement> items = new ArrayList<>();
        Node parent = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        if (parent == null) {
            return items;
        } else {
            List<Node> children = XmlUtils.getChildren(parent, StringDecryptor.decryptString(""));
            if (children == null) {
                return items;
            } else {
                for (Node child : children) {
                    // Null entries in the child list are skipped rather than wrapped.
                    if (child != null) {
                        items.add(new AdElement(child));
                    }
                }

                return items;
            }
        }
    }

    @NonNull
    List<XmlItem> getNestedItems() {
        List<XmlItem> items = new ArrayList<>();
        Node parent = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        if (parent == null) {
            return items;
        } else {
            List<Node> children = XmlUtils.getChildren(parent, StringDecryptor.decryptString(""));
            if (children == null) {
                return items;
            } else {
                for (Node child : children) {
                    // A child without the inner container is skipped, and the loop carries on with
                    // the rest.
                    Node container = XmlUtils.findChild(child, StringDecryptor.decryptString(""));
                    if (container == null) {
                        continue;
                    }

                    // Entries from all children are flattened into one list in the order XmlUtils
                    // returns them. For example, two children with 2 and 3 entries give 5 items.
                    List<Node> entries = XmlUtils.getChildren(container, StringDecryptor.decryptString(""));
                    if (entries == null) {
                        continue;
                    }

                    for (Node entry : entries) {
                        if (entry != null) {
                            items.add(new XmlItem(entry));
                        }
                    }
                }

                return items;
            }
        }
    }

    @NonNull
    List<XmlNodeReader> getLinks() {
        List<XmlNodeReader> links = new ArrayList<>();
        Node parent = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        if (parent == null) {
            return links;
        } else {
            List<Node> children = XmlUtils.getChildren(parent, StringDecryptor.decryptString(""));
            if (children == null) {
                return links;
            } else {
                for (Node child : children) {
                    // findChild returns a single node, so at most one link is taken per child.
                    Node link = XmlUtils.findChild(child, StringDecryptor.decryptString(""));
                    if (link != null) {
                        links.add(new XmlNodeReader(link));
                    }
                }

                return links;
            }
        }
    }

    @NonNull
    ArrayList<String> getTexts() {
        ArrayList<String> values = new ArrayList<>();
        // getTexts and getStrings use the same loop and differ only in the tag they look up.
        List<Node> children = XmlUtils.getChildren(this.node, StringDecryptor.decryptString(""));
        if (children == null) {
            return values;
        } else {
            for (Node child : children) {
                String text = XmlUtils.getText(child);
                // Null or empty text is dropped, so the list holds only non-empty strings.
                if (!TextUtils.isEmpty(text)) {
                    values.add(text);
                }
            }

            return values;
        }
    }

    @NonNull
    ArrayList<String> getStrings() {
        ArrayList<String> values = new ArrayList<>();
        List<Node> children = XmlUtils.getChildren(this.node, StringDecryptor.decryptString(""));
        if (children == null) {
            return values;
        } else {
            for (Node child : children) {
                String text = XmlUtils.getText(child);
                // Same filter as getTexts: only non-empty text is kept.
                if (!TextUtils.isEmpty(text)) {
                    values.add(text);
                }
            }

            return values;
        }
    }
}
