package com.gardavio.android.armada.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.Decryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArmadaInfo implements Parcelable {

    private int code;
    private String label;

    public final int getCode() {
        return code;
    }

    public final void setCode(int value) {
        code = value;
    }

    public final void setLabel(String value) {
        label = value;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, Decryptor.decryptString(""));
        dest.writeInt(code);
        dest.writeString(label);
    }

    protected ArmadaInfo(Parcel source) {
        Intrinsics.checkNotNullParameter(source, Decryptor.decryptString(""));
        code = source.readInt();
        label = source.readString();
    }

    public ArmadaInfo() {
    }

    public final ArmadaInfo copy() {
        ArmadaInfo armadaInfo = new ArmadaInfo();
        armadaInfo.code = code;
        armadaInfo.label = label;
        return armadaInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ParcelFactory implements Creator {

        private ParcelFactory() {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ArmadaInfo fromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, Decryptor.decryptString(""));
            return new ArmadaInfo(parcel);
        }

        public ArmadaInfo[] createArray(int size) {
            return new ArmadaInfo[size];
        }

        public ParcelFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ArmadaInfo.ParcelFactory CREATOR = new ParcelFactory(null);
}
