/*
 * Gson-mapped server login reply, with snake_case JSON keys bound to six fields through
 * SerializedName. Equality and hashing cover all six fields, including errMsg, which has no
 * getter.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TrdLoginResponse {
    @SerializedName("err_msg")
    private String errMsg;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("auth_token")
    private String authToken;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("login_type")
    private int loginType;
    @SerializedName("register_time")
    private long registerTime;

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getAuthToken() {
        return authToken;
    }

    public final int getLoginType() {
        return loginType;
    }

    public final long getRegisterTime() {
        return registerTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrdLoginResponse) {
                TrdLoginResponse trdLoginResponse = (TrdLoginResponse) other;
                if (Intrinsics.areEqual((Object) errMsg, (Object) trdLoginResponse.errMsg) && errorCode == trdLoginResponse.errorCode && Intrinsics.areEqual((Object) userId, (Object) trdLoginResponse.userId) && Intrinsics.areEqual((Object) authToken, (Object) trdLoginResponse.authToken) && loginType == trdLoginResponse.loginType && registerTime == trdLoginResponse.registerTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: each field's hash is added and the running total multiplied
        // by 31, with null strings counting as 0. Example: with every field null or 0, result,
        // result2, result3 and the return value are all 0.
        int result = (((errMsg != null ? errMsg.hashCode() : 0) * 31) + errorCode) * 31;
        int result2 = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        int result3 = (((result2 + (authToken != null ? authToken.hashCode() : 0)) * 31) + loginType) * 31;
        long j = registerTime;
        // The long registerTime is folded into an int by XORing its high and low 32 bits. For
        // example, 1L<<32 has high word 1 and low word 0, so it contributes 1.
        return result3 + ((int) (j ^ j >>> 32));
    }

    @Override
    public String toString() {
        // The labels msg and registerLoginTime print errMsg and registerTime.
        return "TrdLoginResonse(msg=" + errMsg + ", errorCode=" + errorCode + ", userId=" + userId + ", authToken=" + authToken + ", loginType=" + loginType + ", registerLoginTime=" + registerTime + ")";
    }
}
