package adapters;

import android.content.Context;

import com.base.kld.R;
import com.base.scenic.activity.more.entitys.VideoEntity;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/** The travel videos, one row each showing the video's name. */
public class VideoListAdapter extends BaseRecyclerAdapter<VideoEntity> {

    public VideoListAdapter(Context context, List<VideoEntity> videos, int layoutId) {
        super(context, videos, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int pos) {
        holder.setText(R.id.tv_title, mDatas.get(pos).getName());
    }
}
