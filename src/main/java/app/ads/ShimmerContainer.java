package app.ads;

public interface ShimmerContainer {

    boolean isShimmering();

    void setAnimationSetupCallback(GradientShimmer.Listener listener);

    void setShimmering(boolean isShimmering);
}
