/*
 * Kotlin Function0 used as the lazy initializer for HttpClient's shared instance: each invoke
 * builds a new HttpClient through its public constructor.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HttpClientFactory
extends Lambda
implements Function0 {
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
