/*
 * Wraps an Android Handler so that the message queue holds posted runnables and the message
 * callback only weakly. Each posted Runnable gets a RunnableList node linked after the sentinel
 * head runnableList. The node holds the runnable and its RunnableTask strongly, while the queued
 * task reaches both only through weak references. A task unlinks its node before running the
 * runnable, and removeCallbacks finds a node by identity to remove its task. One ReentrantLock
 * shared by every node guards all links.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HandlerRunner {

    private  Lock lock = new ReentrantLock();

    /**
     * 通过弱引用持有Callback的Handler
     */
    static class CallbackHandler extends Handler{
        private final WeakReference<Callback> callbackRef;
        /**
         * Both constructors use Handler's no-arg constructor, which binds to the calling thread's
         * Looper. This one leaves callbackRef null, so handleMessage drops every message.
         */
        CallbackHandler(){
            callbackRef= null;
        }

        CallbackHandler(WeakReference<Callback> callbackRef){
            this.callbackRef=callbackRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (callbackRef == null) {
                return;
            }

            // The callback may already have been collected, in which case the message is dropped
            // silently.
            Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }

            callback.handleMessage(msg);
        }
    }
    /**
     * Kept as a strong reference so the handler's weak reference stays reachable while this runner
     * lives.
     */
    private final Handler.Callback callback;
    private final CallbackHandler handler;

    /**
     * Sentinel head built with a null runnable. find starts at head.next, so the head is never
     * matched.
     */
    final RunnableList runnableList = new RunnableList(lock, null);

    public HandlerRunner() {
        this.callback=null;
        this.handler = new CallbackHandler();
    }
    /**
     *
     * @param callback 消息回调，内部Handler以弱引用持有
     */
    public HandlerRunner(@Nullable Handler.Callback callback) {
        this.callback=callback;
        WeakReference<Handler.Callback> ref=new WeakReference<>(callback);
        this.handler = new CallbackHandler(ref);
    }


    public final boolean post(@NonNull Runnable r) {
        return handler.post(this.wrapTask(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return this.handler.postDelayed(this.wrapTask(r), delayMillis);
    }

    /**
     * Only the node most recently posted for r is unlinked and removed, because add inserts after
     * the head and find returns the first match. For example, after posting r twice, one call to
     * removeCallbacks(r) leaves the earlier post queued.
     */
    public final void removeCallbacks(Runnable r) {
        RunnableTask task = runnableList.find(r);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    /**
     * Messages bypass the node list and reach the weakly held callback through
     * CallbackHandler.handleMessage.
     */
    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    /**
     * A null runnable throws NullPointerException before any node is linked.
     */
    private RunnableTask wrapTask(@NonNull Runnable r) {
        if (r == null) {
            throw new NullPointerException(StringDecryptor.decryptString(""));
        } else {
            RunnableList runnableList = new RunnableList(lock, r);
            this.runnableList.add(runnableList);
            return runnableList.task;
        }
    }

    static class RunnableTask implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableList> listRef;

        RunnableTask(WeakReference<Runnable> runnableRef, WeakReference<RunnableList> listRef) {
            this.runnableRef = runnableRef;
            this.listRef = listRef;
        }

        @Override
        public void run() {
            Runnable r = (Runnable)this.runnableRef.get();
            RunnableList list = (RunnableList)this.listRef.get();
            if (list != null) {
                // The node is unlinked before r runs, so a removeCallbacks(r) made from inside r
                // cannot find this already-running task.
                list.remove();
            }

            if (r != null) {
                r.run();
            }

        }
    }

    static class RunnableList {
        @NonNull
        final Runnable runnable;
        @NonNull
        final RunnableTask task;
        @Nullable
        RunnableList prev;
        @Nullable
        RunnableList next;
        @NonNull
        Lock lock;

        public RunnableList(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            this.task = new RunnableTask(new WeakReference<Runnable>(runnable),new WeakReference<RunnableList>(this));
        }

        /**
         * On an already unlinked node both links are null and nothing changes. It returns this
         * node's task so the caller can pass it to Handler.removeCallbacks.
         */
        public RunnableTask remove() {


            this.lock.lock();

            try {
                if (this.prev != null) {
                    this.prev.next = this.next;
                }

                if (this.next != null) {
                    this.next.prev = this.prev;
                }

                this.prev = null;
                this.next = null;
            } finally {
                this.lock.unlock();
            }

            return this.task;
        }

        /**
         * Inserts node directly after this one, so the newest node sits first after the head.
         */
        public void add(@NonNull RunnableList node) {
            this.lock.lock();

            try {
                if (this.next != null) {
                    this.next.prev = node;
                }

                node.next = this.next;
                this.next = node;
                node.prev = this;
            } finally {
                this.lock.unlock();
            }

        }

        @Nullable
        public RunnableTask find(Runnable r) {
            this.lock.lock();

            RunnableTask result;
            try {
                for(RunnableList cur = this.next; cur != null; cur = cur.next) {
                    if (cur.runnable == r) {
                        // remove takes the same lock again while find holds it, which
                        // ReentrantLock allows for the same thread.
                        RunnableTask removed = cur.remove();
                        return removed;
                    }
                }

                result = null;
            } finally {
                this.lock.unlock();
            }

            return result;
        }
    }
}
