package app.ads;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the single-record modify calls; the batch calls wrap their list in RecordHolder instead.
 */
public final class ModifyRequest<T> {
    @SerializedName("record")
    private final T record;

    public ModifyRequest(T record) {
        this.record = record;
    }
}
