/*
 * Implements AdDataStore by writing into the shared state held by AdSdkManager.INSTANCE rather
 * than keeping any of its own. Lifecycle calls such as setPosition, remove, unload and release
 * each append a QueuedEvent to the shared queue. The count field records the kind of call: 1 for
 * setPosition and setItem, 2 for remove and setHandler, 3 for unload and 4 for release. setEnabled
 * and isShowing scan that same queue, so a priority must be queued first before it can be flagged
 * or read. Format, config and label calls go into AdSdkManager maps keyed by priority, and list
 * calls append QueuedBatch objects. Query methods not tied to this state return fixed values.
 */
package app.ads;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EngineApiImpl implements AdDataStore {
    @Override
    public void setPosition(int priority, int level) {
        // Each call appends a new event, even when one with the same priority is already queued,
        // so duplicates can build up.
        QueuedEvent evt = new QueuedEvent();
        evt.setPriority(priority);
        evt.setLevel(level);
        evt.setCount(1);
        AdSdkManager.INSTANCE.getQueuedEvents().add(evt);
    }

    @Override
    public void setItem(int priority, int level, AdActionHandler store) {
        QueuedEvent evt = new QueuedEvent();
        evt.setPriority(priority);
        evt.setLevel(level);
        evt.setPayload(store);
        evt.setCount(1);
        AdSdkManager.INSTANCE.getQueuedEvents().add(evt);
    }

    /**
     * Does nothing with the priority.
     */
    @Override
    public void resume(int priority) {}

    @Override
    public void updateTitle(int priority, String title) {
        Intrinsics.checkNotNull(title, StringDecryptor.decryptString(""));
    }

    @Override
    public void remove(int priority) {
        // Leaves the level unset; only priority and kind 2 are recorded.
        QueuedEvent evt = new QueuedEvent();
        evt.setPriority(priority);
        evt.setCount(2);
        AdSdkManager.INSTANCE.getQueuedEvents().add(evt);
    }

    @Override
    public void setHandler(int priority, AdActionHandler store) {
        QueuedEvent evt = new QueuedEvent();
        evt.setPriority(priority);
        evt.setPayload(store);
        evt.setCount(2);
        AdSdkManager.INSTANCE.getQueuedEvents().add(evt);
    }

    @Override
    public void unload(int priority) {
        QueuedEvent evt = new QueuedEvent();
        evt.setPriority(priority);
        evt.setCount(3);
        AdSdkManager.INSTANCE.getQueuedEvents().add(evt);
    }

    @Override
    public void release(int priority) {
        QueuedEvent evt = new QueuedEvent();
        evt.setPriority(priority);
        evt.setCount(4);
        AdSdkManager.INSTANCE.getQueuedEvents().add(evt);
    }

    @Override
    public void setEnabled(int priority, boolean active) {
        // Flags only the first queued event with a matching priority, in the queue's iteration
        // order; the break leaves any later duplicates unchanged, and a priority that is not
        // queued changes nothing.
        for (QueuedEvent evt : AdSdkManager.INSTANCE.getQueuedEvents()) {
            if (evt.getPriority() == priority) {
                evt.setActive(active);
                break;
            }
        }
    }

    @Override
    public boolean isShowing(int priority) {
        // Reads the first matching event, the same one setEnabled flags, and returns false when no
        // queued event has this priority.
        for (QueuedEvent evt : AdSdkManager.INSTANCE.getQueuedEvents()) {
            if (evt.getPriority() == priority) {
                return evt.isActive();
            }
        }
        return false;
    }

    @Override
    public boolean trySetEnabled(int priority, boolean active) {
        // Always returns false, whatever the priority and flag, so callers that gate on it never
        // pass that gate when this class is the engine API.
        return false;
    }

    @Override
    public void setTitle(int priority, String title) {
        Intrinsics.checkNotNull(title, StringDecryptor.decryptString(""));
    }

    @Override
    public void setFormat(int priority, Startable format) {
        // A null format leaves any format stored earlier for this priority in place, while the
        // timestamp is reset to 0 either way.
        if (format != null) {
            AdSdkManager.INSTANCE.getObjectValues().put(priority, format);
        }
        AdSdkManager.INSTANCE.getValueTimestamps().put(priority, 0L);
    }

    @Override
    public void setFormatWithDelay(int priority, Startable format, long delay) {
        if (format != null) {
            AdSdkManager.INSTANCE.getObjectValues().put(priority, format);
        }
        // Stores the given delay where setFormat stores 0; for example, a delay of 500 puts 500
        // under the priority.
        AdSdkManager.INSTANCE.getValueTimestamps().put(priority, delay);
    }

    @Override
    public void pause(int priority) {
        // Adds the priority to AdSdkManager's disabled ids; nothing here removes it again.
        AdSdkManager.INSTANCE.addDisabledId(priority);
    }

    @Override
    public LabelProvider getTitleProvider(int priority) {
        // Returns a new EmptyInfo each time, whose label is null.
        return new EmptyInfo();
    }

    @Override
    public void addList(int priority, List<? extends AdItem> e, boolean flag) {
        Intrinsics.checkNotNull(e, StringDecryptor.decryptString(""));
        QueuedBatch batch = new QueuedBatch();
        batch.setId(priority);
        batch.setItems(e);
        batch.setEnabled(flag);
        AdSdkManager.INSTANCE.getQueuedBatches().add(batch);
    }

    @Override
    public void addItems(int priority, String content, List<? extends AdItem> e, boolean flag) {
        Intrinsics.checkNotNull(content, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(e, StringDecryptor.decryptString(""));
        QueuedBatch batch = new QueuedBatch();
        batch.setId(priority);
        batch.setTitle(content);
        batch.setItems(e);
        batch.setEnabled(flag);
        AdSdkManager.INSTANCE.getQueuedBatches().add(batch);
    }

    @Override
    public void setConfig(int priority, AdConfig2 g) {
        Intrinsics.checkNotNull(g, StringDecryptor.decryptString(""));
        // Puts the config into the map returned by getIntValues, keyed by priority, replacing any
        // earlier entry.
        AdSdkManager.INSTANCE.getIntValues().put(priority, g);
    }

    @Override
    public void setLabel(int priority, String p) {
        Intrinsics.checkNotNull(p, StringDecryptor.decryptString(""));
        // Replaces any label stored earlier for the same priority.
        AdSdkManager.INSTANCE.getStringValues().put(priority, p);
    }

    @Override
    public AdErrorCode getTrackingInfo(int priority) {
        // Returns AdErrorCode.N for every priority.
        return AdErrorCode.N;
    }

    @Override
    public void putSession(long millis, AdSession session) {
        Intrinsics.checkNotNull(session, StringDecryptor.decryptString(""));
    }

    @Override
    public List<EmbeddedAd> getItems(int priority) {
        // Returns null rather than an empty list, so callers must null-check the result.
        return null;
    }

    @Override
    public void clear(int priority) {}

    @Override
    public boolean isReady(int priority) {
        return false;
    }

    @Override
    public void logEvent(int priority, int code, String title, String values) {
        Intrinsics.checkNotNull(title, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(values, StringDecryptor.decryptString(""));
    }

    @Override
    public ScrollCallback getImageConfig(int priority) {
        return null;
    }

    @Override
    public void setInfo(int priority, int code, String message, String additional) {
        Intrinsics.checkNotNull(message, StringDecryptor.decryptString(""));
    }

    /**
     * Always returns false, whatever is queued.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void recordEvent(int priority, int code, String title, String values) {
        Intrinsics.checkNotNull(title, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(values, StringDecryptor.decryptString(""));
    }

    @Override
    public void refresh() {}

    @Override
    public boolean isExpired(int priority) {
        return false;
    }

    @Override
    public void logAction(int priority, int code, String title, String values) {
        Intrinsics.checkNotNull(title, StringDecryptor.decryptString(""));
    }

    @Override
    public AdSession getSession(long millis) {
        return null;
    }
}
