/*
 * Mutable holder for the title and subtitle text that is attached to a chart data point as its
 * tag; both values start as null.
 */
package app.ads;

/**
 * 图表标题/副标题
 */
public final class ReportTitle {
  private String title;
  private String subtitle;
  
  public final String getTitle() {
    return title;
  }
  
  public final void setTitle(String str) {
    title = str;
  }
  
  public final String getSubtitle() {
    return subtitle;
  }
  
  public final void setSubtitle(String str) {
    subtitle = str;
  }
}
