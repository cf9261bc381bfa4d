/*
 * Lists hot cities as RecyclerView rows labelled by district and passes the tapped Citys to
 * onChecked.
 */
package weatheradapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.p.a_b.base_bean.bean.Citys
import com.p.a_b.common.databinding.HotCityItemBinding

class HotCityAdapter(
    private val mList: ArrayList<Citys>,
    private val onChecked: (Citys) -> Unit
) : RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder>() {

    class HotCityViewHolder(val binding: HotCityItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotCityViewHolder {
        /**
         * Inflates with the parent's context, so no separate Context is held; attachToRoot stays
         * false because RecyclerView adds the view.
         */
        val binding = HotCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotCityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HotCityViewHolder, position: Int) {
        // Reads mList by position at bind time; after changing the list, notify the adapter so
        // that positions stay in step.
        val city = mList[position]
        holder.binding.tvCityName.text = city.district
        holder.itemView.setOnClickListener {
            onChecked(city)
        }
    }

    override fun getItemCount() = mList.size
}
