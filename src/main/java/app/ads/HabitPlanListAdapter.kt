/*
 * Shows habit plans in a RecyclerView as fixed-aspect cards, two to a row. Each card is filled
 * from a HabitPlan, and taps on its action text go to one registered listener. Both the list and
 * the listener can be swapped at any time. A null list yields zero rows, and because the listener
 * is read at tap time, clearing it makes existing cards ignore taps.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import pro.health.steptracker.pedometer.free.R

class HabitPlanListAdapter(private val context: Context, private var items: List<HabitPlan>?) :
    RecyclerView.Adapter<HabitPlanListAdapter.HabitViewHolder>() {

    private var listener: OnItemClickListener? = null

    /**
     * Only replaces the reference and does not notify the adapter, so the caller must trigger a
     * refresh for rows to change.
     */
    fun setItems(items: List<HabitPlan>?) {
        this.items = items
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: HabitViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): HabitViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.dd, parent, false)
        return HabitViewHolder(view)
    }

    /**
     * Each card is half of the screen width left after 40dp of margins, and its height is 23/16 of
     * that width. On a 1080 px screen at 2.75 density, (1080 - 110) / 2 = 485 wide and 485 * 23 /
     * 16 = 697 tall in integer math. Only the healthy-lifestyle plan sets the background, title
     * and body text.
     */
    private fun bindItem(holder: HabitViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            val layoutParams = holder.mRoot.layoutParams
            layoutParams.width = (DisplayUtils.getScreenSize(context).x - DensityUtils.dpToPxRounded(40f, context)) / 2
            layoutParams.height =
                layoutParams.width * 23 / 16

            holder.mJoinedText.text = context.getString(
                R.string.l3, TextFormats.formatInteger(it.joinedPeople)
            )
            if (it.habitPlanName == HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE.names) {
                Glide.with(context).load(R.drawable.oc).into(holder.mPlanBackground)
                holder.mTitleText.text = context.getString(R.string.kx)
                holder.mContentText.text = context.getString(R.string.ky)
            }

            // The listener is looked up when the tap happens, not when the row is bound, so a
            // later setListener or clearListener affects rows already on screen.
            holder.mOperateText.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    listener?.onItemClick(item)
                }
            })
        }
    }

    /**
     * Returns null for a null list or an out-of-range position, and bindItem then leaves the row
     * untouched.
     */
    private fun getItem(position: Int): HabitPlan? {
        val items = this.items
        if (items != null && position >= 0 && position < items.size) {
            return items[position]
        }
        return null
    }

    interface OnItemClickListener {
        fun onItemClick(plan: HabitPlan)
    }

    /**
     * Each lookup is forced non-null, so a layout missing any of these ids throws when the holder
     * is created.
     */
    class HabitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRoot: View = itemView.findViewById(R.id.re)!!
        val mPlanBackground: ImageView = itemView.findViewById(R.id.lo)!!
        val mTitleText: TextView = itemView.findViewById(R.id.a04)!!
        val mContentText: TextView = itemView.findViewById(R.id.a02)!!
        val mJoinedText: TextView = itemView.findViewById(R.id.a03)!!
        val mOperateText: TextView = itemView.findViewById(R.id.a05)!!
    }
}
