package app.ads;

import android.view.View;
import android.view.ViewGroup;

/** A debug panel: a line buffer and the view that renders it (LogPanel). */
public abstract class LogPanelBase<T> {
    private final LogBufferBase buffer;
    private final LogRenderer<T> renderer;

    protected LogPanelBase(LogBufferBase buffer, LogRenderer<T> renderer) {
        this.buffer = buffer;
        this.renderer = renderer;
        buffer.addObserver(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                LogPanelBase.this.renderer.setLines((T) LogPanelBase.this.buffer.getValue());
            }
        });
    }

    public abstract String getTitle();

    public final LogBufferBase getBuffer() {
        return buffer;
    }

    public final View createView(ViewGroup container) {
        View view = renderer.createView(container);
        buffer.notifyChanged();
        return view;
    }
}
