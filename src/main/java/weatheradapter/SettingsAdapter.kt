/*
 * Renders an array of setting titles as rows and reports a tapped row's index through onItemClick,
 * leaving the caller to map that index back to a setting.
 */
package weatheradapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.p.a_b.common.databinding.ListitemSettingBinding

class SettingsAdapter(
    private val context: Context,
    private var names: Array<String>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    class SettingsViewHolder(val binding: ListitemSettingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding = ListitemSettingBinding.inflate(LayoutInflater.from(context), parent, false)
        return SettingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val name = names[position]
        holder.binding.tvItemTitle.text = name
        // The listener sits on rlItem, not itemView, and passes the position captured at bind time
        // rather than the item itself.
        holder.binding.rlItem.setOnClickListener {
            onItemClick(position)
        }
    }

    override fun getItemCount() = names.size

}
