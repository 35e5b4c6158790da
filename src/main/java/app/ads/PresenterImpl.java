/*
 * Concrete presenter that adds nothing to BasePresenter's attach, detach and disposable tracking.
 */
package app.ads;

public final class PresenterImpl extends BasePresenter<BaseView> {
}
