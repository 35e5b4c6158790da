/*
 * Supplies the application Context by reading it from the shared AppHolder instance on every call.
 */
package app.ads;

import android.content.Context;

public final class AppContextProvider implements ContextProvider {

    AppContextProvider() {
    }

    @Override
    public Context getContext() {
        return (Context) AppHolder.instance.getContext();
    }
}
