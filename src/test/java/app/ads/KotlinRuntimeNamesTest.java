package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

/** The $default-style string calls take a mask: a set bit means "use Kotlin's default", not the value passed. */
public class KotlinRuntimeNamesTest {
    @Test
    public void maskedStartIndexOfLastIndexOfSearchesFromTheEnd() {
        // TextFormats passes (0, false, 6, null): both start index and ignoreCase take their defaults
        assertEquals(7, StringUtils.lastIndexOf("a.b.c.d.e", ".", 0, false, 6, null));
        assertEquals(-1, StringUtils.lastIndexOf("a.b.c.d.e", ".", 0, false, 4, null));
    }

    @Test
    public void maskedIgnoreCaseStaysCaseSensitive() {
        assertFalse(StringUtils.contains("Main", "main", true, 2, null));
        assertTrue(StringUtils.contains("Main", "main", true, 0, null));
        assertEquals(Arrays.asList("a=1", "b=2"), StringUtils.split("a=1&b=2", new String[]{"&"}, false, 0, 6, null));
    }
}
