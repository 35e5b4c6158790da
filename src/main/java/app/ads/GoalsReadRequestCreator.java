/*
 * Rebuilds a GoalsReadRequest from a field-tagged parcel holding a binder at id 1 and three lists
 * at ids 2, 3 and 4.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.GoalsReadRequest;

import java.util.ArrayList;

public final class GoalsReadRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new GoalsReadRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // The three lists start empty rather than null, so a parcel that omits id 2, 3 or 4 still
        // yields a non-null list. readList's return value is unused because it fills the list it
        // is given.
        ArrayList<DataType> dataTypes = new ArrayList<>();
        ArrayList<Integer> firstIntegers = new ArrayList<>();
        ArrayList<Integer> secondIntegers = new ArrayList<>();
        IBinder binder = null;
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    binder = ParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 2: {
                    // The class loader passed here is the one that loaded this creator, and it is
                    // offered for loading the classes of the list elements.
                    ParcelReader.readList(parcel, header, dataTypes, this.getClass().getClassLoader());
                    continue;
                }
                case 3: {
                    ParcelReader.readList(parcel, header, firstIntegers, this.getClass().getClassLoader());
                    continue;
                }
                case 4: {
                    ParcelReader.readList(parcel, header, secondIntegers, this.getClass().getClassLoader());
                    continue;
                }
            }

            ParcelReader.skipUnknownField(parcel, header);
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new GoalsReadRequest(binder, dataTypes, firstIntegers, secondIntegers);
    }
}
