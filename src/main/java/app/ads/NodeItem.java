/*
 * Wraps one non-null XML node and reads its text and named attributes through XmlUtils, with the
 * min and max values read as integer attributes.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.w3c.dom.Node;

class NodeItem {
    @NonNull
    private final Node node;

    NodeItem(@NonNull Node xmlNode) {
        // Fails at construction, with a message, rather than on the first read.
        Preconditions2.requireNonNullWithMessage(xmlNode, StringDecryptor.decryptString(""));
        this.node = xmlNode;
    }

    @Nullable
    String getValue() {
        return XmlUtils.getText(node);
    }

    @Nullable
    String getAttribute() {
        return XmlUtils.getAttribute(node, StringDecryptor.decryptString(""));
    }

    @Nullable
    Integer getMinValue() {
        return XmlUtils.getIntAttribute(this.node, StringDecryptor.decryptString(""));
    }

    @Nullable
    Integer getMaxValue() {
        return XmlUtils.getIntAttribute(this.node, StringDecryptor.decryptString(""));
    }
}
