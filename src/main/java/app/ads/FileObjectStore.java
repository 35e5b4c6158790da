/*
 * Saves and loads one Java-serialized object per named file in app-private storage, using the
 * context held in AnalyticsManager.application. Both methods fail soft: save reports false and
 * load returns null on a missing context or any listed exception. Neither throws these to the
 * caller. The stream is closed in finally on every path.
 */
package app.ads;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public class FileObjectStore {
    // Serializes the object into an app-private file; returns false on any I/O failure.
    public static boolean save(String filename, Object data) {
        // Without an application context no file can be opened, so this returns before touching
        // storage.
        if (AnalyticsManager.application == null) return false;
        ObjectOutputStream oos = null;
        boolean ok = false;
        try {
            oos = new ObjectOutputStream(AnalyticsManager.application.openFileOutput(
                    filename, Context.MODE_PRIVATE));
            oos.writeObject(data);
            // Set only after writeObject returns, so a write that fails part way still reports
            // false, even if bytes were already written.
            ok = true;
        } catch (FileNotFoundException ex) {
        } catch (IllegalArgumentException ex) {
        } catch (NullPointerException ex) {
        } catch (IOException ex) {
        } finally {
            try {
                // A failing close is ignored and does not change ok. A completed write still
                // reports true.
                if (oos != null) oos.close();
            } catch (IOException ex) {
            }
        }
        return ok;
    }

    // Reads a serialized object from an app-private file; returns null on any failure.
    public static Object load(String filename) {
        if (AnalyticsManager.application == null) return null;
        Object result = null;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(AnalyticsManager.application.openFileInput(filename));
            // The caller must cast the result. A stored null and a failed read both come back as
            // null and cannot be told apart.
            result = ois.readObject();
        } catch (FileNotFoundException ex) {
        } catch (NullPointerException ex) {
        } catch (StreamCorruptedException ex) {
        } catch (OptionalDataException ex) {
        } catch (ClassNotFoundException ex) {
        } catch (IOException ex) {
        } catch (IllegalArgumentException ex) {
        } catch (ArrayIndexOutOfBoundsException ex) {
        } catch (IndexOutOfBoundsException ex) {
        } catch (ClassCastException ex) {
        } finally {
            try {
                if (ois != null) ois.close();
            } catch (IOException ex) {
            }
        }
        return result;
    }
}
