// Stand-in for Google Fit (play-services-fitness) Goal: only its Recurrence (count per time unit) is used; parcelled for app.ads.RecurrenceCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Goal {
    private Goal() {
    }

    public static class Recurrence implements Parcelable {
        public static final Parcelable.Creator<Recurrence> CREATOR = new app.ads.RecurrenceCreator();

        private final int count;
        private final int unit;

        public Recurrence(int count, int unit) {
            this.count = count;
            this.unit = unit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            int start = SafeParcelWriter.beginObjectHeader(dest);
            SafeParcelWriter.writeInt(dest, 1, count);
            SafeParcelWriter.writeInt(dest, 2, unit);
            SafeParcelWriter.finishObjectHeader(dest, start);
        }
    }
}
