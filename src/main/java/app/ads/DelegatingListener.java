package app.ads;

public final class DelegatingListener implements ValueReporter {
    private ValueReporter delegate;

    @Override
    public void reportValue(float value, String label) {
        Preconditions.checkNotNullParameter(label, StringDecryptor.decryptString("Sw=="));
        ValueReporter it = this.delegate;
        if (it != null) {
            if (it == null) {
                Preconditions.throwNpe();
            }
            it.reportValue(value, label);
        }
    }

    @Override
    public void report() {
        ValueReporter it = this.delegate;
        if (it != null) {
            if (it == null) {
                Preconditions.throwNpe();
            }
            it.report();
        }
    }

    public final void clearDelegate() {
        this.delegate = null;
    }
}
