/*
 * Shows draw winners as plain text rows. setData replaces the list and redraws, and each row is a
 * bare TextView created in code with no layout file.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row of text per draw winner. */
class WinnerAdapter : RecyclerView.Adapter<WinnerAdapter.ViewHolder>() {

    private val dataList = ArrayList<String>()

    fun setData(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    /**
     * No layout params are set here, so the RecyclerView asks its layout manager for default ones.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = dataList[position]
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
