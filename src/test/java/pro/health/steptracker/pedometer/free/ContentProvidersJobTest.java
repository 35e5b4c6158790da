package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The providers the manifest registers answer through the content resolver. Their own URIs,
 * table and database names are hidden strings (""), so the app's callers cannot build a URI that
 * reaches them and the database-backed ones have no table; the test uses the manifest authorities.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProvidersJobTest {

    private static final String PKG = "pro.health.steptracker.pedometer.free.";

    @Test
    public void theRegisteredProvidersAnswerTheirQueries() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // the database provider routes by path; a path that names none of its tables gets no cursor
        Uri database = Uri.parse("content://" + PKG + "database/steps");
        assertNull(resolver.query(database, null, null, null, null));
        assertEquals(0, resolver.delete(database, null, null));
        // the no-op provider answers every call with nothing
        Uri noop = Uri.parse("content://" + PKG + "noop/any");
        assertNull(resolver.query(noop, null, null, null, null));
        assertNull(resolver.insert(noop, new ContentValues()));
        assertEquals(0, resolver.update(noop, new ContentValues(), null, null));
    }

    @Test
    public void thePreferencesProviderStoresWhatASubProcessWritesAndAnswersItsRead() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // a step-process write: the path is the base, the key and the value type
        Uri uri = Uri.parse("content://" + PKG + "preferences/p/last_left_time/t");
        ContentValues values = new ContentValues();
        values.put("last_left_time", "1234");
        assertEquals(uri, resolver.insert(uri, values));
        // kept in the provider's preferences file (its name is hidden: "")
        assertEquals("1234", RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE)
                .getString("last_left_time", null));
        // the read answers one row under the key (the type names are hidden, so "t" names none and no value is read)
        Cursor c = resolver.query(uri, null, null, null, null);
        assertEquals(1, c.getCount());
        assertEquals("last_left_time", c.getColumnName(0));
        c.close();
    }
}
