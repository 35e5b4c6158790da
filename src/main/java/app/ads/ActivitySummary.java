package app.ads;

public class ActivitySummary {

    /**
     * Thời gian bắt đầu
     */
    private long startTime;
    /**
     * Thời gian kết thúc
     */
    private long endTime;
    /**
     * Khoảng cách
     */
    private float distance;
    /**
     * Calo
     */
    private float calories;
    private int steps;
    //================================================= Phương thức thiết lập và lấy phương thức bắt đầu =========================================================

    /**
     * Đặt thời gian bắt đầu *
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Đặt thời gian kết thúc *
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Đặt quãng đường *
     */
    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Lấy calo *
     */
    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    /**
     * Đặt bước *
     */
    public void setSteps(int steps) {
        this.steps = steps;
    }
}
