/*
 * Maps a 1-based chart position to the text shown under its bar. Weekday and month labels come
 * from string resources through the application context held by AppHolder, while day labels are
 * built directly as sparse numbers.
 */
package app.ads;

import android.content.Context;

import pro.health.steptracker.pedometer.free.R;

public final class ChartLabels {
	
	public static final String weekdayLabel(int week) {
		int res;

		switch (week) {
			case 1:
				res = R.string.wm;
				break;
			case 2:
				res = R.string.wg;
				break;
			case 3:
				res = R.string.wh;
				break;
			case 4:
				res = R.string.wi;
				break;
			case 5:
				res = R.string.wj;
				break;
			case 6:
				res = R.string.wk;
				break;
			// Any value outside 1 to 6, including 0, negatives and 7, resolves to this resource.
			default:
				res = R.string.wl;
				break;
		}


		Context context = AppHolder.INSTANCE.getContext();

		return context.getString(res);
	}

	public static final String dayLabel(int day, int size) {
		String label;

        if (day == 1) {
            label = "01";
        } else if (day == 7) {
            label = "07";
        } else if (day == 14) {
            label = "14";
        } else if (day == 21) {
            label = "21";
        } else if (day == 28) {
            label = "28";
        }else if (day == size) {
            label = String.valueOf(size);
        } else {
            label = "";
        }

        return label;

	}

	public static final String monthLabel(int month) {
		int res;

		switch (month) {
			case 1:
				res = R.string.ng;
				break;
			case 2:
				res = R.string.nk;
				break;
			case 3:
				res = R.string.nl;
				break;
			case 4:
				res = R.string.nm;
				break;
			case 5:
				res = R.string.nn;
				break;
			case 6:
				res = R.string.np;
				break;
			case 7:
				res = R.string.nq;
				break;
			case 8:
				res = R.string.nr;
				break;
			case 9:
				res = R.string.ns;
				break;
			case 10:
				res = R.string.nh;
				break;
			case 11:
				res = R.string.ni;
				break;
			// Values outside 1 to 11 all fall here.
			default:
				res = R.string.nj;
				break;
		}

		Context context = AppHolder.INSTANCE.getContext();

		return context.getString(res);
	}
}
