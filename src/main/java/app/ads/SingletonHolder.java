package app.ads;

public final class SingletonHolder {
    /**
     * Token holds no state. The ConstructorMarker argument only reaches the private constructor
     * and is ignored.
     */
    public static final SingletonHolder.Token INSTANCE = new SingletonHolder.Token((ConstructorMarker)null);

    public static final class Token {
        private Token() {
        }

        public Token(ConstructorMarker marker) {
            this();
        }
    }
}
