package app.ads;

import app.ads.drc;
import app.ads.kiu;

/**
 * Supplies the recorder held by FuncTimeRecorder's lazyInstance. Each invoke builds a new, empty
 * recorder.
 */
final class FuncTimeRecorderInitializer extends drc implements kiu<FuncTimeRecorder> {
    
    
    public static final FuncTimeRecorderInitializer INSTANCE = new FuncTimeRecorderInitializer();

    FuncTimeRecorderInitializer() {
        super(0);
    }

    @Override
    public final FuncTimeRecorder invoke() {
        return new FuncTimeRecorder();
    }
}
