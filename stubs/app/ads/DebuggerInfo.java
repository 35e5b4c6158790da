// Stand-in for AppLovin's mediation debugger network info, under the name the app gives it: a network's title, test-mode status, settings and instructions.
package app.ads;

public class DebuggerInfo {
    public enum Status {
        READY,
        DISABLED,
        NOT_READY
    }

    private final String title;
    private final Status status;
    private final DebuggerSettings settings;
    private final String instructions;

    public DebuggerInfo(String title, Status status, DebuggerSettings settings, String instructions) {
        this.title = title;
        this.status = status;
        this.settings = settings;
        this.instructions = instructions;
    }

    public String getTitle() {
        return title;
    }

    public Status getStatus() {
        return status;
    }

    public DebuggerSettings getSettings() {
        return settings;
    }

    public String getInstructions() {
        return instructions;
    }
}
