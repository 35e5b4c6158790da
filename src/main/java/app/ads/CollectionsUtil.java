package app.ads;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's listOf / sortWith ({@link CollectionsKt}) under the names the Java files call. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static <T> List<T> asList(T[] items) { return ArraysKt.asList(items); }

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) { CollectionsKt.sortWith(list, comparator); }
}
