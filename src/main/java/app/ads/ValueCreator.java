/*
 * Reads a Value from a Parcel by walking field headers up to the end offset from
 * validateObjectHeader. Id 1 is the format, 2 the set flag, 3 a float, 4 a string, 5 a Bundle, and
 * 6 to 8 int, float and byte arrays; other ids are skipped. Each slot stays null or 0 when absent,
 * so a parcel with only format and flag yields a Value whose float is 0.0 and whose string, bundle
 * and arrays are null.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Value;

public final class ValueCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Value[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        float floatValue = 0.0f;
        byte[] byteArray = null;
        float[] floatArray = null;
        int[] intArray = null;
        Bundle mapValue = null;
        String stringValue = null;
        int format = 0;
        boolean isSet = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    format = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    isSet = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    floatValue = ParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    stringValue = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    mapValue = ParcelReader.createBundle(parcel, header);
                    break;
                case 6:
                    intArray = ParcelReader.createIntArray(parcel, header);
                    break;
                case 7:
                    floatArray = ParcelReader.createFloatArray(parcel, header);
                    break;
                case 8:
                    byteArray = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the string and bundle before the arrays, matching field ids 4 to 8
        // rather than the order of the local declarations.
        return new Value(format, isSet, floatValue, stringValue, mapValue, intArray, floatArray, byteArray);
    }
}
