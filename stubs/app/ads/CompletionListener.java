// Stand-in for the Google Fit sessions API's completion listener (play-services-fitness), under the name the app's copy of its notifier uses: told once an operation has finished.
package app.ads;

public interface CompletionListener {
    void onComplete();
}
