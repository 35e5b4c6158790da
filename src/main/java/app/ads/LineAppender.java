/*
 * Kotlin one-argument lambda that appends each string it receives to a given StringBuilder, with
 * no separator; readAssetText uses it as the forEachLine callback.
 */
package app.ads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LineAppender extends Lambda implements Function1 {
    final StringBuilder result;

    @Override
    public Object invoke(Object line) {
        this.invoke((String) line);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, StringDecryptor.decryptString("Sw=="));
        this.result.append(it);
    }

    LineAppender(StringBuilder builder) {
        super(1);
        this.result = builder;
    }
}
