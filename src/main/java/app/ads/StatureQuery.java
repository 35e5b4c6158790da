package app.ads;

/**
 * Bus event a report page posts when it becomes visible: type 3 with the page's tab name asks
 * ReportFragment to show that tab.
 */
public final class StatureQuery {
    private Integer type;
    private String tab;

    public final Integer getType() {
        return type;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final String getTab() {
        return tab;
    }

    public final void setTab(String tab) {
        this.tab = tab;
    }
}
