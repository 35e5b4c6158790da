/*
 * Gson-mapped puzzle fragment progress with a nullable list of fragment numbers plus collected and
 * total counts, kept Serializable.
 */
package app.ads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FragmentProgress(
    @field:SerializedName("fragments")
    var fragmentsList: List<Int>?,
    @field:SerializedName("collected_count")
    var collectedCount: Int,
    @field:SerializedName("total_count")
    var totalCount: Int
): Serializable {
    override fun toString(): String =
        "FragmentResBean(fragmentsList=$fragmentsList, collectedCount=$collectedCount, totalCount=$totalCount)"
}
