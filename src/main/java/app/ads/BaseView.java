/*
 * Interface a view implements so that presenters can show a loading indicator with a message and
 * hide it.
 */
package app.ads;

public interface BaseView {
    void hideLoading();

    void showLoading(String message);
}
