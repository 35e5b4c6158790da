// Stand-in for AppLovin's mediation debugger settings, under the name the app gives it: the test screen's arguments and the SDK restart that turns test mode on.
package app.ads;

import android.os.Bundle;

public class DebuggerSettings {
    public interface Restart {
        void restart();
    }

    private final Bundle arguments;
    private final Restart restart;

    public DebuggerSettings(Bundle arguments, Restart restart) {
        this.arguments = arguments;
        this.restart = restart;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Restart getRestart() {
        return restart;
    }
}
