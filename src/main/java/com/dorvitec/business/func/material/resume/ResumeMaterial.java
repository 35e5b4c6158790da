package com.dorvitec.business.func.material.resume;

import app.ads.ProgressListener;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The ad shown when the app comes back to the front: CountdownActivity reads how long its page
 * stays up and the listener it reports progress to.
 */
public final class ResumeMaterial {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private static final ResumeMaterial sharedInstance = new ResumeMaterial();

    /** The page stays up 3 s, as long as the splash counter's default count. */
    private final long resumeDuration = 3000L;
    private ProgressListener progressListener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ResumeMaterial getInstance() {
            return ResumeMaterial.sharedInstance;
        }
    }

    private ResumeMaterial() {
    }

    public final ProgressListener getProgressListener() {
        return this.progressListener;
    }

    public final long getResumeDuration() {
        return this.resumeDuration;
    }
}
