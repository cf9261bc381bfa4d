/*
 * Shows search-result cities in a RecyclerView, one row per Citys entry labelled with its
 * district, and reports a tapped city through onCityChecked.
 */
package weatheradapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.p.a_b.base_bean.bean.Citys
import com.p.a_b.common.databinding.ListitemSearchingBinding

class CitySearchAdapter(
    private val mContext: Context,
    private val data: List<Citys>,
    private val onCityChecked: (Citys) -> Unit
) : RecyclerView.Adapter<CitySearchAdapter.CitySearchViewHolder>() {

    class CitySearchViewHolder(val binding: ListitemSearchingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CitySearchViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        val binding = ListitemSearchingBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return CitySearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CitySearchViewHolder, position: Int) {
        val city = data[position]
        holder.binding.tvCity.text = city.district
        // Each bind replaces the listener, so a recycled row reports the city it currently shows.
        holder.itemView.setOnClickListener {
            onCityChecked(city)
        }
    }

    override fun getItemCount() = data.size
}
