/*
 * Routes the result of a reward screen back to a caller. bind stores one owner and callback and
 * observes the owner's lifecycle, showAdForSource opens the reward screen from that owner, and
 * onActivityResult reads the reward amount and picks a follow-up by result code. Some codes report
 * the reward at once, while others first show an interstitial and report only if it fails, or
 * defer the report through resumePending until the owner's next ON_RESUME. Every reward or
 * dismissal report first removes one cached poster, and ON_DESTROY removes it too. bind must run
 * first, because a null owner matches no branch and nothing launches.
 */
package health.steptracker.pedometer.free.widget.dialog.energy

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.components.EnergyRewardActivity
import app.ads.AdHelper
import app.ads.AppNavigator
import app.ads.CampaignHelper
import app.ads.AppConfig3
import app.ads.GoldCounter
import app.ads.Logger
import app.ads.Poster
import app.ads.PosterLoader
import app.ads.ScoreDialogHelper
import app.ads.SwappableInts
import app.ads.TabIdHelper

/**
 * Calling bind again replaces the owner and callback, but the earlier owner keeps this observer
 * registered.
 */
class EnergyCollectionDialogHelper : LifecycleObserver {

    private var lifecycleOwner: LifecycleOwner? = null
    private var listener: RewardCallback? = null

    /**
     * Last amount read in onActivityResult, reused when a deferred report fires in onResume, so a
     * newer result arriving before that resume overwrites it.
     */
    private var rewardNum = 0
    /**
     * Set by the interstitial's second callback and consumed by the next ON_RESUME.
     */
    private var resumePending = false

    /**
     * onDismiss is only called for result code 14; every other reporting path calls onReward.
     */
    interface RewardCallback {
        fun onReward(reward: Int)
        fun onDismiss()
    }

    // ============================================================
    // Lifecycle
    // ============================================================

