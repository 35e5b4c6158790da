/*
 * Value object naming an ad entry by id, plus a flag that forces a request; equality and hashing
 * use both fields. The companion builds posters either from a TabIdHelper lookup of an entry index
 * or from a raw id. Its $default variants set forceRequest to false when the mask asks for
 * defaults.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Poster {
    public static final Poster.Companion Companion = new Poster.Companion(null);
    /**
     * Nullable because create passes the Integer from TabIdHelper.getTabId straight through.
     */
    private final Integer posterId;
    private boolean forceRequest;

    public Poster(Integer posterId, boolean forceRequest) {
        super();
        this.posterId = posterId;
        this.forceRequest = forceRequest;
    }

    @Override
    public String toString() {
        return "Poster(id=" + this.posterId + ", forceRequest=" + this.forceRequest + ")";
    }

    @Override
    public int hashCode() {
        Integer id = this.posterId;
        // A null id contributes 0 and the flag adds 1 when true. Example: id 5 with forceRequest
        // true hashes to 5*31+1 = 156.
        int result = (id != null ? id.hashCode() : 0) * 31;
        return result + (this.forceRequest ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            boolean same;
            if (other instanceof Poster) {
                Poster poster = (Poster)other;
                // areEqual makes two null ids equal, matching the null handling in hashCode.
                if (Intrinsics.areEqual(this.posterId, poster.posterId) && this.forceRequest == poster.forceRequest) {
                    same = result;
                } else {
                    same = false;
                }

                if (same) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public static final class Companion {
        // 默认参数：mask 第 2 位为 1 时 forceRequest 取 false
        public static Poster create$default(Poster.Companion companion, int enterId, boolean forceRequest, int mask, Object marker) {
            // Only bit 2 is checked; enterId is always taken as passed.
            if ((mask & 2) != 0) {
                forceRequest = false;
            }

            return companion.create(enterId, forceRequest);
        }

        public final Poster create(int enterId, boolean forceRequest) {
            // enterId is an index into TabIdHelper, not the id itself; the looked-up value,
            // possibly null, becomes posterId.
            return new Poster(TabIdHelper.INSTANCE.getTabId(enterId), forceRequest);
        }

        public static Poster createWithId$default(Poster.Companion companion, int posterId, boolean forceRequest, int mask, Object marker) {
            if ((mask & 2) != 0) {
                forceRequest = false;
            }

            return companion.createWithId(posterId, forceRequest);
        }

        public final Poster createWithId(int posterId, boolean forceRequest) {
            // Uses the id directly, so posterId is never null on this path.
            return new Poster(posterId, forceRequest);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Refers to the same object as Companion.
     */
    public static final Poster.Companion companion = Companion;
}
