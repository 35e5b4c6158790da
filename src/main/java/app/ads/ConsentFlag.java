package app.ads;

/**
 * Process-wide on/off switch kept in a static field.
 */
public final class ConsentFlag {
    public static final ConsentFlag INSTANCE = new ConsentFlag();

	private static boolean enabled;

	public final void setEnabled(boolean status) {
		enabled = status;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	private ConsentFlag() {
	}
}
