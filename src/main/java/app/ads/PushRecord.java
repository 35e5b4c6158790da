/*
 * Copies a PushEvent into six string fields that Gson serializes under snake_case names and that
 * toDPMap puts into a map. The fields are converted with String.valueOf, so an object value that
 * is null becomes the text "null"; a null custom becomes empty. equals and hashCode use all six
 * fields.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.nip.opa.response.PushEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PushRecord extends MappableData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("push_id")
    private String pushId;

    @SerializedName("data_type")
    private String dataType;

    @SerializedName("custom")
    private String custom;

    @SerializedName("push_source")
    private String pushSource;

    @SerializedName("push_channel")
    private String pushChannel;

    @SerializedName("batch_id")
    private String batchId;

    /**
     * event must not be null; the constructor never leaves a field null, and equals and hashCode
     * rely on that.
     */
    public PushRecord(@NonNull PushEvent event) {
        this.pushId = String.valueOf(event.getPushId());
        this.dataType = String.valueOf(event.getDataType());
        this.custom = event.getCustom() == null ? "" : event.getCustom();
        this.pushSource = String.valueOf(event.getPushSource());
        this.pushChannel = String.valueOf(event.getPushChannel());
        this.batchId = String.valueOf(event.getBatchId());
    }

    public String getPushId() {
        return pushId;
    }

    public String getDataType() {
        return dataType;
    }

    public String getCustom() {
        return custom;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getPushSource() {
        return pushSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushRecord)) return false;

        PushRecord record = (PushRecord) o;

        if (!pushId.equals(record.pushId)) return false;
        if (!dataType.equals(record.dataType)) return false;
        if (!custom.equals(record.custom)) return false;
        if (!pushChannel.equals(record.pushChannel)) return false;
        if (!batchId.equals(record.batchId)) return false;
        return pushSource.equals(record.pushSource);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order that equals checks them, using the multiplier 31,
        // so equal records get equal hashes.
        int result = pushId.hashCode();
        result = 31 * result + dataType.hashCode();
        result = 31 * result + custom.hashCode();
        result = 31 * result + pushChannel.hashCode();
        result = 31 * result + batchId.hashCode();
        result = 31 * result + pushSource.hashCode();
        return result;
    }

    @Override
    public Map<String, Object> toDPMap() {
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecryptor.decryptString(""), pushId);
        map.put(StringDecryptor.decryptString(""), dataType);
        map.put(StringDecryptor.decryptString(""), custom);
        map.put(StringDecryptor.decryptString(""), pushChannel);
        map.put(StringDecryptor.decryptString(""), batchId);
        map.put(StringDecryptor.decryptString(""), pushSource);
        return map;
    }

    /**
     * A record built by the constructor always passes, since each field is set to a non-null
     * string; custom is not checked.
     */
    public boolean isValid() {
        return  this.pushId != null && this.dataType != null && this.pushChannel != null && this.batchId != null && this.pushSource != null;
    }
}
