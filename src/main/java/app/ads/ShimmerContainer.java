package app.ads;

public interface ShimmerContainer {

    boolean isShimmering();

    boolean isSetUp();

    void setAnimationSetupCallback(GradientShimmer.Listener listener);

    void setShimmering(boolean isShimmering);
}
