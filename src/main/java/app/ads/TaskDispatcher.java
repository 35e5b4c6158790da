/*
 * Orders task scheduling through one background HandlerThread. dispatch, defer and flushPending
 * only post messages, and MessageHandler handles them in order on that thread. Message 1 submits a
 * task to a PriorityThreadPool, message 2 parks it in a map keyed by hashCode, and message 3
 * dispatches every parked task again. The single instance is created lazily through the Holder
 * idiom.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class TaskDispatcher {
    private static final String tag = StringDecryptor.decryptString("");
    private final Handler handler;
    private final ExecutorService executor;
    /**
     * Keyed by Task.hashCode, so deferring two tasks with the same hash keeps only the later one.
     */
    private final Map<Integer, Task> pendingTasks;

    @SuppressLint("UseSparseArrays")
    private TaskDispatcher() {
        WorkerThread2 handlerThread = new WorkerThread2();
        // The thread must be started before getLooper, which waits until the looper exists.
        handlerThread.start();
        handler = new MessageHandler(handlerThread.getLooper(), this);
        executor = new PriorityThreadPool();
        pendingTasks = new ConcurrentHashMap<>();
    }

    public static TaskDispatcher getInstance() {
        return Holder.instance;
    }

    public void dispatch(final Task task) {
        handler.sendMessage(handler.obtainMessage(1, task));
    }

    public void defer(Task task) {
        handler.sendMessage(handler.obtainMessage(2, task));
    }

    public void flushPending() {
        handler.sendMessage(handler.obtainMessage(3));
    }

    private void runTask(final Task task) {
        // The returned Future is kept on the task itself.
        task.future = executor.submit(task);
    }

    private void storePending(Task task) {
        pendingTasks.put(task.hashCode(), task);
    }

    private void resubmitPending() {
        // The copy is taken before the map is cleared. Each task is then posted again as message
        // 1, so it runs after this flush and after any messages already queued.
        Map<Integer, Task> pendingCopy = new HashMap<>(pendingTasks);
        pendingTasks.clear();
        for (Map.Entry<Integer, Task> e : pendingCopy.entrySet()) {
            dispatch(e.getValue());
        }
    }

    static class MessageHandler extends Handler {
        private final TaskDispatcher owner;

        MessageHandler(Looper looper, TaskDispatcher owner) {
            super(looper);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Task task = (Task) msg.obj;
                    owner.runTask(task);
                    break;
                }
                case 2:
                    owner.storePending((Task) msg.obj);
                    break;
                case 3:
                    owner.resubmitPending();
                    break;
            }
        }
    }

    static class WorkerThread2 extends HandlerThread {
        WorkerThread2() {
            // Runs the message thread at background priority, below normal foreground work.
            super(StringDecryptor.decryptString(""), Process.THREAD_PRIORITY_BACKGROUND);
        }
    }

    static class Holder {
        /**
         * Holder is initialized on the first getInstance call, and class initialization builds the
         * thread and pool exactly once.
         */
        private static TaskDispatcher instance = new TaskDispatcher();
    }

}
