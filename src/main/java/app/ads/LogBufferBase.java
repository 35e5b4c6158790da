package app.ads;

import java.util.ArrayList;
import java.util.List;

/** The lines a debug log panel shows; tells its observers when they change. */
public abstract class LogBufferBase {
    private final List<Runnable> observers = new ArrayList<>();

    public abstract Object getValue();

    public abstract void disable();

    public abstract void enable();

    public abstract void clear();

    public final void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public final void notifyChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    /** Drops the oldest lines until at most {@code size} remain. */
    public final void trimTo(int size) {
        Object value = getValue();
        if (value instanceof List) {
            List<?> lines = (List<?>) value;
            while (lines.size() > size) {
                lines.remove(0);
            }
        }
    }
}
