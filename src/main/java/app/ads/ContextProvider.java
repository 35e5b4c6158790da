package app.ads;

import android.content.Context;

/** Hands out the Context an ad component works in (AppContextProvider: the application's). */
public interface ContextProvider {
    Context getContext();
}
