package app.components

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.Gravity
import app.ads.Logger8

class KeepAliveActivity : Activity() {

    private var finishReceiver: BroadcastReceiver? = null

    override fun onCreate(bundle: Bundle?) {
        Log.i("yo_daemon", "RandomLife onCreate")
        super.onCreate(bundle)

        // Shrink the window to a single pixel in the top-left corner
        val window = window
        window.setGravity(Gravity.LEFT or Gravity.TOP)
        val params = window.attributes
        params.x = 0
        params.y = 0
        params.height = 1
        params.width = 1
        window.attributes = params

        finishReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finish()
            }
        }
        registerReceiver(finishReceiver, IntentFilter(finishAction))

        finishIfScreenOn()

        sendShowBroadcast(true)
    }

    override fun onResume() {
        Logger8.d("yo_daemon, onResume")
        super.onResume()
        finishIfScreenOn()
    }

    override fun onDestroy() {
        Log.i("yo_daemon", "RandomLife onDestroy")
        unregisterReceiver(finishReceiver)
        super.onDestroy()

        sendShowBroadcast(false)
    }
    
    private fun finishIfScreenOn() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (pm.isScreenOn) {
            finish()
        }
    }

    private fun sendShowBroadcast(show: Boolean) {
        val it = Intent("action_px_show").apply {
            putExtra("action", show)
        }
        sendBroadcast(it)
    }

    companion object KeepAliveLauncher {

        private var finishAction = "spore.single.px.finish"
        fun getFinishAction(): String = finishAction

        fun start(context: Context) {
            val intent = Intent(context, KeepAliveActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context.startActivity(intent)
        }

        fun sendFinishBroadcast(context: Context) {
            val it = Intent(getFinishAction())
            context.sendBroadcast(it)
        }
    }
}
