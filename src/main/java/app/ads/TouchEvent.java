package app.ads;

import android.view.MotionEvent;

import java.io.Serializable;

/** One touch of an ad, as the click data (AtData) carries it: action, position, time and the tool that touched. */
public final class TouchEvent implements Serializable {
    private final int action;
    private final float x;
    private final float y;
    private final long time;
    private final int keyword;

    public TouchEvent(MotionEvent event) {
        this.action = event.getActionMasked();
        this.x = event.getRawX();
        this.y = event.getRawY();
        this.time = event.getEventTime();
        this.keyword = event.getToolType(0);
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public long getTime() {
        return time;
    }

    /** The tool that made the touch (MotionEvent.TOOL_TYPE_*; 1 is a finger). */
    public int getKeyword() {
        return keyword;
    }
}
