package app.ads;

/** A task whose state TaskMatcher changed, with the kind of change. */
final class ChangeEntry {
    final PushMessage task;
    final int kind;

    ChangeEntry(PushMessage task, int kind) {
        this.task = task;
        this.kind = kind;
    }
}
