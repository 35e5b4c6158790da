/*
 * Holds one process-wide ActionListener in a static field, replaced by each setListener call,
 * alongside seven string constants decoded once when the class loads.
 */
package app.ads;

public class ActionHolder {
    private static ActionListener actionListener;
    private static final String ONE = StringDecoder.decryptString("");
    private static final String TWO = StringDecoder.decryptString("");
    private static final String THREE = StringDecoder.decryptString("");
    private static final String FOUR = StringDecoder.decryptString("");
    private static final String FIVE = StringDecoder.decryptString("");
    private static final String SIX = StringDecoder.decryptString("");
    private static final String SEVEN = StringDecoder.decryptString("");

    /**
     * Passing null clears the stored listener.
     */
    public static void setListener(ActionListener listener) {
        actionListener = listener;
    }
}
