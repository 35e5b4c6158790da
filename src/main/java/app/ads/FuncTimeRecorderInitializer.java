/*
 * Supplies the factory behind FuncTimeRecorder's lazy singleton: invoke builds a new recorder when
 * the Lazy is first read.
 */
package app.ads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


final class FuncTimeRecorderInitializer extends Lambda<FuncTimeRecorder> implements Function0<FuncTimeRecorder> {
    
    
    public static final FuncTimeRecorderInitializer INSTANCE = new FuncTimeRecorderInitializer();

    FuncTimeRecorderInitializer() {
        super(0);
    }

    @Override
    public final FuncTimeRecorder invoke() {
        return new FuncTimeRecorder();
    }
}
