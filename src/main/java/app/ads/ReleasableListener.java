package app.ads;

public final class ReleasableListener implements ResultListener {

    private ResultListener listener;

    @Override
    public void onResult() {
        ResultListener current = listener;
        if (current != null) {
            if (current == null) {
                Preconditions.throwJavaNpe();
            }

            current.onResult();
        }

    }

    public final void clear() {
        listener = (ResultListener) null;
    }

    public ReleasableListener(ResultListener listener) {
        this.listener = listener;
    }
}
