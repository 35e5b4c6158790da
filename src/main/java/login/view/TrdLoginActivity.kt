/*
 * Runs a social sign-in page, either as a dialog with Facebook and Google buttons or, when the
 * "param" SignInArgs names a platform, as an auto sign-in with no layout and no listeners. The
 * "param" extra drives auto sign-in, the tracking config and the title, while key_type, key_source
 * and key_num feed the reward result. Each button listener pairs the click with a join point built
 * from its companion's static part and hands it to AspectManager. The SignInPresenter reports back
 * through onSuccess, onError and onCancel. On success the page claims stored coin exchange
 * rewards, may set a result, and closes.
 */
package login.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ads.ActExchangeCoinBean
import app.ads.ExternalClickAction
import app.ads.TouchActionTask
import app.ads.ViewActionTask
import app.ads.AppVersion
import app.ads.AppNavigator
import app.ads.AspectManager
import app.ads.BaseMvpActivity
import app.ads.BasePresenter
import app.ads.EnergyClaimRepository
import app.ads.EnergyLimitChecker
import app.ads.GoldManager
import app.ads.GsonHelper
import app.ads.KeyValueStore
import app.ads.SignInArgs
import app.ads.ServiceConfig3
import app.ads.EventTracker9
import app.ads.SignInCallback
import app.ads.SignInError
import app.ads.SignInPresenter
import app.ads.SocialPlatform
import app.ads.TipPresenter
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import health.steptracker.pedometer.free.gold.bean.GoldResponseData
import health.steptracker.pedometer.free.login.model.bean.TrdUserInfo
import health.steptracker.pedometer.free.widget.tv.MontserratSemiBoldTextView
import pro.health.steptracker.pedometer.free.R
import java.util.HashMap
import java.util.Locale

