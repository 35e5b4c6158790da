/*
 * Envelope for a server reply that Gson fills from JSON: msg, error_code and data are matched by
 * name, and T gives the payload type. Equality and hashing both cover all four fields.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ApiResponse<T> {
    @SerializedName("msg")
    private String message;

    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("data")
    private T data;

    public final String getMessage() {
        return message;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final T getData() {
        return data;
    }

    private boolean isSuccess;

    public final boolean isSuccess() {
        return isSuccess;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ApiResponse) {
                ApiResponse<?> response = (ApiResponse<?>) other;
                // Objects.equals treats two nulls as equal, so two responses with null message and
                // data can still compare equal.
                if (Objects.equals(this.message, response.message) && this.errorCode == response.errorCode && Objects.equals(this.data, response.data) && this.isSuccess == response.isSuccess) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int messageHash = this.message != null ? this.message.hashCode() : 0;
        // Folds the fields in order with multiplier 31. For example, a null message, code 2, null
        // data and success true give ((0*31+2)*31+0)*31+1 = 1923.
        int result = ((messageHash * 31 + this.errorCode) * 31 + (this.data != null ? this.data.hashCode() : 0)) * 31;
        int success = this.isSuccess ? 1 : 0;

        return result + success;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.message + StringDecoder.decode("") + this.errorCode + StringDecoder.decode("") + this.data + StringDecoder.decode("") + this.isSuccess + StringDecoder.decode("");
    }
}
