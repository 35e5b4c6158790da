/*
 * Keeps a bounded buffer of recent log lines and shows them in a ListView, through a single panel
 * shared by LogPanelHolder. log passes a line to LogBuffer only while SessionConfig is enabled.
 * LogBuffer then appends on the main thread and notifies, and LogView builds a new adapter over
 * the list it is handed. SessionConfig must be initialized before log is called, because get
 * throws otherwise.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Log panel that shows the most recent log lines in a list view.
 */
public final class LogPanel extends LogPanelBase<List<? extends String>> {
    /**
     * Capacity given to the buffer when the single panel is built.
     */
    private static int maxLines = 10;
    private final LogBuffer buffer;
    private String title;
    public static final Companion Companion;
    
    /**
     * Passes a fresh LogBuffer and LogView to the base class, then reads the buffer back and keeps
     * it typed so log can call addLine. A null buffer throws MissingValueException.
     */
    private LogPanel() {
        super((LogBufferBase)new LogBuffer(LogPanel.maxLines), (LogRenderer)new LogView());
        this.title = StringDecoder.decryptString("");
        final LogBufferBase buffer = this.getBuffer();
        if (buffer != null) {
            this.buffer = (LogBuffer)buffer;
            return;
        }
        throw new MissingValueException(StringDecoder.decryptString(""));
    }
    
    public LogPanel(final DefaultConstructorMarker marker) {
        this();
    }
    
    @Override
    public String getTitle() {
        return this.title;
    }
    
    /**
     * A line passes two gates: the session-wide enabled flag here, then the buffer's own enabled
     * flag and empty-line check in addLine.
     */
    public final void log(final String s) {
        Intrinsics.checkNotNullParameter(s, StringDecoder.decryptString(""));
        final SessionConfig instance = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(instance, StringDecoder.decryptString(""));
        if (!instance.isEnabled()) {
            return;
        }
        this.buffer.addLine(s);
    }
    
    static {
        LogPanel.maxLines = 10;
        Companion = new Companion(null);
        LogPanel.maxLines = 10;
    }
    
    public static final class Companion
    {
        /**
         * Returns the one panel created when LogPanelHolder is first loaded. JVM class
         * initialization makes that creation happen once, even across threads.
         */
        public final LogPanel getLogPanel() {
            return LogPanelHolder.INSTANCE.getLogPanel();
        }
        
        private Companion() {
        }
        
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
    
    /**
     * Presents each line as a single TextView. It reads the list it was given directly, so that
     * list should change only on the main thread.
     */
    static final class LogAdapter extends BaseAdapter
    {
        private final List<String> lineList;
        private final Context context;
        
        @Override
        public View getView(final int n, View convertView, final ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decryptString(""));
            if (convertView == null) {
                convertView = new TextView(this.context);
            }
            final String s = this.lineList.get(n);
            final TextView textView = (TextView)convertView;
            textView.setTextSize(9.0f);
            textView.setMaxLines(3);
            textView.setText(s);
            return convertView;
        }
        
        @Override
        public long getItemId(final int n) {
            return n;
        }
        
        public LogAdapter(final List<String> list, final Context context) {
            super();
            Intrinsics.checkNotNullParameter(list, StringDecoder.decryptString(""));
            Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
            this.lineList = list;
            this.context = context;
        }
        
        @Override
        public int getCount() {
            return this.lineList.size();
        }
        
        @Override
        public Object getItem(final int n) {
            return this.lineList.get(n);
        }
    }
    
    /**
     * Holds the recent lines and starts disabled, so addLine drops everything until enable is
     * called.
     */
    static final class LogBuffer extends LogBufferBase
    {
        private final Handler handler;
        private int capacity;
        private final List<String> lines;
        private boolean enabled;
        
        protected List<String> getLines() {
            return this.lines;
        }
        
