package app.ads

import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftInfo
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftRewardInfo
import health.steptracker.pedometer.free.cashgift.model.net.CashGiftApiService
import io.reactivex.Observable

/** The cash gift calls on the app's API host; replies are unwrapped by ResultMapper (a non-zero code fails). */
object CashGiftApi {
    object CashGiftService {
        private val service: CashGiftApiService by lazy {
            ApiClient.instance.createRetrofit("https://" + HostConfig.INSTANCE.getApiHost() + "/")
                .create(CashGiftApiService::class.java)
        }

        fun getCashGift(request: CashGiftRequest): Observable<CashGiftInfo> =
            service.queryCashGiftInfo(request).compose(ResultMapper<CashGiftInfo>())

        fun getCashGiftReward(request: CashGiftRequest): Observable<CashGiftRewardInfo> =
            service.cashGiftReward(request).compose(ResultMapper<CashGiftRewardInfo>())
    }
}
