/*
 * Runs on the dispatcher's HandlerThread, pulls pushed messages from the primary API and hands
 * them to PushEventManager. Messages 2009 and 2011 start a pull, without and with skipping the
 * interval check; 3001 carries a JSON array of events to parse and dispatch. Pull timing is kept
 * both in lastPullTime, in memory, and in LastPullStore, on disk; the values written there let a
 * failed pull be retried after a sixth of the interval.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.nip.i.Api;
import com.nip.opa.response.PushEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

class PushMessageHandler extends Handler {

    private static String TAG = PushDispatcher2.class.getSimpleName();

    /**
     * Milliseconds; stays 0 until the first pull attempt in this process, so shouldPull reads the
     * stored time instead.
     */
    private long lastPullTime = 0;

    PushMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2009) {
            pullMessages(false);
        } else if (msg.what == 2011) {
            pullMessages(true);
        } else if (msg.what == 3001) {
            try {
                // Malformed JSON is logged; any other failure, such as valid JSON that is not an
                // array, is swallowed and nothing is dispatched.
                String datas = (String) msg.obj;
                JsonParser parser = new JsonParser();
                JsonArray eventArray = parser.parse(datas).getAsJsonArray();
                ArrayList<PushEvent> events = new ArrayList<>();
                Gson mapper = new Gson();
                for (JsonElement element: eventArray) {
                    PushEvent event = mapper.fromJson(element, PushEvent.class);
                    events.add(event);
                }
                PushEventManager.getInstance().dispatchEvents(events.toArray(new PushEvent[events.size()]));
            } catch (JsonParseException e) {
                ListenerRegistry2.dispatchError(TAG, e.toString());
            } catch (Throwable unused) {
            }
        }
    }

    private void pullMessages(boolean ignorePullInterval) {
        // Pulls only when a custom primary config with a non-empty secret is set.
        if (!SdkConfig.isCustomPrimary() || TextUtils.isEmpty(SdkConfig.getPrimary().getSecret())) {
            return;
        }

        String enable = SdkConfig.getPrimary().resolve(StringDecryptor.decryptString(""), String.valueOf(true));
        // Only the text "false", in any case, turns pulling off; the default is true.
        if (String.valueOf(false).equalsIgnoreCase(enable)) {
            return;
        }

        ListenerRegistry2.dispatchPage(TAG, StringDecryptor.decryptString("") + ignorePullInterval);

        if (!ignorePullInterval && !shouldPull()) {
            return;
        }

        // If no API can be obtained, the pull is skipped without touching lastPullTime, so the
        // next request tries again.
        Api primaryApi;
        try {
            primaryApi = ApiProvider.getInstance().getPrimaryApi();
        } catch (Exception e) {
            return;
        }

        AppRequest request = new AppRequest();
        Call<PushResponse> call = primaryApi.pullMessage(request);
        // Set before the request so an attempt that throws counts as failed: with a 60-minute
        // interval, lastPullTime becomes now minus 50 minutes, so the next pull is due in 10
        // minutes.
        lastPullTime = System.currentTimeMillis() - getPullInterval() + getRetryDelay();
        try {
            Response<PushResponse> response = call.execute();
            ListenerRegistry2.dispatchPage(TAG, StringDecryptor.decryptString("") + response + StringDecryptor.decryptString("") + response.code());
            // Only HTTP 200 records a successful pull, in memory and on disk, even when the body
            // is empty; any other code goes to scheduleNextPull.
            if (response.code() == 200) {
                PushResponse pushResponse = response.body();
                if (pushResponse != null) {
                    PushEvent[] pushEvents = pushResponse.getMessages();
                    PushEventManager.getInstance().dispatchEvents(pushEvents);
                }
                lastPullTime = System.currentTimeMillis();
                LastPullStore.getInstance().saveLastTime(lastPullTime);
            } else {
                scheduleNextPull();
            }
            // Events from the local source are dispatched after the network result, whatever that
            // result was, and a non-empty batch also stores the current time.
            PushEventSource localEvents = PushDispatcher2.getInstance().getStrategy();
            if (localEvents.hasEvents()) {
                PushEvent[] pushEvents = localEvents.getEvents();
                if (pushEvents.length > 0) {
                    PushEventManager.getInstance().dispatchEvents(pushEvents);
                    LastPullStore.getInstance().saveLastTime(System.currentTimeMillis());
                }
            }
        } catch (Throwable e) {
            ListenerRegistry2.dispatchError(TAG, StringDecryptor.decryptString("") + e.getMessage());
            // Any throwable, network failure included, is logged and handled like a failed pull.
            scheduleNextPull();
        }
    }

    /**
     * Memory gets now, so in this process the next unforced pull waits a full interval; the disk
     * gets now minus the interval plus the retry delay, so after a restart the pull is due one
     * retry delay later, e.g. 10 minutes for a 60-minute interval.
     */
    private void scheduleNextPull() {
        lastPullTime = System.currentTimeMillis();
        LastPullStore.getInstance().saveLastTime(lastPullTime - getPullInterval() + getRetryDelay());
    }

    private boolean shouldPull() {
        // Falls back to the stored time when nothing was pulled in this process yet
        long lastTime = lastPullTime == 0 ? LastPullStore.getInstance().getLastTime() : lastPullTime;
        // Math.abs makes a stored time that lies in the future count as recent too.
        long last = Math.abs(System.currentTimeMillis() - lastTime);
        if (last < getPullInterval()) {
            ListenerRegistry2.dispatchPage(TAG, StringDecryptor.decryptString("") + last);
            return false;
        }

        ListenerRegistry2.dispatchPage(TAG, StringDecryptor.decryptString(""));
        return true;
    }

    /**
     * Reads the interval in minutes from config on every call; "5" is raised to the 15-minute
     * floor (900000 ms), and text that fails to parse gives 60 minutes.
     */
    private static long getPullInterval() {
        try {
            long minutes = Integer.parseInt(SdkConfig.getPrimary().resolve(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")));
            if (minutes < 15) {
                return TimeUnit.MINUTES.toMillis(15);
            }
            return TimeUnit.MINUTES.toMillis(minutes);
        } catch (Exception e) {
            return TimeUnit.MINUTES.toMillis(60);
        }
    }

    /**
     * One sixth of the interval: 10 minutes for 60, or 2.5 minutes at the 15-minute floor.
     */
    private static long getRetryDelay() {
        return getPullInterval() / 6;
    }
}
