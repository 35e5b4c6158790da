/*
 * Supplies the FirebaseAuth singleton as a no-argument Kotlin function, so a lazy holder can fetch
 * it on first use instead of at construction time.
 */
package app.ads;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FirebaseAuthProvider extends Lambda<FirebaseAuth> implements Function0<FirebaseAuth> {
    public static final FirebaseAuthProvider INSTANCE = new FirebaseAuthProvider();

    @Override
    public final FirebaseAuth invoke() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        return instance;
    }

    FirebaseAuthProvider() {
        super(0);
    }
}
