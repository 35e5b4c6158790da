/*
 * Shows items as MissionConsumeTaskItemView rows in a RecyclerView and forwards row clicks to
 * clickListener. Each row is built with the category set at creation time, so category must be set
 * before rows are first created.
 */
package app.ads

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import health.steptracker.pedometer.free.taskenergy.view.widget.MissionConsumeTaskItemView

class TaskConsumeAdapter<T>(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T>? = null

    var clickListener: ((T) -> Unit)? = null
    var category: String? = null

    /**
     * Views keep this lambda, which reads clickListener at click time, so a listener assigned or
     * replaced later still receives clicks.
     */
    private var taskClickCallback: ((T) -> Unit)? = {
        clickListener?.invoke(it)
    }


    class TaskItemViewHolder(val taskView: MissionConsumeTaskItemView<*>) :
        RecyclerView.ViewHolder(taskView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int,
    ): RecyclerView.ViewHolder {
        val taskView = MissionConsumeTaskItemView<T>(context, category, null, 0)
        taskView.taskClickCallback = taskClickCallback
        val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        /**
         * Top and bottom margins use the pixel value dpToPx returns for 8.
         */
        val padding = AppVersion.INSTANCE.dpToPx(context,8f)
        params.setMargins(0,padding,0,padding)
        taskView.layoutParams=params
        return TaskItemViewHolder(taskView)
    }

    override fun getItemCount() = items?.size?:0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder.itemView is MissionConsumeTaskItemView<*>){
            val taskView = holder.itemView as MissionConsumeTaskItemView<T>
            // getOrNull binds null when items is null or shorter than position, instead of
            // throwing.
            val bean =items?.getOrNull(position)
            taskView.taskBean=bean
        }
    }

    /**
     * Existing views keep the old lambda, which then finds clickListener null and does nothing;
     * rows created afterwards get a null callback.
     */
    fun clearCallbacks(){
        taskClickCallback=null
        clickListener = null
    }
}
