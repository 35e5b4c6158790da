/*
 * Lists the installed apps that can handle a mailto: link and sends a feedback email through one
 * of them. Construction queries the package manager once, keeps one entry per package, and builds
 * a four-column grid dialog of those apps. open() then picks a path by count: a toast when no app
 * matches, a direct send when exactly one does, otherwise the dialog, where a tap sends and
 * dismisses. sendFeedback builds the message from the subject, additional info and cached version
 * fields, so the setters must be called before a send to take effect.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pro.health.steptracker.pedometer.free.R

class EmailChooser(private val context: Context, private val email: String) {
    
    /**
     * Optional text placed at the top of the mail body; sendFeedback turns null into an empty
     * string before using it.
     */
    private var additionalInfo: String? = null
    /**
     * Assigned in buildChooser from init, so open and the adapter can read it any time after
     * construction.
     */
    private lateinit var applicationInfos: MutableList<ApplicationInfo>
    /**
     * "Feedback" is also a marker: while the subject still equals it, sendFeedback prefixes the
     * app label once, e.g. label "Steps" gives "Steps Feedback", which no longer matches.
     */
    private var subject = "Feedback"
    private var dialog: AppChooserDialog? = null
    /**
     * Read from this app's package info on the first send and kept after that; it stays null if
     * that lookup fails.
     */
    private var versionName: String? = null

    
    companion object {

    }
    
    /**
     * Runs after the property initializers, so the list and dialog exist before a caller can reach
     * open.
     */
    init {
        buildChooser()
    }
    
    private fun buildChooser() {
        // Apps that can handle a mailto: intent
        val uri = Uri.parse("mailto:")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        val resolveInfos = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // There is one entry per app, even when the app has several matching activities.
        applicationInfos = ArrayList<ApplicationInfo>().apply {
            resolveInfos.forEach {
                // A linear scan keeps the first match per package, e.g. activities from packages
                // A, A, B give [A, B].
                if (none { info -> info.packageName == it.activityInfo.applicationInfo.packageName }) {
                    add(it.activityInfo.applicationInfo)
                }
            }
        }
        
        val view = LayoutInflater.from(context).inflate(R.layout.c5, null, false) as LinearLayout
        val recyclerView = view.findViewById<RecyclerView>(R.id.qs)!!
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = AppAdapter(context, applicationInfos)
        
        dialog = AppChooserDialog(context).apply {
            setContentView(view)
        }
    }
    
    fun setSubject(subject: String) {
        this.subject = subject
    }
    
    fun setAdditionalInfo(additionalInfo: String) {
        this.additionalInfo = additionalInfo
    }
    
    private fun sendFeedback(context: Context, packageName: String, email: String) {
        try {
            // Looks up this app's own package, not the chosen mail app's, for the version name and
            // label.
            context.packageManager.getPackageInfo(context.packageName, 0)?.let {
                if (TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(it.versionName)) {
                    versionName = it.versionName
                }
                if ("Feedback" == subject) {
                    // If the label resource can't be loaded, the Resources.NotFoundException
                    // handler below catches it and the subject stays unchanged.
                    val label = context.getString(it.applicationInfo!!.labelRes)
                    if (!TextUtils.isEmpty(label)) {
                        subject = String.format("%s %s", label, "Feedback")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        
        if (TextUtils.isEmpty(additionalInfo)) {
            additionalInfo = ""
        }
        
        // Device and app details are appended below the additional info
        val sb = StringBuilder()
        // The twelve line breaks leave blank space between the additional info and the device
        // details.
        sb.append(additionalInfo).append("\n\n\n\n\n\n\n\n\n\n\n\n")
        sb.append("Step Younger+: ").append(AppContext3.appVersion()).append("\n")
        sb.append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append(" ").append(Build.VERSION.RELEASE).append("\n")
        sb.append("Version: ").append(versionName)
        
        // setPackage sends the intent straight to the chosen app, so no system chooser appears.
        val emailIntent = Intent(Intent.ACTION_SEND, Uri.parse("mailto:$email"))
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, sb.toString())
        // Needed because the given context may not be an Activity.
        emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        emailIntent.setPackage(packageName)
        
        try {
            // A failure here is only logged, so the user sees nothing happen.
            context.startActivity(emailIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun open() {
        // With no mail app, a toast shows a string resource followed by the address instead.
        if (applicationInfos.size == 0) {
            Toast.makeText(context, context.getString(R.string.j5) + " " + email, Toast.LENGTH_LONG).show()
            return
        }
        
        if (applicationInfos.size == 1) {
            val packageName = applicationInfos[0].packageName
            sendFeedback(context, packageName, email)
            return
        }
        
        // Several mail apps: let the user pick one, or use the first if the dialog can't be shown
        try {
            // If showing the dialog throws, the first app in query order is used instead.
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
            val packageName = applicationInfos[0].packageName
            sendFeedback(context, packageName, email)
        }
    }
    
    /**
     * Inner so that a tapped item can call the outer sendFeedback and dismiss the outer dialog.
     */
    private inner class AppAdapter(
        private val context: Context,
        private val applicationInfos: List<ApplicationInfo>
    ) : RecyclerView.Adapter<AppViewHolder>() {
        
        private val packageManager: PackageManager = context.packageManager
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.d8, parent, false)
            return AppViewHolder(view)
        }
        
        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            holder.icon.setImageDrawable(applicationInfos[position].loadIcon(packageManager))
            holder.label.text = applicationInfos[position].loadLabel(packageManager)
            holder.rootView.setOnClickListener {
                // Reads the holder's position at click time instead of the position captured
                // during binding.
                val packageName = applicationInfos[holder.adapterPosition].packageName
                sendFeedback(context, packageName, email)
                dialog?.dismiss()
            }
        }
        
        override fun getItemCount(): Int = applicationInfos.size
        

    }
    
    private class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: View = itemView
        val icon: ImageView = itemView.findViewById<ImageView>(androidx.media.R.id.icon)!!
        val label: TextView = itemView.findViewById<TextView>(R.id.bq)!!
    }
}
