/*
 * Request body for the login call. It holds the account type and token under the snake_case JSON
 * keys that Gson writes from the SerializedName annotations, and its equality covers both fields.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest {
    @SerializedName(value = "account_type")
    private final String accountType;
    @SerializedName(value = "account_token")
    private final String accountToken;

    /**
     * Both values are checked non-null, so the null branches in hashCode never apply to objects
     * built here.
     */
    public LoginRequest(String accountType, String accountToken) {
        Intrinsics.checkParameterIsNotNull(accountType, "accountType");
        Intrinsics.checkParameterIsNotNull(accountToken, "accountToken");
        this.accountType = accountType;
        this.accountToken = accountToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginRequest)) return false;
        LoginRequest tmpOther = (LoginRequest) other;
        return Intrinsics.areEqual(accountType, tmpOther.accountType) &&
                Intrinsics.areEqual(accountToken, tmpOther.accountToken);
    }

    @Override
    public int hashCode() {
        // Equals 31 times the type's hash plus the token's; type "a" (97) and token "b" (98) give
        // 31*97+98 = 3105.
        int result = 0;
        result = (result * 31) + (accountType != null ? accountType.hashCode() : 0);
        result = (result * 31) + (accountToken != null ? accountToken.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label in this text differs from the class name, so search logs for it as written.
        return "TrdLoginRequestParas(accountType=" + accountType + ", accountToken=" + accountToken + ")";
    }
}
