/*
 * Lists ExpSelection items as ExpDisplayItemView rows. Tapping a row's mock control opens a
 * single-choice dialog, and the chosen entry writes a group through AbTestManager and records its
 * label on the item before the whole list redraws. The list is replaced through setData.
 */
package app.ads

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import health.steptracker.pedometer.free.exp.view.ExpDisplayItemView

class DebugAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ExpSelection>? = null

    // Lets the user force a group of the clicked experiment
    private val clickListener: (ExpSelection?) -> Unit = { item ->
        if (item != null) {
            item.expBean?.let { exp ->
                val options = mutableListOf("未指定")
                exp.groups?.forEach { group ->
                    options.add(group.name ?: "空")
                }
                // Row 0 of the dialog is the unspecified entry, so group index g appears as row g
                // + 1. A stored group of -1 therefore checks the first row.
                val checkedItem = AbTestManager.instance.getGroup(exp.div) + 1

                val builder = AlertDialog.Builder(context)
                builder.setTitle(exp.name)
                builder.setSingleChoiceItems(
                    options.toTypedArray<CharSequence>(),
                    checkedItem,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            item.mockGroup = options[which]
                            // which - 1 turns the row back into a group index, so picking the
                            // first row passes -1 to setGroup. The item's mockGroup label is set
                            // whatever the check decides.
                            if (which - 1 < exp.groupCount) {
                                AbTestManager.instance.setGroup(exp.div, which - 1)
                            }
                            dialog.dismiss()
                            // Redraws every row so the new mockGroup label appears.
                            this@DebugAdapter.notifyDataSetChanged()
                        }
                    }
                )
                builder.show()
            }
        }
    }

    /**
     * Does not notify the adapter, so the new list only shows after a later notify or rebind.
     */
    fun setData(list: List<ExpSelection>?) {
        items = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ExpDisplayItemView(context)
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // All rows share the single listener instance.
        itemView.setMockClick(clickListener)
        return DebugViewHolder(itemView, itemView)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is ExpDisplayItemView) {
            // getOrNull gives null when items is null or the position is out of range, and
            // setDataBean receives that null.
            val item = items?.getOrNull(position)
            view.setDataBean(item)
        }
    }

    private class DebugViewHolder(
        private val view: ExpDisplayItemView,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}
