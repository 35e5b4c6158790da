/*
 * Gson-mapped Serializable record of an operation activity: its name, banner and activity URLs,
 * enabled flag, and collected versus total counts.
 */
package app.ads

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OperationActBean(
    @SerializedName("name")
    var actName: String?,
    @SerializedName("bannerurl")
    var bannerUrl: String?,
    @SerializedName("acturl")
    var actUrl: String?,
    @SerializedName("enabled")
    var actEnabled: Boolean?,
    @SerializedName("collected_count")
    var collectedCount: Int,
    @SerializedName("total_count")
    var totalCount: Int
):Serializable
