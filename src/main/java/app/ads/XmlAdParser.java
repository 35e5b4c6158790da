package app.ads;

import androidx.annotation.NonNull;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/** Parses a video ad answer into its ads and the answer's own error tracker addresses. */
class XmlAdParser {
    private Document document;

    void parse2(@NonNull String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setCoalescing(true);
        document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    @NonNull
    List<XmlElement> getElements() {
        List<XmlElement> elements = new ArrayList<>();
        List<Node> ads = XmlUtils.getChildren(root(), StringDecryptor.decryptString(""));
        if (ads == null) {
            return elements;
        }
        for (Node ad : ads) {
            elements.add(new XmlElement(ad));
        }
        return elements;
    }

    @NonNull
    List<String> getTextValues() {
        List<String> values = new ArrayList<>();
        List<Node> errors = XmlUtils.getChildren(root(), StringDecryptor.decryptString(""));
        if (errors == null) {
            return values;
        }
        for (Node error : errors) {
            String text = XmlUtils.getText(error);
            if (text != null && !text.isEmpty()) {
                values.add(text);
            }
        }
        return values;
    }

    private Node root() {
        return document == null ? null : document.getDocumentElement();
    }
}
