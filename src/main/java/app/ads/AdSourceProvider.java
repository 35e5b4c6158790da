package app.ads;

public interface AdSourceProvider {
    AdSourceInfo getAdSource();
}
