/*
 * Reads a Bucket from a Parcel by walking field headers up to the end offset returned by
 * validateObjectHeader. Ids 1 and 2 fill the start and end times, 3 a Session, 4 the activity
 * type, 5 a DataSet list and 6 the bucket type; other ids are skipped. Fields never seen keep
 * their defaults, 0 for numbers and null for the session and list, and a repeated id overwrites
 * the earlier value.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;

public final class BucketCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Bucket[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Session session = null;
        ArrayList dataSets = null;
        long startTime = 0;
        long endTime = 0;
        int activityType = 0;
        int bucketType = 0;
        // The loop compares against end rather than the parcel size, so data written after this
        // object is left for the caller to read.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    startTime = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    endTime = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    session = ParcelReader.createParcelable(parcel, header, Session.CREATOR);
                    break;
                case 4:
                    activityType = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    dataSets = ParcelReader.createTypedList(parcel, header, DataSet.CREATOR);
                    break;
                case 6:
                    bucketType = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the session before the activity type, so its argument order
        // differs from the field ids: a parcel holding only ids 1 and 4 yields Bucket(start, 0,
        // null, type, null, 0).
        return new Bucket(startTime, endTime, session, activityType, dataSets, bucketType);
    }
}
