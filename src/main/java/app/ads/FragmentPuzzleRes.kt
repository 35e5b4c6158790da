package app.ads

import java.io.Serializable

/**
 * The nested progress is nullable when the "puzzle" key is absent or null.
 */
data class FragmentPuzzleRes(
    @field:JsonName(name = "puzzle")
    var fragmentResBean: FragmentProgress?
): Serializable {
    override fun toString(): String = "FragmentPuzzleResBean(fragmentResBean=$fragmentResBean)"
}
