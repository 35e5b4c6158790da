/*
 * Wraps the progress found under the JSON key "puzzle"; Gson leaves the field null when that key
 * is missing or null.
 */
package app.ads

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FragmentPuzzleRes(
    @field:SerializedName("puzzle")
    var fragmentResBean: FragmentProgress?
): Serializable {
    override fun toString(): String = "FragmentPuzzleResBean(fragmentResBean=$fragmentResBean)"
}
