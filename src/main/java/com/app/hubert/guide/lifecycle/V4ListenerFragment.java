/*
 * Forwards the fragment's start, stop, view-destruction and destruction callbacks, after the
 * superclass handling, to an optional listener set by setListener, and writes start and destroy to
 * the debug log.
 */
package com.app.hubert.guide.lifecycle;

import androidx.fragment.app.Fragment;

import app.ads.DebugLog;
import app.ads.FragmentLifecycleListener;

public class V4ListenerFragment extends Fragment {
    /**
     * Stays null until setListener is called, and each callback checks it, so events before then
     * reach no one.
     */
    FragmentLifecycleListener listener;

    public void setListener(FragmentLifecycleListener listener) {
        this.listener = listener;
    }


    @Override
    public void onStart() {
        super.onStart();
        DebugLog.log("onStart: ");
        if (listener != null) listener.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) listener.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) listener.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.log("onDestroy: ");
        if (listener != null) listener.onDestroy();
    }
}
