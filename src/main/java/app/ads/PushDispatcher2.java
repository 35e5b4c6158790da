/*
 * Owns a background HandlerThread and its PushMessageHandler, and turns pull requests into message
 * 2009 (a normal pull) or 2011 (a pull that skips the interval check), both handled in order on
 * that thread. It also holds the context that LastPullStore reads and the local event source,
 * which starts out empty.
 */
package app.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushDispatcher2 {


    private static String TAG = "";

    private HandlerThread handlerThread = new HandlerThread(TAG);
    private PushMessageHandler handler;

    private PushEventSource strategy;

    private Context context;

    /**
     * One worker thread and a 20-slot queue; once the queue is full, DiscardOldestPolicy drops the
     * oldest waiting task to make room for the new one.
     */
    public static ExecutorService EXECUTOR = new ThreadPoolExecutor(1, 1, 20L, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(20),
            new NamedThreadFactory(StringDecryptor.decryptString("")),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    private PushDispatcher2() {
        // The thread must be started before getLooper is called, since getLooper waits for the
        // running thread's looper.
        handlerThread.start();
        handler = new PushMessageHandler(handlerThread.getLooper());
        strategy = new EmptyPushEvents();
    }

    public static PushDispatcher2 getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Must run before LastPullStore is first used, because its constructor reads this context.
     */
    void init(Context context) {
        ListenerRegistry2.dispatchPage(TAG, StringDecryptor.decryptString(""));
        this.context = context;
    }

    PushEventSource getStrategy() {
        return strategy;
    }

    void requestPull() {
        Message message = handler.obtainMessage(2009);
        handler.sendMessage(message);
    }

    Handler getHandler() {
        return handler;
    }

    void requestForcePull() {
        Message message = handler.obtainMessage(2011);
        handler.sendMessage(message);
    }

    Context getContext() {
        return context;
    }

    static class Holder {
        private static PushDispatcher2 INSTANCE = new PushDispatcher2();
    }


    /**
     * Runs PushDispatcher.dispatchPending once, on the AsyncTask background thread.
     */
    public static class BackgroundTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            PushDispatcher.dispatchPending();
            return null;
        }
    }

}
