/*
 * Binds TravelEntity rows for RecyclerView lists. Each bind sets the title, colours the tag by
 * category string, loads the first type-"1" content image with Glide, and writes a random view
 * count into the entity. DisplayType decides which of these parts are shown and whether image
 * loading uses placeholder and error drawables.
 */
package com.base.scenic.activity.more.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.kld.R;
import com.base.scenic.activity.more.entitys.TravelBean;
import com.base.scenic.activity.more.entitys.TravelEntity;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Random;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class CommonTravelAdapter extends BaseRecyclerAdapter<TravelEntity> {

    public final Context context;
    public final DisplayType displayType;



    /**
     * 显示类型枚举
     */
    public enum DisplayType {
        TYPE01, // 样式1：没有标签，没有浏览量
        TYPE02,

        DEFAULT // 有标签，有浏览量


    }
    /**
     * Category string from the caller; in DEFAULT mode it is dereferenced in bindViewHolder, so it
     * must not be null there.
     */
    public String type;




    /**
     * 构造函数
     *
     * @param context     上下文
     * @param type        标签类型
     * @param entities    数据
     * @param layoutId    条目布局
     * @param displayType 显示类型
     */
    public CommonTravelAdapter(Context context, String type, List<TravelEntity> entities, int layoutId,
                               DisplayType displayType) {
        super(context, entities, layoutId);
        this.type = type;
        this.context = context;
        this.displayType = displayType;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int pos) {
        TravelEntity data = mDatas.get(pos);
        holder.setText(R.id.tv_title, data.getTitle());

        // 处理标签（仅当类型为 DEFAULT 时显示标签）
        TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
        if (tvTag != null&&displayType==DisplayType.DEFAULT) {
           // Writes the adapter's category back into the entity, changing the shared list item,
           // not only the view.
           data.setType(type);
           if (type.equals("摄影"))
           {
               tvTag.setBackgroundColor(Color.parseColor("#FFD8F2FF"));
               tvTag.setTextColor(Color.parseColor("#FF75B9DB"));
           }else if (type.equals("美食"))
           {
               tvTag.setBackgroundColor(Color.parseColor("#FFFBDFFD"));
               tvTag.setTextColor(Color.parseColor("#FFC288C6"));
           }else{
               // Any category other than the two above, such as "找攻略", gets this third colour
               // pair.
               tvTag.setBackgroundColor(Color.parseColor("#FFFDF7DB"));
               tvTag.setTextColor(Color.parseColor("#FFCE9903"));
           }


        }

        // 加载图片
        ImageView imageview = holder.getImageView(R.id.iv_image);
        // null when the entity has no content list or no bean of type "1"; the image view is then
        // left as it is.
        String imageUrl = findImageUrl(data.getContent());
        if (imageUrl != null) {
            loadImage(imageUrl,imageview);
        }

        // 设置浏览量（仅当类型为 TYPE02 或 DEFAULT 时显示浏览量）
        Random random = new Random();
        // nextInt(9000) yields 0 to 8999, so the count is 1000 to 9999; for example 4321 + 1000 =
        // 5321. A new value is drawn on every bind, so a row shows a different number each time it
        // is rebound while scrolling.
        int randomIntInRange = random.nextInt(9000) + 1000;
        data.setSee(randomIntInRange);
        TextView tvSee = (TextView) holder.getView(R.id.tv_see);
        if (tvSee != null) {
            // TYPE01 has no case, so its view-count text is left as set in the layout.
            switch (displayType) {
                case TYPE02:
                    tvSee.setText(String.valueOf(data.getSee()));
                    break;
                case DEFAULT:
                    // 添加浏览量
                    tvSee.setText(data.getSee()+"人已浏览");
                    break;
            }
        }




    }



    /**
     * 在给定的数据集中查找指定类型的图片的 URL。
     *
     * @param data 数据集，包含多种类型的数据项
     * @return 如果找到了指定类型的图片，则返回其 URL；否则返回 null
     */
    public final String findImageUrl(List<TravelBean> data) {
        // 检查输入参数是否为 null
        if (data == null) {
            return null; // 如果数据集为 null，直接返回 null
        }

        // 定义要查找的目标类型
        String targetType = "1";

        // 遍历数据集中的每一个元素
        for (TravelBean item : data) {
            // 检查当前元素的类型是否与目标类型匹配
            if (targetType.equals(item.getType())) {
                // 如果匹配，立即返回该元素的 URL
                return item.getCt();
            }
        }

        // 如果遍历完所有元素都没有找到目标类型的图片，则返回 null
        return null;
    }

    /**
     * 加载图片
     *
     * @param url     图片 URL
     * @param ivImage 图片控件
     */
    public final void loadImage(String url, ImageView ivImage) {
        // Only TYPE01 sets placeholder and error drawables; TYPE02 and DEFAULT load the URL with
        // Glide's defaults.
        switch (displayType) {
            case TYPE01:
                // 使用 Glide 加载图片
                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.ic_base_error) // 占位图
                        .error(R.drawable.ic_base_error) // 错误图片
                        .into(ivImage);
                break;
            case TYPE02:
                // 使用 Glide 加载图片
                Glide.with(context)
                        .load(url)

                        .into(ivImage);
                break;
            case DEFAULT:
                // 使用 Glide 加载图片
                Glide.with(context)
                        .load(url)

                        .into(ivImage);
                break;
        }
    }


}
