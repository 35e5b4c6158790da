package com.gardavio.android.armada.impl;

import android.os.Bundle;

import app.ads.EventReporter3;
import app.ads.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

public final class ViceArmadaCarrierActivity extends ArmadaCarrierActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventReporter3 tracker = getTracker();
		if (tracker != null) {
			String name = ViceArmadaCarrierActivity.class.getSimpleName();
			Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
			tracker.setSource(name);
		}
	}

}
