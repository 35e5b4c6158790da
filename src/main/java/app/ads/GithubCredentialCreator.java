/*
 * Rebuilds a GithubAuthCredential from a parcel by reading field headers up to the object's end
 * position and keeping only field 1, as a string.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.GithubAuthCredential;

/**
 * Creates GithubAuthCredential instances from a Parcel.
 *
 */
public final class GithubCredentialCreator implements Parcelable.Creator<GithubAuthCredential> {

    @Override
    public final GithubAuthCredential createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);

        String str = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Fields with other ids are skipped. If field 1 appears twice the later value wins,
            // and if it never appears the credential is built with null.
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipField(parcel, header);
            } else {
                str = ParcelReader.readString(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the end position read from the object header.
        ParcelReader.checkEnd(parcel, end);
        return new GithubAuthCredential(str);
    }

    @Override
    public final GithubAuthCredential[] newArray(int i) {
        return new GithubAuthCredential[i];
    }
}
