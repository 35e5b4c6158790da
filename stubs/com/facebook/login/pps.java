// Stand-in for the Facebook SDK's LoginManager under its obfuscated class name pps (pph() = getInstance()), as SignInPresenter calls it.
package com.facebook.login;

public final class pps {
    private pps() {
    }

    public static LoginManager pph() {
        return LoginManager.getInstance();
    }
}
