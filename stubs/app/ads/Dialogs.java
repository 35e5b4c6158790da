// Stand-in for AppLovin's mediation debugger dialog helper, under the name the app gives it: a message box with an OK button.
package app.ads;

import android.app.AlertDialog;
import android.content.Context;

public final class Dialogs {
    private Dialogs() {
    }

    public static void show(String title, String message, Context context) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
