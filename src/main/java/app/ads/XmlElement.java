/*
 * Thin read-only view over one DOM node: reads one attribute and wraps two named children as
 * NodeWrapper and XmlNodeWrapper.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.w3c.dom.Node;

class XmlElement {
    @NonNull
    private final Node node;

    XmlElement(@NonNull Node node) {
        // A null node is rejected at construction, so the getters never see one.
        NullChecks.requireNonNull(node);
        this.node = node;
    }

    @Nullable
    String getText() {
        return XmlUtils.getAttribute(this.node, StringDecryptor.decryptString(""));
    }

    @Nullable
    NodeWrapper getChildNode() {
        Node child = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        // A missing child gives null rather than an empty wrapper.
        return null == child ? null : new NodeWrapper(child);
    }

    @Nullable
    XmlNodeWrapper getOtherNode() {
        Node child = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        return null == child ? null : new XmlNodeWrapper(child);
    }
}
