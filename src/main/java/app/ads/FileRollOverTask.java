/*
 * Runnable that logs a roll-over attempt, then closes the given Closeable2 only when its hasMore()
 * reports false. Any exception from either call is caught and logged through Logger with the
 * context, so run never throws.
 */
package app.ads;

import android.content.Context;

public class FileRollOverTask implements Runnable {

    private final Context context;
    private final Closeable2 logFileManager;

    public FileRollOverTask(Context context, Closeable2 logFileManager) {
        this.context = context;
        this.logFileManager = logFileManager;
    }

    @Override
    public void run() {

        try {
            Logger.log(context, "Performing time based file roll over.");
            if(!logFileManager.hasMore()){
                logFileManager.close();
            }
        } catch (Exception e) {
            Logger.log(context, "Failed to roll over file", e);
        }
    }
}
