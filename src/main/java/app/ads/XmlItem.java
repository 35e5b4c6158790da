/*
 * Read-only accessor over one DOM element that pulls strings and integers out of named child
 * elements and attributes through XmlUtils. Each getter looks up its child again on every call,
 * and nothing is cached. The list getters never return null: a missing container or a null child
 * list gives an empty list, and children whose text is null or empty are dropped.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Node;

class XmlItem {
    @NonNull
    private final Node node;

    XmlItem(@NonNull Node node) {
        // Construction fails on a null node with a message, unlike XmlElement, which uses the
        // plain check.
        NullChecks.requireNonNullWithMessage(node, StringDecryptor.decryptString(""));
        this.node = node;
    }

    @Nullable
    String getName() {
        Node child = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        // The child may be null here; it is passed straight to XmlUtils.getText.
        return XmlUtils.getText(child);
    }

    @NonNull
    ArrayList<String> getSubValues() {
        ArrayList<String> values = new ArrayList<>();
        // Values come from the children of one named container, not from the item itself.
        Node parent = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        if (parent == null) {
            return values;
        } else {
            List<String> filter = Collections.singletonList(StringDecryptor.decryptString(""));
            // This getChildren call takes a second name and a one-element filter list besides the
            // tag.
            List<Node> children = XmlUtils.getChildren(parent, StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), filter);
            if (children == null) {
                return values;
            } else {
                for (Node child : children) {
                    String text = XmlUtils.getText(child);
                    // Null and empty texts are skipped, so three children with texts "a", "" and
                    // "b" give ["a", "b"].
                    if (!TextUtils.isEmpty(text)) {
                        values.add(text);
                    }
                }

                return values;
            }
        }
    }

    @NonNull
    ArrayList<String> getTextValues() {
        ArrayList<String> values = new ArrayList<>();
        // Unlike getSubValues, this reads direct children of this node.
        List<Node> children = XmlUtils.getChildren(this.node, StringDecryptor.decryptString(""));
        if (children == null) {
            return values;
        } else {
            for (Node child : children) {
                String text = XmlUtils.getText(child);
                if (!TextUtils.isEmpty(text)) {
                    values.add(text);
                }
            }

            return values;
        }
    }

    @Nullable
    String getAttribute() {
        Node child = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        // The attribute is read from a child element, not from this node.
        return XmlUtils.getAttribute(child, StringDecryptor.decryptString(""));
    }

    @Nullable
    String getDescription() {
        Node child = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        return XmlUtils.getText(child);
    }

    @Nullable
    Integer getWidth() {
        // Width and height are integer attributes of this node itself and may be null.
        return XmlUtils.getIntAttribute(this.node, StringDecryptor.decryptString(""));
    }

    @Nullable
    Integer getHeight() {
        return XmlUtils.getIntAttribute(this.node, StringDecryptor.decryptString(""));
    }

    @Nullable
    String getImage() {
        Node child = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        return XmlUtils.getText(child);
    }

    @Nullable
    String getLabel() {
        Node child = XmlUtils.findChild(this.node, StringDecryptor.decryptString(""));
        return XmlUtils.getText(child);
    }
}
