package app.ads;

final class ReservedWordsFactory extends Lambda implements Function0 {
    public static final ReservedWordsFactory INSTANCE = new ReservedWordsFactory();

    ReservedWordsFactory() {
        super(0);
    }

    public final ReservedWords create() {
        return new ReservedWords(null);
    }

    @Override
    public Object invoke() {
        return create();
    }
}
