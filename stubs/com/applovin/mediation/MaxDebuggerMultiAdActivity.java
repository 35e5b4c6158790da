// Stand-in for AppLovin's mediation debugger multi-ad test screen: shows the network it is given.
package com.applovin.mediation;

import android.app.Activity;

import app.ads.DebuggerInfo;

public class MaxDebuggerMultiAdActivity extends Activity {
    private DebuggerInfo debuggerInfo;

    public void initialize(DebuggerInfo debuggerInfo) {
        this.debuggerInfo = debuggerInfo;
        setTitle(debuggerInfo.getTitle());
    }
}
