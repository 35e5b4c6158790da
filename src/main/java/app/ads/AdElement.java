/*
 * Wraps one DOM node and reads values from named child elements, substituting a default string
 * from StringDecryptor whenever the value found is null or empty, so the two string getters never
 * return an empty value.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.w3c.dom.Node;

class AdElement {
    @NonNull private final Node node;

    AdElement(@NonNull Node node) {
        Preconditions2.requireNonNull(node);
        this.node = node;
    }

    /**
     * Reads an attribute of a named child element; a missing or empty attribute yields the default
     * instead.
     */
    String getText() {
        final Node adElement = XmlUtils.findChild(node, StringDecryptor.decryptString(""));
        final String value = XmlUtils.getAttribute(adElement, StringDecryptor.decryptString(""));
        return TextUtils.isEmpty(value) ? StringDecryptor.decryptString("") : value;
    }

    /**
     * Returns null when the named child is absent, which buildAd treats as a reason to skip this
     * element.
     */
    @Nullable
    XmlNodeReader getChildElement() {
        Node inlineElement = XmlUtils.findChild(node, StringDecryptor.decryptString(""));
        if (inlineElement != null) {
            return new XmlNodeReader(inlineElement);
        }
        else {
            return null;
        }
    }

    /**
     * Like getText, but reads the child's text content rather than an attribute.
     */
    String getValue() {
        Node element = XmlUtils.findChild(node, StringDecryptor.decryptString(""));
        String adSystem = XmlUtils.getText(element);
        if (TextUtils.isEmpty(adSystem)) {
            adSystem = StringDecryptor.decryptString("");
        }
        return adSystem;
    }
}
