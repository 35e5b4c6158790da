package app.ads;

final class CacheFactory extends Lambda implements Function0<MockGroupStore> {
    public static final CacheFactory INSTANCE = new CacheFactory();

    @Override
    public final MockGroupStore invoke() {
        // This is called once by AbTestManager's lazy holder.
        return new MockGroupStore();
    }

    CacheFactory() {
        super(0);
    }
}
