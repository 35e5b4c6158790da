package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;

/** One verification/tracking entry of an inline ad: its kind, address, label and notes. */
class XmlString {
    @NonNull
    private final Node node;

    XmlString(@NonNull Node node) {
        Preconditions2.requireNonNull(node);
        this.node = node;
    }

    @Nullable
    String getKind() {
        return XmlUtils.getAttribute(node, StringDecryptor.decryptString(""));
    }

    @Nullable
    String getValue() {
        return XmlUtils.getText(XmlUtils.findChild(node, StringDecryptor.decryptString("")));
    }

    @Nullable
    String getLabel() {
        return XmlUtils.getText(XmlUtils.findChild(node, StringDecryptor.decryptString("")));
    }

    @NonNull
    List<String> getNotes() {
        List<String> notes = new ArrayList<>();
        List<Node> children = XmlUtils.getChildren(node, StringDecryptor.decryptString(""));
        if (children == null) {
            return notes;
        }
        for (Node child : children) {
            String text = XmlUtils.getText(child);
            if (text != null && !text.isEmpty()) {
                notes.add(text);
            }
        }
        return notes;
    }
}
