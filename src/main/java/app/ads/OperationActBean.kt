package app.ads

import app.ads.len
import java.io.Serializable

data class OperationActBean(
    @len(ppp = "name")
    var actName: String?,
    @len(ppp = "bannerurl")
    var bannerUrl: String?,
    @len(ppp = "acturl")
    var actUrl: String?,
    @len(ppp = "enabled")
    var actEnabled: Boolean?,
    @len(ppp = "collected_count")
    var collectedCount: Int,
    @len(ppp = "total_count")
    var totalCount: Int
):Serializable
