package app.ads;

import androidx.annotation.Nullable;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * DOM helpers of the video ad XML readers: child lookup by element name, text and attribute values.
 */
final class XmlUtils {
    private XmlUtils() {
    }

    @Nullable
    static Node findChild(@Nullable Node node, String name) {
        List<Node> children = getChildren(node, name);
        return children == null || children.isEmpty() ? null : children.get(0);
    }

    @Nullable
    static List<Node> getChildren(@Nullable Node node, String name) {
        return getChildren(node, name, null, null);
    }

    /** Children named {@code name}; with an attribute name, only those whose attribute value is in {@code values}. */
    @Nullable
    static List<Node> getChildren(@Nullable Node node, String name, @Nullable String attribute, @Nullable List<String> values) {
        if (node == null || name == null) {
            return null;
        }
        List<Node> result = new ArrayList<>();
        NodeList list = node.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node child = list.item(i);
            if (!name.equals(child.getNodeName())) {
                continue;
            }
            if (attribute != null && values != null && !values.contains(getAttribute(child, attribute))) {
                continue;
            }
            result.add(child);
        }
        return result;
    }

    @Nullable
    static String getText(@Nullable Node node) {
        if (node == null || node.getFirstChild() == null) {
            return null;
        }
        String value = node.getTextContent();
        return value == null ? null : value.trim();
    }

    @Nullable
    static String getAttribute(@Nullable Node node, String name) {
        if (node == null || name == null) {
            return null;
        }
        NamedNodeMap attributes = node.getAttributes();
        if (attributes == null) {
            return null;
        }
        Node attribute = attributes.getNamedItem(name);
        return attribute == null ? null : attribute.getNodeValue();
    }

    @Nullable
    static Integer getIntAttribute(@Nullable Node node, String name) {
        String value = getAttribute(node, name);
        if (value == null) {
            return null;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
