/*
 * Reads a Subscription from a Parcel by walking field headers to the end offset from
 * validateObjectHeader. Ids 1 and 2 are a DataSource and a DataType read with their creators, 3
 * the sampling interval as a long, and 4 and 5 ints for the accuracy mode and subscription type;
 * other ids are skipped. Missing objects stay null and missing numbers stay 0.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;

public final class SubscriptionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Subscription[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        long samplingInterval = 0;
        int accuracyMode = 0;
        DataSource dataSource = null;
        DataType dataType = null;
        int subscriptionType = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    dataSource = ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    break;
                case 2:
                    dataType = ParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                    break;
                case 3:
                    samplingInterval = ParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    accuracyMode = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    subscriptionType = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order matches field ids 1 to 5, so a parcel holding only field 2 gives
        // Subscription(null, type, 0, 0, 0).
        return new Subscription(dataSource, dataType, samplingInterval, accuracyMode, subscriptionType);
    }
}
