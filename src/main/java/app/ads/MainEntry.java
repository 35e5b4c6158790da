package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the main screen (app.components.MainActivity) with the extras a deep link or push names: the home tab, the
 * navigation target, the source and the link. From a push the main screen comes to the front of its task.
 */
public final class MainEntry {
    public static final Companion Companion = new Companion();

    private static final String MAIN_ACTIVITY = "app.components.MainActivity";

    private MainEntry() {
    }

    public static void open(Context context, Bundle extras) {
        Intent intent = new Intent().setClassName(context, MAIN_ACTIVITY);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static final class Companion {
        private Companion() {
        }

        public void openFromPush(Context context, Bundle extras) {
            Intent intent = new Intent().setClassName(context, MAIN_ACTIVITY);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
