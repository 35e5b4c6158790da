package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List helpers: the first n items, an empty list. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> List<T> take(Iterable<T> items, int n) {
        List<T> result = new ArrayList<>();
        if (n <= 0) {
            return result;
        }
        for (T item : items) {
            result.add(item);
            if (result.size() == n) {
                break;
            }
        }
        return result;
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
