package app.ads;

import static org.junit.Assert.assertArrayEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.data.zza;
import com.google.android.gms.fitness.request.SessionReadRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The tree's decompiled fitness creators must rebuild each object with every field in its place:
 * an object read back through its creator parcels to the same bytes as the original.
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessParcelsTest {

    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    private static <T extends Parcelable> T readBack(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static DataSource source(String stream) {
        return new DataSource(new DataType("com.google.step_count.delta", "read", "write"), 1, stream);
    }

    @Test
    public void bucketWithSessionAndStepPointsSurvivesTheCreators() {
        Bundle map = new Bundle();
        map.putFloat("still", 0.5f);
        Value steps = new Value(1, true, 1234f, null, null, null, null, null);
        Value mapped = new Value(4, true, 0f, "walk", map, new int[]{1, 2}, new float[]{0.25f}, new byte[]{7});
        DataPoint point = new DataPoint(source("raw"), 2_000L, 1_000L, new Value[]{steps, mapped}, source("original"), 3_000L);
        DataSet set = new DataSet(source("derived"), Collections.singletonList(point));
        Session session = new Session(10L, 20L, "walk", "id-1", "evening walk", 7, new zza("pkg"), 600L);
        Bucket bucket = new Bucket(100L, 200L, session, 7, Arrays.asList(set, set), 3);

        assertArrayEquals(bytes(bucket), bytes(readBack(bucket, Bucket.CREATOR)));
    }

    @Test
    public void sessionWithoutOptionalFieldsKeepsThemAbsent() {
        Session session = new Session(10L, 20L, null, "id-2", null, 0, null, null);

        assertArrayEquals(bytes(session), bytes(readBack(session, Session.CREATOR)));
    }

    @Test
    public void sessionReadRequestKeepsEveryFlagInItsPlace() {
        SessionReadRequest request = new SessionReadRequest("walk", null, 5L, 6L,
                Collections.singletonList(new DataType("com.google.step_count.delta", "r", null)),
                Collections.singletonList(source("s")), true, false, Arrays.asList("a", "b"), null, false, true);

        assertArrayEquals(bytes(request), bytes(readBack(request, SessionReadRequest.CREATOR)));
    }
}
