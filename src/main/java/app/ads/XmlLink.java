package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.w3c.dom.Node;

/** A titled link of a linear ad: its label text and address. */
class XmlLink {
    @NonNull
    private final Node node;

    XmlLink(@NonNull Node node) {
        Preconditions2.requireNonNull(node);
        this.node = node;
    }

    @Nullable
    String getValue() {
        return XmlUtils.getAttribute(node, StringDecryptor.decryptString(""));
    }

    @Nullable
    String getUrl() {
        return XmlUtils.getText(node);
    }
}
