package app.ads;

public interface AspectRatioProvider extends AdViewHolder {
    float getAspectRatio();
}
