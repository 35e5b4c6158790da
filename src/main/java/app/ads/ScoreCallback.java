package app.ads;

/**
 * Receives the score (1 to 5) a user picks in ScoreDialog.
 */
public interface ScoreCallback {
    void onResult(int score);
}