class TrdLoginActivity : BaseMvpActivity<SignInPresenter>(), SignInPresenter.SignInView ,
    SignInCallback<TrdUserInfo> {
    /**
     * Forwards to the shared default implementation in SignInCallbackDefaults, passing this
     * activity as the receiver.
     */
    override fun onStatus(platform:SocialPlatform,show: Boolean) {
        SignInCallback.SignInCallbackDefaults.onStatus(this, platform, show)

    }

    /**
     * Builds a new SignInPresenter through createPresenter on each call, rather than returning the
     * activity's existing presenter.
     */
    override fun syncFirebaseToken():BasePresenter<*>  {
      return  createPresenter()
    }

    /**
     * These three fields are set only in initViews, which returns early during auto sign-in. In
     * that mode source stays null, type stays null and rewardNum stays 0.
     */
    private var type: String? = null
    private var source: String? = null
    private var rewardNum = 0

    /**
     * Read lazily on first use. This is null when the intent has no "param" extra, and then the
     * page always runs in dialog mode.
     */
    private val loginParam: SignInArgs? by lazy {
        intent.getSerializableExtra("param") as SignInArgs?
    }

    private val autoLoginPlatform: SocialPlatform? by lazy {
        loginParam?.autoLoginPlatform
    }

    private fun isAutoLogin(): Boolean {
        return autoLoginPlatform!=null
    }

    /**
     * Auto sign-in supplies 0, meaning no layout resource. The dialog layout is used only when no
     * platform is preset.
     */
    override fun getLayoutId():Int {
       return if (isAutoLogin()) {
           0
       }else {
           R.layout.az
       }
    }

    /**
     * Wires the tracker dp and sets this activity as userListener, so the onSuccess, onError and
     * onCancel callbacks arrive here.
     */
    override fun createPresenter():SignInPresenter {
        val presenter = SignInPresenter(dp)
        presenter.userListener=this
        return presenter
    }

    /**
     * With a missing or blank source, the shared config is used. Otherwise a new config is built
     * from a map. For example, source "home" with a blank subSource gives {source=home}, and a
     * non-blank subSource "x" adds sub_source=x.
     */
    private val dp:EventTracker9 by lazy {
        if(loginParam?.source.isNullOrBlank()){
            ServiceConfig3.INSTANCE.getConfig()
        }else{
            val map=HashMap<String, Any>()
            map["source"] = loginParam?.source.orEmpty()
            if (!loginParam?.subSource.isNullOrBlank()) {
                map["sub_source"] = loginParam?.subSource.orEmpty()
            }
            ServiceConfig3.INSTANCE.createConfig(map)
        }
    }

    /**
     * The dialog's width is set to 85% of the screen width, truncated. For example, a 1080 px
     * screen gives 918.
     */
    override fun initViews() {
        if (isAutoLogin()) {
            return
        }
        window.setGravity(Gravity.CENTER)
        val attributes = window.attributes
        attributes?.width= (AppVersion.INSTANCE.getScreenWidth(this) * 0.85f).toInt()
        window.attributes = attributes
        if (intent.hasExtra("key_type")) {
            type = intent.getStringExtra("key_type")
        }
        if (intent.hasExtra("key_source")) {
            source = intent.getStringExtra("key_source")
        }
        if (intent.hasExtra("key_num")) {
            rewardNum = intent.getIntExtra("key_num", 0)
        }
    }

    /**
     * The "show" event is tracked in both modes. In auto sign-in, signIn starts at once with
     * source, which initViews never filled in that mode.
     */
    override fun initData(bundle: Bundle?) {
        dp.track("login_page", "action", "show")
        val platform = autoLoginPlatform
        if (platform != null) {
            (presenter as SignInPresenter?)?.signIn(this, platform, source)
            return
        }
       
        // Both button labels are upper-cased with the default locale. The safe calls skip any view
        // the layout does not contain.
        val facebook = findCachedView(R.id.tv_login_fb) as MontserratSemiBoldTextView?
        facebook?.let { it.text = it.text?.toString()?.uppercase(Locale.getDefault()) }
        val google = findCachedView(R.id.tv_login_google) as MontserratSemiBoldTextView?
        google?.let {
            it.text = it.text?.toString()?.uppercase(Locale.getDefault())
        }
        showTitle()
    }

    /**
     * The companion's init builds the static part once, when the class loads. Each onClick then
     * pairs it with this listener and the clicked view.
     */
    class FacebookClickListener(private val activity: TrdLoginActivity) : View.OnClickListener {
        companion object {
            private var TrdLoginActivity_absoluteOnClick_android_view_View_view: app.ads.JoinPoint.StaticPart? = null
            init {
                TrdLoginActivity_absoluteOnClick_android_view_View_view()
            }
            private fun TrdLoginActivity_absoluteOnClick_android_view_View_view() {
                val factory = app.ads.JoinPointFactory("TrdLoginActivity.kt", TrdLoginActivity.FacebookClickListener::class.java)
                TrdLoginActivity_absoluteOnClick_android_view_View_view = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.login.view.TrdLoginActivity\$initListeners\$1", "android.view.View", "it", "", "void"), 126)
            }
            /**
             * This is the Facebook click body. It tracks fb_click, then shows the R.string.or
             * toast and stops when there is no network. Otherwise it asks the presenter to sign in
             * with Facebook, using the activity's source.
             */
            @JvmStatic
            fun absoluteOnClick_android_view_View_view(__self: TrdLoginActivity.FacebookClickListener, view: android.view.View, joinPoint: app.ads.JoinPoint) {
                __self.activity.dp.track("login_page","action","fb_click")
                if (!AppVersion.INSTANCE.isNetworkAvailable(__self.activity)) {
                    TipPresenter.instance.showToast(__self.activity.applicationContext, __self.activity.getString(R.string.or))
                    return
                }
                (__self.activity.presenter as SignInPresenter?)?.signIn(__self.activity, SocialPlatform.FACEBOOK, __self.activity.source)

            }
        }
        override fun onClick(view: android.view.View) {
            val joinPoint = app.ads.JoinPointFactory.makeJP(TrdLoginActivity.FacebookClickListener.TrdLoginActivity_absoluteOnClick_android_view_View_view, this, this, view)
            AspectManager.getInstance().hookViewClick(ViewActionTask(arrayOf(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
        }
    }

    /**
     * The close button's listener follows the same static-part and join-point setup as the
     * Facebook listener.
     */
    class CloseClickListener(private val activity: TrdLoginActivity) : View.OnClickListener {
        companion object {

            private var TrdLoginActivity_absoluteOnClick_android_view_View_view: app.ads.JoinPoint.StaticPart? = null

            init {
                TrdLoginActivity_absoluteOnClick_android_view_View_view()
            }

            private fun TrdLoginActivity_absoluteOnClick_android_view_View_view() {
                val factory = app.ads.JoinPointFactory("TrdLoginActivity.kt", TrdLoginActivity.CloseClickListener::class.java)
                TrdLoginActivity_absoluteOnClick_android_view_View_view = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.login.view.TrdLoginActivity\$initListeners\$2", "android.view.View", "it", "", "void"), 134)
            }

            @JvmStatic
            fun absoluteOnClick_android_view_View_view(__self: TrdLoginActivity.CloseClickListener, view: android.view.View, joinPoint: app.ads.JoinPoint) {
                // sendRewardResult runs before finishPage so that any result is set while the
                // activity is still finishing normally.
                __self.activity.dp.track("login_page","action","close")
                __self.activity.sendRewardResult()
                __self.activity.finishPage()
            }
        }

        override fun onClick(view: android.view.View) {
            val joinPoint = app.ads.JoinPointFactory.makeJP(TrdLoginActivity.CloseClickListener.TrdLoginActivity_absoluteOnClick_android_view_View_view, this, this, view)
            AspectManager.getInstance().hookViewClick(TouchActionTask(arrayOf(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
        }
    }

    /**
     * This listener matches the Facebook one, except that it tracks ga_click and signs in with
     * Google.
     */
    class GoogleClickListener(private val activity: TrdLoginActivity) : View.OnClickListener {
        companion object {
            private var TrdLoginActivity_absoluteOnClick_android_view_View_view: app.ads.JoinPoint.StaticPart? = null
            init {
                TrdLoginActivity_absoluteOnClick_android_view_View_view()
            }
            private fun TrdLoginActivity_absoluteOnClick_android_view_View_view() {
                val factory = app.ads.JoinPointFactory("TrdLoginActivity.kt", TrdLoginActivity.GoogleClickListener::class.java)
                TrdLoginActivity_absoluteOnClick_android_view_View_view = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.login.view.TrdLoginActivity\$initListeners\$3", "android.view.View", "it", "", "void"), 139)
            }
            @JvmStatic
            fun absoluteOnClick_android_view_View_view(__self: TrdLoginActivity.GoogleClickListener, view: android.view.View, joinPoint: app.ads.JoinPoint) {
                __self.activity.dp.track("login_page","action","ga_click")
                if (!AppVersion.INSTANCE.isNetworkAvailable(__self.activity)) {
                    TipPresenter.instance.showToast(__self.activity.applicationContext, __self.activity.getString(R.string.or))
                    return
                }
                (__self.activity.presenter as SignInPresenter?)?.signIn(__self.activity, SocialPlatform.GOOGLE, __self.activity.source)
            }
        }
        override fun onClick(view: android.view.View) {
            val joinPoint = app.ads.JoinPointFactory.makeJP(TrdLoginActivity.GoogleClickListener.TrdLoginActivity_absoluteOnClick_android_view_View_view, this, this, view)
            AspectManager.getInstance().hookViewClick(ExternalClickAction(arrayOf(this, view, joinPoint)).linkClosureAndJoinPoint(69648))
        }
    }

    /**
     * Auto sign-in has no layout, so the buttons are not looked up. The safe calls leave out any
     * button the layout lacks.
     */
    override fun initListeners() {
        if (isAutoLogin()) {
            return
        }
        (findCachedView(R.id.v_login_fb) as FrameLayout?)?.setOnClickListener(FacebookClickListener(this))
        (findCachedView(R.id.btn_close) as ImageView?)?.setOnClickListener(CloseClickListener(this))
        (findCachedView(R.id.v_login_google) as FrameLayout?)?.setOnClickListener(GoogleClickListener(this))
    }

    /**
     * The title is replaced only when titleText is present and not blank. Otherwise the layout's
     * own text remains.
     */
    private fun showTitle() {
        loginParam?.titleText?.takeIf { it.isNotBlank() }?.let { text ->
            (findCachedView(R.id.tv_stature_title) as MontserratSemiBoldTextView?)?.text = text
        }
    }

    /**
     * This tracks "close" just as the close button does, but it never calls sendRewardResult. So
     * going back leaves no reward result.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dp.track("login_page", "action", "close")
    }

    /**
     * Activity results are passed on to the presenter, which gets the outcome of the platform
     * sign-in flow this way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (presenter as SignInPresenter?)?.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * This triggers a remote step sync and shows the success toast before any rewards are claimed.
     */
    override fun onSuccess(
        platform: SocialPlatform,
        user: TrdUserInfo
    ) {
        AppNavigator.syncRemoteSteps(this)
        TipPresenter.instance.showToast(applicationContext, getString(R.string.vr))
        // 获取登录成功后的金币(Energy)兑换配置并自动领取
        val rewardsJson = KeyValueStore.getInstance().getString("act_exchange_coin_bean_key", "")
        // With no stored JSON, or JSON that parses to null, no claim is made, and the page still
        // sets its result and closes.
        if (!rewardsJson.isNullOrEmpty()) {
            // A TypeToken keeps the generic element type, so Gson builds ActExchangeCoinBean items
            // instead of untyped maps.
            val typeToken = object : TypeToken<ArrayList<ActExchangeCoinBean>>() {}.type
            val list = GsonHelper.instance.fromJson(rewardsJson, typeToken) as ArrayList<ActExchangeCoinBean>?
            if (list != null) {
                for (item in list) {
                    // The variable is declared before it is assigned, so both callbacks can refer
                    // to the subscription and remove it from the presenter once it ends.
                    var disposatable: Disposable? = null
                    // Each stored item starts its own claim, using its actCoinNum. The request
                    // runs on the io scheduler and its results arrive on the main thread.
                    disposatable = EnergyClaimRepository.INSTANCE.claimReward("special", item.actCoinNum, "", "special")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data: GoldResponseData ->
                            GoldManager.companion.getInstance().balance = data.balance ?: 0
                            // The first successful claim removes the stored list, so later logins
                            // will not claim these items again.
                            KeyValueStore.getInstance().remove("act_exchange_coin_bean_key")
                            disposatable?.let { (presenter as SignInPresenter?)?.removeDisposable(it) }
                        }, { e: Throwable? ->
                            disposatable?.let { (presenter as SignInPresenter?)?.removeDisposable(it) }
                            e?.printStackTrace()
                            val errMsg: String = (e?.message ?: "")
                            // The error message goes to EnergyLimitChecker. Nothing else is shown
                            // to the user on failure.
                            EnergyLimitChecker.instance.isEnergyLimitError(errMsg)
                        })
                    // Registering the subscription with the presenter keeps it tracked after the
                    // activity closes below.
                    disposatable?.let { (presenter as SignInPresenter?)?.addDisposable(it) }
                }
            }
        }
        // Neither step waits for the claims. The result is set and the page closes right after the
        // subscriptions start.
        sendRewardResult()
        finishPage()
    }

    /**
     * Dialog mode stays open after the error toast, so the user can pick a platform again. Only
     * auto sign-in closes.
     */
    override fun onError(platform: SocialPlatform, error: SignInError) {
        TipPresenter.instance.showToast(applicationContext, getString(R.string.vq))
        // 自动登录失败时关闭页面
        if (isAutoLogin()) {
            finishPage()
        }

    }

    /**
     * A cancel closes only the auto sign-in page, and it shows no toast.
     */
    override fun onCancel(platform: SocialPlatform) {
        if (isAutoLogin()) {
            finishPage()
        }
    }

    /**
     * A result is set only for two source values, and any other source sets none. For example,
     * source "coins_layout_login" with key_num 5 gives result code 18 with REWARD_NUM=5 and
     * REWARD_TYPE from key_type. The energy dialog source gives 12.
     */
    fun sendRewardResult() {
        if (TextUtils.equals(this.source, "energy_collection_dialog_login")
            || TextUtils.equals(this.source, "coins_layout_login")) {
            val intent = Intent()
            intent.putExtra("REWARD_NUM", rewardNum)
            intent.putExtra("REWARD_TYPE", type)
            val requestCode = if ("energy_collection_dialog_login" == this.source) {
                12
            } else {
                18
            }
            this.setResult(requestCode, intent)
        }
    }

    /**
     * The map is created on the first lookup and lives as long as the activity.
     */
    private var viewCache8: MutableMap<Int, android.view.View>? = null

    /**
     * Only views that are found get cached. An id that returns null is looked up again with
     * findViewById on every call.
     */
    override fun findCachedView(id: Int):android.view.View? {
        val cache = viewCache8 ?: mutableMapOf<Int, android.view.View>().also { viewCache8 = it }
        return cache[id] ?: findViewById<android.view.View>(id)?.also { cache[id] = it }
    }

    companion object
}
