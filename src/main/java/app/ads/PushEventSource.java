package app.ads;

import com.nip.opa.response.PushEvent;

/** Push events held on the device, handed to PushEventManager after each pull (PushDispatcher2.getStrategy). */
interface PushEventSource {
    boolean hasEvents();

    PushEvent[] getEvents();
}
