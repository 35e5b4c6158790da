/*
 * Wraps a DOM Node by passing it to XmlNodeBase; only app.ads classes can construct one.
 */
package app.ads;

import androidx.annotation.NonNull;

import org.w3c.dom.Node;

public class XmlNodeElement extends XmlNodeBase {
    XmlNodeElement(@NonNull Node node) {
        super(node);
    }
}
