package app.ads

import java.io.Serializable

/**
 * Log output labels this FragmentResBean. The fragments list may be null independently of the
 * counts.
 */
data class FragmentProgress(
    @field:JsonName(name = "fragments")
    var fragmentsList: List<Int>?,
    @field:JsonName(name = "collected_count")
    var collectedCount: Int,
    @field:JsonName(name = "total_count")
    var totalCount: Int
): Serializable {
    override fun toString(): String =
        "FragmentResBean(fragmentsList=$fragmentsList, collectedCount=$collectedCount, totalCount=$totalCount)"
}
