package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingletonHolder {
    /**
     * Token holds no state. The DefaultConstructorMarker argument only reaches the private constructor
     * and is ignored.
     */
    public static final SingletonHolder.Token INSTANCE = new SingletonHolder.Token((DefaultConstructorMarker)null);

    public static final class Token {
        private Token() {
        }

        public Token(DefaultConstructorMarker marker) {
            this();
        }
    }
}
