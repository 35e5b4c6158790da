package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.w3c.dom.Node;

/** A wrapper ad: the common ad parts plus the address of the ad it wraps. */
class XmlNodeWrapper extends XmlNodeBase {
    XmlNodeWrapper(@NonNull Node xmlNode) {
        super(xmlNode);
    }

    @Nullable
    String getTextValue() {
        return XmlUtils.getText(XmlUtils.findChild(node, StringDecryptor.decryptString("")));
    }
}
