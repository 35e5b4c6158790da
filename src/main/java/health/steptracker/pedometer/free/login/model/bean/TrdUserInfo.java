/*
 * Holds a third-party login: platform name, platform user id, platform token (trdToken), the token
 * that getToken returns (userToken), nickname, head image, login type and email. The main
 * constructor and the matching setters require platform, id and both tokens to be non-null; the
 * other fields may be null. The mask constructor defaults loginType to -1. Like PlatformUserInfo,
 * it has all-field equality and hashing and is passed as a Parcelable written and read in a fixed
 * order.
 */
package health.steptracker.pedometer.free.login.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrdUserInfo implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel; being a raw Creator, it returns
     * Object.
     */
    public static final Parcelable.Creator CREATOR = new TrdUserInfo.TrdUserInfoCreator();
    private String platform;
    private String userId;
    private String trdToken;
    private String userToken;
    private String userNickName;
    private String userHeadImg;
    private int loginType;
    private String userEmail;

    public final String getPlatformName() {
        return this.platform;
    }

    public final void setPlatformName(String platform) {
        // Throws on null, so platform stays non-null after construction.
        Intrinsics.checkNotNullParameter(platform, "<set-?>");
        this.platform = platform;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    /**
     * Stores into trdToken, not into the userToken that getToken returns; null is rejected.
     */
    public final void setAccessToken(String trdToken) {
        Intrinsics.checkNotNullParameter(trdToken, "<set-?>");
        this.trdToken = trdToken;
    }

    /**
     * Sets the value getToken returns; null is rejected.
     */
    public final void setAuthToken(String userToken) {
        Intrinsics.checkNotNullParameter(userToken, "<set-?>");
        this.userToken = userToken;
    }

    public final String getToken() {
        return this.userToken;
    }

    public final void setNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public final String getNickName() {
        return this.userNickName;
    }

    public final void setHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public final String getHeadImg() {
        return this.userHeadImg;
    }

    public final void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public final void setEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public TrdUserInfo(String platform, String userId, String trdToken, String userToken, String userNickName, String userHeadImg, int loginType, String userEmail) {
        super();
        // These four checks throw before any field is assigned.
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(trdToken, "trdToken");
        Intrinsics.checkNotNullParameter(userToken, "userToken");
        this.platform = platform;
        this.userId = userId;
        this.trdToken = trdToken;
        this.userToken = userToken;
        this.userNickName = userNickName;
        this.userHeadImg = userHeadImg;
        this.loginType = loginType;
        this.userEmail = userEmail;
    }

    // Each set bit of mask replaces the matching optional argument with its default
    public TrdUserInfo(String platform, String userId, String trdToken, String userToken, String userNickName, String userHeadImg, int loginType, String userEmail, int mask, DefaultConstructorMarker marker) {
        // Bits 16, 32, 64 and 128 match nickname, head image, loginType and email. For example,
        // mask 192 gives loginType -1 and a null email, and any loginType passed with bit 64 set
        // is ignored.
        this(platform, userId, trdToken, userToken, (mask & 16) != 0 ? (String)null : userNickName, (mask & 32) != 0 ? (String)null : userHeadImg, (mask & 64) != 0 ? -1 : loginType, (mask & 128) != 0 ? (String)null : userEmail);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "TrdUserInfo(platform=" + this.platform + ", userId=" + this.userId + ", trdToken=" + this.trdToken + ", userToken=" + this.userToken + ", userNickName=" + this.userNickName + ", userHeadImg=" + this.userHeadImg + ", loginType=" + this.loginType + ", userEmail=" + this.userEmail + ")";
    }

    @Override
    public int hashCode() {
        String value = this.platform;
        int result = (value != null?value.hashCode():0) * 31;
        value = this.userId;
        int partial = ((value != null?value.hashCode():0) + result) * 31;
        value = this.trdToken;
        partial = ((value != null?value.hashCode():0) + partial) * 31;
        value = this.userToken;
        partial = ((value != null?value.hashCode():0) + partial) * 31;
        value = this.userNickName;
        partial = ((value != null?value.hashCode():0) + partial) * 31;
        value = this.userHeadImg;
        // loginType enters as a raw int before the final multiply by 31, so raising it by 1 raises
        // the hash by 31 (wrapping on overflow), while the email hash adds directly.
        result = ((((value != null?value.hashCode():0) + partial) * 31) + this.loginType) * 31;
        value = this.userEmail;
        return result + (value != null?value.hashCode():0);
    }

    @Override
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof TrdUserInfo) {
                TrdUserInfo info = (TrdUserInfo)o;
                // loginType is compared as an int with !=, and the strings with null-safe
                // areEqual.
                if(!Intrinsics.areEqual(this.platform, info.platform) || !Intrinsics.areEqual(this.userId, info.userId) || !Intrinsics.areEqual(this.trdToken, info.trdToken) || !Intrinsics.areEqual(this.userToken, info.userToken) || !Intrinsics.areEqual(this.userNickName, info.userNickName) || !Intrinsics.areEqual(this.userHeadImg, info.userHeadImg) || this.loginType != info.loginType || !Intrinsics.areEqual(this.userEmail, info.userEmail)) {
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
        // Writes eight values in a fixed order, with loginType as an int in seventh place;
        // createFromParcel reads them back in the same order.
        parcel.writeString(this.platform);
        parcel.writeString(this.userId);
        parcel.writeString(this.trdToken);
        parcel.writeString(this.userToken);
        parcel.writeString(this.userNickName);
        parcel.writeString(this.userHeadImg);
        parcel.writeInt(this.loginType);
        parcel.writeString(this.userEmail);
    }

    public static final class TrdUserInfoCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int size) {
            return new TrdUserInfo[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The first four strings read must be non-null, because the main constructor checks
            // them and throws otherwise; the later fields may come back null.
            return new TrdUserInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }
    }
}
