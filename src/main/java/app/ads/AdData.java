package app.ads;

import java.util.List;

/** A shown in-house banner's request record: its redirect chain and label (AdController2.getResult). */
public class AdData {
    private List<String> redirects;
    private String label;

    public List<String> getRedirects() {
        return redirects;
    }

    public void setRedirects(List<String> redirects) {
        this.redirects = redirects;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
