package app.ads;

import android.content.Context;

/** The cache of a full-screen (splash / incentive) placement: hands out one loaded ad. */
public final class ScheduleLoader extends BaseAdLoader {

    public ScheduleLoader(TaskInfo info) {
        super(info);
    }

    public final AdLoader3 load(Context context) {
        for (AdBase2 item : fetchItems(context, 1)) {
            if (item instanceof AdLoader3) {
                return (AdLoader3) item;
            }
        }
        return null;
    }
}
