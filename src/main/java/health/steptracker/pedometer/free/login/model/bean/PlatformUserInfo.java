/*
 * Holds one user's identity from a sign-in platform: platform name, id, access token, nickname,
 * avatar URL and email. It can be built directly, through the mask constructor, or from a Google
 * account, which leaves the token unset until setToken fills it; isValid then tells whether both
 * id and token are present. Equality and hashing cover all six fields. The object travels as a
 * Parcelable whose read order mirrors its write order.
 */
package health.steptracker.pedometer.free.login.model.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.ads.SocialPlatform;
import app.ads.StringUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformUserInfo implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel; it is a raw Creator, so
     * createFromParcel returns Object.
     */
    public static final Parcelable.Creator CREATOR = new PlatformUserInfo.PlatformUserInfoCreator();
    private String platform;
    private String userId;
    private String trdToken;
    private String userNickName;
    private String userHeadImg;
    private String userEmail;

    public final String getPlatformName() {
        return this.platform;
    }

    public final String getId() {
        return this.userId;
    }

    public final String getAccessToken() {
        return this.trdToken;
    }

    /**
     * The token is the only field with a setter; Google-built instances need it to pass isValid.
     */
    public final void setToken(String trdToken) {
        this.trdToken = trdToken;
    }

    public final String getNickName() {
        return this.userNickName;
    }

    public final String getHeadImg() {
        return this.userHeadImg;
    }

    public final String getEmail() {
        return this.userEmail;
    }

    // True only when both the user id and the token are filled in
    public final boolean isValid() {
        CharSequence userIdText = this.userId;
        boolean empty;
        if(userIdText != null && !StringUtils.isEmpty(userIdText)) {
            empty = false;
        } else {
            empty = true;
        }

        if(!empty) {
            CharSequence tokenText = this.trdToken;
            if(tokenText != null && !StringUtils.isEmpty(tokenText)) {
                empty = false;
            } else {
                empty = true;
            }

            if(!empty) {
                return true;
            }
        }

        // Reached when either value is null or empty, e.g. a Google account before setToken is
        // called.
        return false;
    }

    public PlatformUserInfo(String platform, String userId, String trdToken, String userNickName, String userHeadImg, String userEmail) {
        super();
        this.platform = platform;
        this.userId = userId;
        this.trdToken = trdToken;
        this.userNickName = userNickName;
        this.userHeadImg = userHeadImg;
        this.userEmail = userEmail;
    }

    // Each set bit of mask replaces the matching optional argument with null
    public PlatformUserInfo(String platform, String userId, String trdToken, String userNickName, String userHeadImg, String userEmail, int mask, DefaultConstructorMarker marker) {
        // Bits 8, 16 and 32 match nickname, head image and email. For example, mask 24 nulls
        // nickname and head image but keeps email; no bit can clear platform, id or token.
        this(platform, userId, trdToken, (mask & 8) != 0 ? (String)null : userNickName, (mask & 16) != 0 ? (String)null : userHeadImg, (mask & 32) != 0 ? (String)null : userEmail);
    }

    public PlatformUserInfo(GoogleSignInAccount account) {
        // Token and email start null (mask 32), so isValid returns false until a token
        // is set.
        this(googlePlatformName(account), account.getId(), (String)null, account.getDisplayName(), uriToString(account.getPhotoUrl()), (String)null, 32, (DefaultConstructorMarker)null);
    }

    // Checks the account before any of its getters is called
    private static String googlePlatformName(GoogleSignInAccount account) {
        Intrinsics.checkNotNullParameter(account, "a");
        // The platform name is always GOOGLE's; the account is only null-checked here.
        return SocialPlatform.GOOGLE.getPlatformName();
    }

    private static String uriToString(Uri uri) {
        return uri != null ? uri.toString() : null;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "PlatformUserInfo(platform=" + this.platform + ", userId=" + this.userId + ", trdToken=" + this.trdToken + ", userNickName=" + this.userNickName + ", userHeadImg=" + this.userHeadImg + ", userEmail=" + this.userEmail + ")";
    }

    @Override
    public int hashCode() {
        String value = this.platform;
        // Uses the 31-multiplier chain over the six fields in declaration order, with null
        // counting as 0 and overflow wrapping. A change of d in userEmail's hash shifts the result
        // by d, and in userHeadImg's hash by 31*d.
        int result = (value != null?value.hashCode():0) * 31;
        value = this.userId;
        int partial = ((value != null?value.hashCode():0) + result) * 31;
        value = this.trdToken;
        partial = ((value != null?value.hashCode():0) + partial) * 31;
        value = this.userNickName;
        result = ((value != null?value.hashCode():0) + partial) * 31;
        value = this.userHeadImg;
        partial = ((value != null?value.hashCode():0) + result) * 31;
        value = this.userEmail;
        return partial + (value != null?value.hashCode():0);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal, and null or another type fails instanceof. Otherwise all
        // six fields must match, with areEqual treating two nulls as equal.
        if(this != o) {
            if(o instanceof PlatformUserInfo) {
                PlatformUserInfo info = (PlatformUserInfo)o;
                if(!Intrinsics.areEqual(this.platform, info.platform) || !Intrinsics.areEqual(this.userId, info.userId) || !Intrinsics.areEqual(this.trdToken, info.trdToken) || !Intrinsics.areEqual(this.userNickName, info.userNickName) || !Intrinsics.areEqual(this.userHeadImg, info.userHeadImg) || !Intrinsics.areEqual(this.userEmail, info.userEmail)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Parcel values are positional, so this write order must match the read order in
        // createFromParcel; writeString also accepts null.
        parcel.writeString(this.platform);
        parcel.writeString(this.userId);
        parcel.writeString(this.trdToken);
        parcel.writeString(this.userNickName);
        parcel.writeString(this.userHeadImg);
        parcel.writeString(this.userEmail);
    }

    public static final class PlatformUserInfoCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size for unmarshalling arrays.
            return new PlatformUserInfo[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Uses the plain six-argument constructor, so no mask defaults apply and nulls read
            // back stay null.
            return new PlatformUserInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }
    }
}
