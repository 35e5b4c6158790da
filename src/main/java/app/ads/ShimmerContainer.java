package app.ads;

public interface ShimmerContainer {

    boolean isShimmering();

    /** True once the shimmer has its size (the animation needs the view's width). */
    boolean isSetUp();

    void setAnimationSetupCallback(GradientShimmer.Listener listener);

    void setShimmering(boolean isShimmering);
}
