package com.gardavio.android.armada.impl.unity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;

import app.ads.Decryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UntTriggerActivity extends Activity {

    public static final Keys keys;

    private static String extraKey;

    static {
        extraKey = Decryptor.decryptString("");
        keys = new Keys(null);
        extraKey = Decryptor.decryptString("");
    }

    public static final class Keys {
        private Keys() {
        }

        public Keys(DefaultConstructorMarker marker) {
            this();
        }

        public final String getExtraKey() {
            return UntTriggerActivity.getExtraKey();
        }
    }

    public static final String getExtraKey() {
        return extraKey;
    }

    // Shows the Unity ad whose placement is passed in the intent extra
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String companionId = getIntent().getStringExtra(extraKey);

        if (!TextUtils.isEmpty(companionId)) {
            UnityAds.show(this, companionId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        finish();
    }
}
