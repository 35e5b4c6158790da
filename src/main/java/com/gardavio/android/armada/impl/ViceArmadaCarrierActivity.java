package com.gardavio.android.armada.impl;

import android.os.Bundle;

import app.ads.EventReporter3;
import app.ads.Preconditions;
import app.ads.StringDecryptor;

public final class ViceArmadaCarrierActivity extends ArmadaCarrierActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventReporter3 tracker = getTracker();
		if (tracker != null) {
			String name = ViceArmadaCarrierActivity.class.getSimpleName();
			Preconditions.checkNotNull(name, StringDecryptor.decryptString(""));
			tracker.setSource(name);
		}
	}

}
