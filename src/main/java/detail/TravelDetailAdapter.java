/*
 * Shows a TravelEntity's content blocks in a RecyclerView. Each block's type string picks its row
 * layout, and its ct value fills the row. getItemViewType maps the type to one of three view
 * types, and onCreateViewHolder inflates the matching layout. onBindViewHolder then either loads
 * ct as an image through Glide or sets it as the text.
 */
package detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.kld.R;
import com.base.scenic.activity.more.entitys.TravelBean;
import com.base.scenic.activity.more.entitys.TravelEntity;
import com.bumptech.glide.Glide;

import java.util.List;

import recycler.BaseViewHolder;

/** The blocks of one travel article: pictures (type "1"), headings (type "2") and paragraphs. */
public class TravelDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMG = 1;
    private static final int TYPE_TITLE = 2;

    private final List<TravelBean> items;

    public TravelDetailAdapter(TravelEntity entity) {
        this.items = entity.getContent();
    }

    @Override
    public int getItemViewType(int position) {
        String type = items.get(position).getType();
        if ("1".equals(type)) {
            return TYPE_IMG;
        }
        // Any type other than "1" or "2", null included, falls back to TYPE_TEXT, because equals
        // is called on the literal.
        return "2".equals(type) ? TYPE_TITLE : TYPE_TEXT;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_IMG ? R.layout.article_item_img
                : viewType == TYPE_TITLE ? R.layout.article_item_title : R.layout.article_item_text;
        // Each row layout's root must itself be the ImageView or TextView, because
        // onBindViewHolder casts itemView directly.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        String ct = items.get(position).getCt();
        if (holder.getItemViewType() == TYPE_IMG) {
            // error swaps in the placeholder drawable when ct fails to load.
            Glide.with(holder.itemView).load(ct).error(R.drawable.ic_base_error).into((ImageView) holder.itemView);
        } else {
            ((TextView) holder.itemView).setText(ct);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
