package app.ads;

/** Another name of InfoProvider (AppInfoSource implements it). */
public interface AppInfoApi extends InfoProvider {
}
