package app.ads;

public interface AppHost {
    void close();

    EventReporter getReporter();

    PageReporter openPage(String str);
}
