/*
 * Reads a title and a list of child items from the node held by XmlNodeBase, wrapping each child
 * as an XmlString.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

class NodeWrapper extends XmlNodeBase {
    NodeWrapper(@NonNull Node xmlNode) {
        super(xmlNode);
    }

    @Nullable
    String getTitle() {
        return XmlUtils.getText(XmlUtils.findChild(node, StringDecryptor.decryptString("")));
    }

    @NonNull
    List<XmlString> getChildren() {
        final List<XmlString> items = new ArrayList<>();

        // A missing container element or child list yields an empty list rather than null, and
        // null entries are skipped.
        final Node childrenNode = XmlUtils.findChild(node, StringDecryptor.decryptString(""));
        if (childrenNode == null) {
            return items;
        }

        final List<Node> childNodes = XmlUtils.getChildren(childrenNode, StringDecryptor.decryptString(""));
        if (childNodes == null) {
            return items;
        }

        for (Node child : childNodes) {
            if (child != null) {
                items.add(new XmlString(child));
            }
        }

        return items;
    }
}
