package app.components

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ads.AppLogger
import app.ads.BaseMvpActivity
import app.ads.CashGiftPresenter
import app.ads.CashGiftTaskType
import io.reactivex.functions.Consumer
import app.ads.DateUtils3
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.ads.StepCoreHandler
import app.ads.StepData
import app.ads.StepRecordDao
import app.ads.TextFormats
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftRewardInfo
import pro.health.steptracker.pedometer.free.R

class CashGiftDialogActivity: BaseMvpActivity<CashGiftPresenter>() {

    internal var rewardInfo: CashGiftRewardInfo? = null
        private set
    private var disposables: CompositeDisposable? = null

    override fun getLayoutId(): Int {
        return R.layout.ac
    }

    override fun createPresenter(): CashGiftPresenter {
        return CashGiftPresenter()
    }

    override fun initViews() {
        disposables = CompositeDisposable()
    }

    override fun initData(bundle: Bundle?) {
        if (intent.hasExtra("CASH_REWARDS_INFO")) {
            rewardInfo = intent.getParcelableExtra<Parcelable>("CASH_REWARDS_INFO") as CashGiftRewardInfo
        }
        if (rewardInfo?.taskName == CashGiftTaskType.CASH_TASK_TYPE_STEP.names) {
            val yesterday = findViewById<TextView>(R.id.tv_cash_yesterday_steps)
            yesterday?.visibility = View.VISIBLE
            val amount = findViewById<TextView>(R.id.tv_cash_amount_pop)
            val rewardAmount = rewardInfo?.rewardedDollar ?: 0f
            amount?.text =
                resources.getString(R.string.dc, "$", TextFormats.formatWithPattern(rewardAmount))
            val logParams = hashMapOf<String, Any>()
            logParams["action"] = "show"
            logParams["item"] = "step_rewards"
            AppLogger.instance.logWithExtras("cash_rewards_popup", logParams)
            loadTodayRecord()
        } else {
            if (rewardInfo?.taskName == CashGiftTaskType.CASH_TASK_TYPE_DAILY.names || rewardInfo?.taskName == CashGiftTaskType.CASH_TASK_TYPE_USE_ENERGY.names) {
                val yesterday = findViewById<TextView>(R.id.tv_cash_yesterday_steps)
                yesterday?.visibility = View.GONE
                val amount = findViewById<TextView>(R.id.tv_cash_amount_pop)
                val rewardAmount = rewardInfo?.rewardedDollar ?: 0f
                amount?.text =
                    resources.getString(R.string.dc, "$", TextFormats.formatWithPattern(rewardAmount))
                val logParams = hashMapOf<String, Any>()
                logParams["action"] = "show"
                logParams["item"] =
                    if (TextUtils.equals(
                            CashGiftTaskType.CASH_TASK_TYPE_DAILY.names,
                            rewardInfo?.taskName
                        )
                    ) "daily_rewards" else "use_energy"
                AppLogger.instance.logWithExtras("cash_rewards_popup", logParams)
            }
        }
    }

    override fun initListeners() {
        val claim = findViewById<TextView>(R.id.tv_cash_git_claim)
        claim?.setOnClickListener(
            ClaimClickListener(
                this
            )
        )
    }

    private fun showYesterdaySteps(record: StepData?) {
        val steps = findViewById<TextView>(R.id.tv_cash_yesterday_steps)
        steps?.text = resources.getString(
            R.string.dj,
            TextFormats.formatInteger(record!!.step)
        )
    }

    private fun loadTodayRecord() {
        var data: StepData? = null
        var disposable: Disposable? = null
        disposable = Observable.create(ObservableOnSubscribe<Boolean> {
            val date: String = DateUtils3.getTodayDate()
            val sumary: List<StepData>? = StepRecordDao.queryByDate(date)
            if (sumary.isNullOrEmpty()) {
                val d = StepData()
                d.activeTime = 0L
                d.step = 0
                d.today = date
                d.targetSteps = StepCoreHandler.getInstance().targetSteps
                data = d
            } else {
                data = sumary[0]
            }
            it.onNext(true)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                showYesterdaySteps(data)
                removeDisposable(disposable)
            })
        addDisposable(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposables != null) {
            disposables!!.dispose()
        }
        disposables = null
    }

    private fun addDisposable(d: Disposable?) {
        if (d == null) {
            return
        }
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.add(d)
        }
    }

    private fun removeDisposable(d: Disposable?) {
        if (d == null) {
            return
        }
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.remove(d)
        }
    }

    companion object CashGiftDialogLauncher {
        fun start(context: Activity?, cashGiftRewardInfo: CashGiftRewardInfo?, string: String?) {
            if (context != null) {
                val i = Intent(context, CashGiftDialogActivity::class.java)
                if (cashGiftRewardInfo != null) {
                    i.putExtra("CASH_REWARDS_INFO", cashGiftRewardInfo)
                }
                i.putExtra("SOURCE_FROM", string)
                ActivityCompat.startActivity(context, i, null)
            }
        }
    }
}
