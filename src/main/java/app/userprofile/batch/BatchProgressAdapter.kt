/*
 * Shows a list of batch rows, each with a name, a progress bar and an enabled switch, and the
 * progress bar is hidden unless the adapter was built with showProgress. The adapter copies given
 * items into its own list and rebinds every row on each setItems call. The view holder sends row
 * taps and switch flips to the adapter's single ProgressListener. Each bind reads the callback
 * current at that moment, so setting it later only affects rows bound afterwards.
 */
package app.userprofile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.iron.mhyjp.R

class BatchProgressAdapter(val showProgress: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    @JvmField
    var items = ArrayList<BatchProgressModel>(0)
    @JvmField
    var callback: ProgressListener? = null

    override fun getItemCount(): Int = items.size

    /**
     * The caller's list is copied into the adapter's own list, not shared, and
     * notifyDataSetChanged redraws all rows.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, callback)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BatchProgressViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_user_profile_batch_item,
                    parent,
                    false
            ),showProgress
    )

    fun setCallback(callback: ProgressListener) {
        this.callback = callback
    }

    interface ProgressListener{
        fun onItemClicked(id: Int, name: String, position: Int, tag: String)
        fun onStatusChanged(enabled: Boolean, status: String)
    }
}

class BatchProgressViewHolder(view: View, showProgress: Boolean) : RecyclerView.ViewHolder(view) {
    private val name = view.findViewById<TextView>(R.id.tv_name)!!
    private val progress = view.findViewById<ProgressBar>(R.id.pb_progress)!!
    private val status = view.findViewById<Switch>(R.id.sw_status)!!

    init {
        // Visibility is set once per holder because showProgress is fixed for the adapter, and
        // bind never touches it.
        progress.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    fun bind(item: BatchProgressModel, callback: BatchProgressAdapter.ProgressListener?) {
        name.text = item.name
        progress.progress = item.progress
        // Removing the old listener first keeps a recycled holder from reporting the new item's
        // checked state as a user change through the previous item's listener.
        status.setOnCheckedChangeListener(null)
        status.isChecked = item.enabled
        status.setOnCheckedChangeListener { _, enabled -> callback?.onStatusChanged(enabled, item.status) }
        // The position is read at click time, so it follows moves, and it is NO_POSITION (-1) if
        // the row is gone.
        itemView.setOnClickListener { callback?.onItemClicked(item.id, item.name, bindingAdapterPosition, item.tag) }
    }
}
