package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;

/** The click target of an in-house ad: the app (package name) it opens, its id and the addresses to open. */
public class Endpoint {
    public String name;
    public String id;
    public ArrayList<String> urls;

    public boolean isValid() {
        return !TextUtils.isEmpty(name) && urls != null && !urls.isEmpty();
    }
}
