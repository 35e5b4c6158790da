/*
 * Rebuilds a zzap from a field-tagged parcel of ten fields: a DataSource, a DataType, two binders,
 * a PendingIntent, four longs and an int. Each field is read into a local as it arrives, and all
 * ten are passed to the constructor once the end offset is reached.
 */
package app.ads;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzap;

public final class SensorRegisterRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzap[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        DataSource dataSource = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        DataType dataType = null;
        IBinder secondBinder = null;
        long fourthLong = 0;
        PendingIntent intent = null;
        int intValue = 0;
        IBinder binder = null;
        long firstLong = 0;
        long secondLong = 0;
        long thirdLong = 0;
        // Known ids are 1 to 3, 6 to 10, 12 and 13. Ids 4, 5 and 11, and any others, go to default
        // and are skipped, so their payload is passed over without being stored.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    dataSource = ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    break;
                }
                case 2: {
                    dataType = ParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                    break;
                }
                case 3: {
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;
                }
                case 6: {
                    firstLong = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 7: {
                    secondLong = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 8: {
                    intent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 9: {
                    thirdLong = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 10: {
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 12: {
                    fourthLong = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 13: {
                    secondBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order: 1, 2, 3, 6, 7, 8, 9, 10, 12, 13. So firstLong is id 6,
        // thirdLong is id 9, fourthLong is id 12 and secondBinder is id 13. Missing longs and the
        // int stay 0, and missing objects stay null.
        return new zzap(dataSource, dataType, binder, firstLong, secondLong, intent, thirdLong, intValue, fourthLong, secondBinder);
    }
}
