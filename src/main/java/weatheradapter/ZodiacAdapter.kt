/*
 * Shows zodiac images from drawable resource IDs in a RecyclerView, labels each one by position
 * with a fixed sign name, and reports a tapped label to an optional listener.
 */
package weatheradapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.p.a_b.common.databinding.ItemCalendarDetailsLayoutBinding

class ZodiacAdapter(private val dataList: ArrayList<Int>) :
    RecyclerView.Adapter<ZodiacAdapter.ZodiacViewHolder>() {
    /**
     * Stays null until setListener is called, so taps before then do nothing.
     */
    private var listener: OnZodiacSelectedListener? = null

    override fun onBindViewHolder(holder: ZodiacViewHolder, position: Int) {

        holder.binding.xingzuoImg.setImageResource(dataList[position])
        // The label is read when the image is tapped, not when it is bound, so it reflects the
        // text set by the when block below.
        holder.binding.xingzuoImg.setOnClickListener {
            listener?.onSelected(holder.binding.xingzuoTxt.text.toString())
        }

        // The order of images in dataList must match these twelve positions; for position 12 or
        // more no label is set, so the TextView keeps its earlier text.
        when (position) {
            0 -> {
                holder.binding.xingzuoTxt.text = "射手"
            }

            1 -> {
                holder.binding.xingzuoTxt.text = "摩羯"
            }

            2 -> {
                holder.binding.xingzuoTxt.text = "天秤"
            }

            3 -> {
                holder.binding.xingzuoTxt.text = "巨蟹"
            }

            4 -> {
                holder.binding.xingzuoTxt.text = "天蝎"
            }

            5 -> {
                holder.binding.xingzuoTxt.text = "狮子"
            }

            6 -> {
                holder.binding.xingzuoTxt.text = "处女"
            }

            7 -> {
                holder.binding.xingzuoTxt.text = "双子"
            }

            8 -> {
                holder.binding.xingzuoTxt.text = "金牛"
            }

            9 -> {
                holder.binding.xingzuoTxt.text = "水瓶"
            }

            10 -> {
                holder.binding.xingzuoTxt.text = "双鱼"
            }

            11 -> {
                holder.binding.xingzuoTxt.text = "白羊"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZodiacViewHolder {
        // Because the parent is null, the root's XML layout params are ignored when inflating.
        val binding = ItemCalendarDetailsLayoutBinding.inflate(
            LayoutInflater.from(parent.context), null, false
        )
        return ZodiacViewHolder(binding)
    }

    /**
     * Replaces any previous listener, so only one is kept.
     */
    fun setListener(xinzuolstener: OnZodiacSelectedListener) {
        this.listener = xinzuolstener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ZodiacViewHolder(val binding: ItemCalendarDetailsLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    interface OnZodiacSelectedListener {
        fun onSelected(zodiac: String)
    }
}