        public LogBuffer(final int capacity) {
            super();
            this.capacity = capacity;
            // Handler on the main looper; the list changes in addLine and the trim in clear run
            // there.
            this.handler = new Handler(Looper.getMainLooper());
            this.lines = new ArrayList<String>();
        }
        
        @Override
        public Object getValue() {
            return this.getLines();
        }
        
        @Override
        public void disable() {
            // Drops the stored lines at once on the caller's thread and blocks further lines until
            // enable is called.
            this.lines.clear();
            this.enabled = false;
        }
        
        @Override
        public void enable() {
            this.enabled = true;
        }
        
        public final void addLine(final String s) {
            Intrinsics.checkNotNullParameter(s, StringDecoder.decryptString(""));
            // Empty lines and lines sent while disabled are ignored before anything is posted.
            if (s.length() == 0) {
                return;
            }
            if (!this.enabled) {
                return;
            }
            // the list view's adapter reads these lines, so they change on the main thread, just before it is told
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    // Trims before adding. With capacity 10, a list of 11 drops to 10 and returns
                    // to 11 after the add, so the list settles at capacity plus one lines.
                    while (LogBuffer.this.lines.size() > LogBuffer.this.capacity) {
                        LogBuffer.this.lines.remove(0);
                    }
                    LogBuffer.this.lines.add(s);
                    LogBuffer.this.notifyChanged();
                }
            });
        }
        
        @Override
        public void clear() {
            // Empties the list right away on the caller's thread, then trims to zero and notifies
            // on the main thread, so the view refreshes after the posted step.
            this.lines.clear();
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    LogBuffer.this.trimTo(0);
                    LogBuffer.this.notifyChanged();
                }
            });
        }
    }
    
    /**
     * Shows lines in a ListView it creates itself; until createView runs, setLines and
     * setVisibility do nothing.
     */
    static final class LogView implements LogRenderer
    {
        private LogAdapter adapter;
        private ListView listView;
        
        @Override
        public void setLines(final Object lines) {
            // Forwards to the List overload; a value that is not a List throws ClassCastException.
            this.setLines((List)lines);
        }
        
        @Override
        public View createView(final ViewGroup viewGroup) {
            // With no container, the ListView is given a null context.
            this.listView = new ListView((viewGroup != null) ? viewGroup.getContext() : null);
            final ListView listView = this.listView;
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
            if (this.listView != null) {
                this.listView.setDivider((Drawable)null);
            }
            if (this.listView != null) {
                this.listView.setDividerHeight(0);
            }
            return (View)this.listView;
        }
        
        /**
         * Each call replaces the adapter with a new one over the given list object, so the rows
         * read that exact list rather than a copy.
         */
        public void setLines(final List<String> list) {
            Intrinsics.checkNotNullParameter(list, StringDecoder.decryptString(""));
            if (this.listView != null) {
                final ListView listView = this.listView;
                if (listView == null) {
                    Checks.throwUninitialized();
                }
                final Context context = listView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decryptString(""));
                this.adapter = new LogAdapter(list, context);
                if (this.listView != null) {
                    this.listView.setAdapter((ListAdapter)this.adapter);
                }
            }
        }
        
        @Override
        public void setVisibility(final int visibility) {
            if (this.listView != null) {
                final ListView listView = this.listView;
                if (listView != null) {
                    listView.setVisibility(visibility);
                }
            }
        }
        
        public LogView() {
            super();
        }
    }
    
    /**
     * Lazy holder: the panel is created when this class is first used, not when LogPanel itself
     * loads.
     */
    static final class LogPanelHolder
    {
        private static final LogPanel logPanel;
        public static final LogPanelHolder INSTANCE;
        
        public final LogPanel getLogPanel() {
            return LogPanelHolder.logPanel;
        }
        
        private LogPanelHolder() {
        }
        
        static {
            INSTANCE = new LogPanelHolder();
            logPanel = new LogPanel(null);
        }
    }
}
