package app.ads;

final class HttpClientFactory
extends LambdaBase
implements ValueSupplier {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    HttpClientFactory() {
        super(0);
    }

    public final HttpClient create() {
        return new HttpClient(null);
    }

    @Override
    public Object invoke() {
        return this.create();
    }
}
