/*
 * Binds a list of daily forecasts to cards that show a day label, the month and day, a
 * description, wind, a temperature range and an icon. The first row is styled as the highlighted
 * entry, with white text and a tinted card.
 */
package weatheradapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.p.a_b.WeatherUtils
import com.p.a_b.common.databinding.ItemForecast7Binding
import com.p.a_b.http.WeatherBeanInfo
import com.p.a_b.weather.DayUtils

class Weather7DayAdapter(
    private val context: Context,
    private val datas: List<WeatherBeanInfo.Weather7D>
) : RecyclerView.Adapter<Weather7DayAdapter.Weather7DayViewHolder>() {

    class Weather7DayViewHolder(val binding: ItemForecast7Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Weather7DayViewHolder {
        val binding = ItemForecast7Binding.inflate(LayoutInflater.from(context), parent, false)
        return Weather7DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: Weather7DayViewHolder, position: Int) {
        val forecast = datas[position]
        holder.binding.apply {
            // DayUtils builds the label from both the row index and the forecast date.
            tvWeek.text = DayUtils.getDayLabel(position,forecast.fxDate)
            // Takes the month and day (MM-dd) of fxDate (yyyy-MM-dd); a shorter string throws
            // IndexOutOfBoundsException.
            tvDate.text = forecast.fxDate.slice(5 until 10)
            tvDayDesc.text = forecast.textDay
            tvWind.text = forecast.windDirDay
            // Appends 级 as the unit after the wind scale value.
            tvWindScale.text = forecast.windScaleDay+"级"
            // Builds a range string; for example, tempMax 30 and tempMin 22 give 30°C/22°C.
            val temp = forecast.tempMax+"°C/"+forecast.tempMin+"°C"
            maxMinTemp.text = temp
            // Only position 0 gets these colours; no branch here sets colours for other rows.
            if (position==0){
                tvWeek.setTextColor(Color.WHITE)
                tvDate.setTextColor(Color.WHITE)
                tvDayDesc.setTextColor(Color.WHITE)
                tvWind.setTextColor(Color.WHITE)
                tvWindScale.setTextColor(Color.WHITE)
                maxMinTemp.setTextColor(Color.WHITE)
                itemForecastCardLayout.setCardBackgroundColor(Color.parseColor("#CCCAFF"))
            }
            // WeatherUtils chooses the icon from the daytime description text.
            WeatherUtils.setWeatherIcon(forecast.textDay, ivDay)
        }
    }

    override fun getItemCount() = datas.size
}
