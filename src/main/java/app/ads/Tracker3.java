package app.ads;

/** The tracker a ListenerRegistry2.Callback2 is handed. */
public interface Tracker3 {
}