    fun bind(owner: LifecycleOwner, callback: RewardCallback?) {
        this.lifecycleOwner = owner
        this.listener = callback
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume(owner: LifecycleOwner) {
        // Clearing the flag before notifying gives one report per deferred ad, even if the owner
        // resumes again.
        if (resumePending) {
            resumePending = false
            notifyReward(rewardNum)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy(owner: LifecycleOwner) {
        cancelPendingAd()
    }

    // ============================================================
    // Public API
    // ============================================================

    fun showAdForSource(source: String, type: String, durationSec: Int, initialTapCount: Int = 1) {
        // An owner that is neither an Activity nor a Fragment launches nothing.
        when (val owner = lifecycleOwner) {
            is Activity -> {
                EnergyRewardActivity.launcher.launch(owner, source, type, durationSec, initialTapCount)
            }
            is Fragment -> {
                EnergyRewardActivity.launcher.launch(owner, source, type, durationSec, initialTapCount)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity?) {
        // Other request codes return before rewardNum is touched.
        if (requestCode != 10) return
        // Missing data or a missing extra gives 0.
        rewardNum = data?.getIntExtra("REWARD_NUM", 0) ?: 0
        when (resultCode) {
            11 -> {
                notifyReward(rewardNum)
                // The reward is reported regardless, and the score dialog is shown only while the
                // activity is still alive.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ScoreDialogHelper.showScoreDialogIfNeeded(activity)
                }
            }

            12 -> {
                val rewardType: String = data?.getStringExtra("REWARD_TYPE") ?: ""
                var tabId = SwappableInts.first

                // For task_center in group two with a non-empty media source, unity gives 65,
                // Facebook gives 66 and any other source gives 11; outside that group or with an
                // empty source it gives 11; other reward types keep SwappableInts.first.
                if (TextUtils.equals(rewardType, "task_center")) {
                    tabId = if (AppConfig3.instance.isMediaSourceGroupTwo()
                        && !TextUtils.isEmpty(CampaignHelper.INSTANCE.getMediaSource())
                    ) {
                        when (CampaignHelper.INSTANCE.getMediaSource()) {
                            "unity" -> {
                                65
                            }

                            "Facebook" -> {
                                66
                            }

                            else -> 11
                        }
                    } else {
                        11
                    }
                }
                // If the ad does not show, the reward is reported at once; on success the report
                // waits for the next resume.
                AdHelper.INSTANCE.showInterstitial(TabIdHelper.INSTANCE.getTabId(tabId), null, { success: Boolean ->
                    if (!success) {
                        notifyReward(rewardNum)
                    } else if (matchesRewardKey(rewardType)) {
                        // A successful show of a matching reward type swaps the two tab ids, so
                        // later preloads use the swapped order.
                        if (AppConfig3.instance.isHomeEnergyCloseStyleTwo()) {
                            SwappableInts.INSTANCE.swap()
                            Logger.d("home_energy", "switch tu to ${TabIdHelper.INSTANCE.getTabId(SwappableInts.first)}")
                        }
                    }

                    // Runs whether or not the ad showed.
                    if (matchesRewardKey(rewardType)) {
                        val bubbleCount = GoldCounter.INSTANCE.getGoldShowCount()
                        Logger.d("home_energy", "check home energy tu, home bubble count: $bubbleCount")

                        // Any positive bubble count preloads one poster for the current first tab
                        // id.
                        if (AppConfig3.instance.isHomeEnergyCloseStyleOne()) {
                            if (bubbleCount > 0) {
                                Logger.d("home_energy", "prerequest next ad: ${TabIdHelper.INSTANCE.getTabId(SwappableInts.first)}")
                                PosterLoader.INSTANCE.loadPosters(arrayOf(Poster.companion.create(SwappableInts.first, false)), null, null)
                            }
                        }

                        if (AppConfig3.instance.isHomeEnergyCloseStyleTwo()) {
                            // 加载下一轮能量展示的缓存广告
                            if (bubbleCount == 1) {
                                Logger.d("home_energy", "switch group, prerequest next ad: ${TabIdHelper.INSTANCE.getTabId(SwappableInts.first)}")
                                PosterLoader.INSTANCE.loadPosters(arrayOf(Poster.companion.create(SwappableInts.first, false)), null, null)
                            } else if (bubbleCount > 1) {
                                Logger.d("home_energy", "switch group, prerequest next ad: ${TabIdHelper.INSTANCE.getTabId(SwappableInts.first)} and ${TabIdHelper.INSTANCE.getTabId(SwappableInts.second)}")
                                PosterLoader.INSTANCE.loadPosters(arrayOf(Poster.companion.create(SwappableInts.first, false)), null, null)
                                PosterLoader.INSTANCE.loadPosters(arrayOf(Poster.companion.create(SwappableInts.second, false)), null, null)
                            }
                        }
                    }
                }, {
                    resumePending = true
                }, null)
            }

            14 -> notifyDismiss()

            15 -> {
                // Same pattern as code 12 with fixed tab id 59, no swap and no preloading.
                AdHelper.INSTANCE.showInterstitial(TabIdHelper.INSTANCE.getTabId(59), null, { success: Boolean ->
                    if (!success) {
                        notifyReward(rewardNum)
                    }
                }, {
                    resumePending = true
                }, null)
            }

            // 登录
            16 -> {
                val rewardType = data?.getStringExtra("REWARD_TYPE") ?: ""
                // The amount is handed on to the prompt rather than reported here; a null owner
                // does nothing.
                when (val owner = lifecycleOwner) {
                    is Activity -> {
                        AppNavigator.INSTANCE.startPromptForResult(owner, rewardType, rewardNum, "energy_collection_dialog_login")
                    }
                    is Fragment -> {
                        AppNavigator.INSTANCE.startPromptForFragmentResult(owner, rewardType, rewardNum, "energy_collection_dialog_login")
                    }
                }
            }
        }
    }

    // ============================================================
    // Internal
    // ============================================================

    private fun matchesRewardKey(source: String): Boolean {
        // Exact, case-sensitive match, so task_center never counts.
        return source == "random_show_num" || source == "leaf" || source == "steps" || source == "random_hide_num"
    }

    private fun notifyReward(num: Int) {
        // Removing the cached poster before the callback means a listener that starts a new flow
        // does not find the old poster.
        cancelPendingAd()
        listener?.onReward(num)
    }

    private fun notifyDismiss() {
        cancelPendingAd()
        listener?.onDismiss()
    }

    private fun cancelPendingAd() {
        PosterLoader.INSTANCE.removePoster(TabIdHelper.INSTANCE.getTabId(11))
    }
}
