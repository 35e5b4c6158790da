package app.ads;

/** The int between two ints at a fraction of the way (HandlerAnimatorImpl's current value). */
final class IntEvaluator {
    private IntEvaluator() {
    }

    static int evaluate(int from, int to, float fraction) {
        return from + Math.round(fraction * (to - from));
    }
}
