package app.ads;

/** Presenter of the guide's sign-in page; sign-in itself runs through AppNavigator.showPrompt and the SIGN_IN event. */
public final class LoginPresenter extends BasePresenter<BaseView> {
}
