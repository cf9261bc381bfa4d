/*
 * Inflates one row layout for every item of a list and leaves filling the row to subclasses
 * through bindViewHolder. onCreateViewHolder wraps each row in a BaseViewHolder. onBindViewHolder
 * calls the subclass, then sets a click listener that passes the row's current position and item
 * to the listener set by setOnItemClickListener. mDatas is the list the caller passed in, so item
 * counts follow that list.
 */
package recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Adapter over a list that shows every item with one row layout; a tap reports the row's item. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    protected final List<T> mDatas;
    private final LayoutInflater inflater;
    private final int layoutId;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public abstract void bindViewHolder(BaseViewHolder holder, int pos);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so a row that moved since
            // binding reports its new position; NO_POSITION drops the tap.
            int pos = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, pos, mDatas.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
