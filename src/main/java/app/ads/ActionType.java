package app.ads;

import java.util.HashMap;

/** One experiment record of the remote config: its kind (2, 3: in force), its status (2: beta) and the values it overrides. */
final class ActionType {
    int type;
    int status;
    final HashMap<String, String> extras = new HashMap<>();
}
