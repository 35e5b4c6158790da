package app.ads;

public interface RewardCallback {
    void onReward();

    void onReward(float reward, String msg);
}
