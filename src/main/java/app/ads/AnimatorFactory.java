/*
 * Hands out AnimatorCompat instances whose engine depends on the API level: a ValueAnimator-backed
 * one from HONEYCOMB_MR1 (API 12) up, and a main-looper Handler-driven one below that. The static
 * initializer separately picks an Impl by a LOLLIPOP check.
 */
package app.ads;

import android.os.Build;

public class AnimatorFactory {
    static final AnimatorCompat.AnimatorProvider FACTORY = new AnimatorCompat.AnimatorProvider() {
        @Override
        public AnimatorCompat create() {
            // The choice is made on every call, so each create() returns a new AnimatorCompat with
            // its own engine instance.
            return new AnimatorCompat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? new ValueAnimatorImpl() : new HandlerAnimatorImpl());
        }
    };
    private static Impl implementation;

    interface Impl {
    }

    static class Api21Impl implements Impl {
        private Api21Impl() {
        }
    }

    static class LegacyImpl implements Impl {
        private LegacyImpl() {
        }
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            implementation = new Api21Impl();
        } else {
            implementation = new LegacyImpl();
        }
    }

    /**
     * Delegates to FACTORY, so callers get the same API-level choice that FACTORY makes.
     */
    public static AnimatorCompat create() {
        return FACTORY.create();
    }
}
