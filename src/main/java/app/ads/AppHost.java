package app.ads;

public interface AppHost {
    void close();

    ConsentPageReporter getReporter();

    PageReporter openPage(String str);
}
