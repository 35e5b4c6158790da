package app.ads;

/** The channel a push token comes from. */
public enum PushChannel {
    FCM
}
