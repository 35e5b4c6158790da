// Stand-in for the install-sync SDK's answer callback: the code a sync task ended with (0 done, 1 needs activation).
package app.ads;

public interface ResultHandler {
    void onResult(int resultCode, String message);
}
