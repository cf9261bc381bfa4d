/*
 * Shows ten fixed video entries in a vertical RecyclerView and opens a player screen for the one
 * tapped. onCreateView inflates the layout and calls initViews, which wires the back button,
 * refills the list through loadVideos, and attaches the adapter and its click listener.
 * VideoItemClickListener passes only the tapped entry's URL to VideoShowActivity under the extra
 * "videoUrl". The entries are built in code; nothing is fetched here.
 */
package app.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.kld.R;
import com.base.scenic.activity.more.VideoShowActivity;
import com.base.scenic.activity.more.entitys.VideoEntity;

import java.util.ArrayList;
import java.util.List;

import adapters.VideoListAdapter;
import recycler.BaseRecyclerAdapter.OnItemClickListener;
import decoration.SpaceItemDecoration;

public class VideoListFragment extends Fragment {
    public TextView titleView;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    /**
     * Backing list handed to VideoListAdapter; loadVideos fills it in order, entry 1 first.
     */
    public List<VideoEntity> list = new ArrayList<>();
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_wanzhuan_scenic, container, false);
        initViews(rootView);
        return rootView;
    }

    public final void initViews(View v) {

        backButton = v.findViewById(R.id.iv_back);
        titleView = v.findViewById(R.id.titleTv);
        recyclerView = v.findViewById(R.id.recycler);
        // The back button finishes the host activity rather than popping this fragment, so the
        // whole screen closes.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // loadVideos appends ten entries, so the retained list is cleared first.
        list.clear();
        loadVideos();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
         // Views are found first, the list is filled next, and only then is the adapter built, so
         // it is created with all ten entries present.
         adapter = new VideoListAdapter(getActivity(), list, R.layout.article_item_video);
        // The decoration goes on the freshly inflated RecyclerView, so a recreated view does not
        // pile up repeated spacing.
        recyclerView.addItemDecoration(new SpaceItemDecoration(16));
        recyclerView.setAdapter(adapter);
        // Set after the adapter is attached to the RecyclerView; taps are handled by
        // VideoItemClickListener.
        adapter.setOnItemClickListener(new VideoItemClickListener());
    }

    /**
     * Builds ten entries, each given a URL and a display name, and appends them without clearing,
     * so a caller that skips clearing gets duplicates.
     */
    public final void loadVideos(){
        VideoEntity videoEntity1=new VideoEntity();
        String url1="https://media.example/视频/旅行攻略视频/七天的西藏旅游攻略，舒适狂野你选哪个？.mp4";
        videoEntity1.setVideoUrl(url1);
        videoEntity1.setName("七天的西藏旅游攻略，舒适狂野你选哪个？.mp4");

        VideoEntity videoEntity2=new VideoEntity();
        String url2="https://media.example/视频/旅行攻略视频/三亚12个宝藏景点.mp4";
        videoEntity2.setVideoUrl(url2);
        videoEntity2.setName("三亚12个宝藏景点.mp4");

        VideoEntity videoEntity3=new VideoEntity();
        String url3="https://media.example/视频/旅行攻略视频/三亚ins风民宿Top10｜睡进天空之镜的日与夜.mp4";
        videoEntity3.setVideoUrl(url3);
        videoEntity3.setName("三亚ins风民宿Top10｜睡进天空之镜的日与夜.mp4");

        VideoEntity videoEntity4=new VideoEntity();
        String url4="https://media.example/视频/旅行攻略视频/唐山有什么好玩的地方？从南湖风光到河头老街的民俗文化体验!.mp4";
        videoEntity4.setVideoUrl(url4);
        videoEntity4.setName("唐山有什么好玩的地方？从南湖风光到河头老街的民俗文化体验！.mp4");

        VideoEntity videoEntity5=new VideoEntity();
        String url5="https://media.example/视频/旅行攻略视频/四明湖三大必游景点：秋日红杉、湖心岛与飞瀑清凉.mp4";
        videoEntity5.setVideoUrl(url5);
        videoEntity5.setName("四明湖三大必游景点：秋日红杉、湖心岛与飞瀑清凉.mp4");

        VideoEntity videoEntity6=new VideoEntity();
        String url6="https://media.example/视频/旅行攻略视频/崇礼旅游景点攻略！漫步冬奥胜地，感受自然与人文的双重魅力！.mp4";
        videoEntity6.setVideoUrl(url6);
        videoEntity6.setName("崇礼旅游景点攻略！漫步冬奥胜地，感受自然与人文的双重魅力！.mp4");

        VideoEntity videoEntity7=new VideoEntity();
        String url7="https://media.example/视频/旅行攻略视频/川西自驾游攻略，春赏金川梨花玩法，八天时间多次机会看贡嘎雪山.mp4";
        videoEntity7.setVideoUrl(url7);
        videoEntity7.setName("川西自驾游攻略，春赏金川梨花玩法，八天时间多次机会看贡嘎雪山.mp4");

        VideoEntity videoEntity8=new VideoEntity();
        String url8="https://media.example/视频/旅行攻略视频/旅游的旺季快到了，这份四天三晚保姆级攻略你需要吗？.mp4";
        videoEntity8.setVideoUrl(url8);
        videoEntity8.setName("旅游的旺季快到了，这份四天三晚保姆级攻略你需要吗？.mp4");

        VideoEntity videoEntity9=new VideoEntity();
        String url9="https://media.example/视频/旅行攻略视频/福建泉州三天两晚旅游攻略！一生要去一次的地方不虚此行.mp4";
        videoEntity9.setVideoUrl(url9);
        videoEntity9.setName("福建泉州三天两晚旅游攻略！一生要去一次的地方不虚此行.mp4");

        VideoEntity videoEntity10=new VideoEntity();
        String url10="https://media.example/视频/旅行攻略视频/阿勒泰这10处宝藏景点藏不住了，景致媲美仙境，个个惊艳时光.mp4";
        videoEntity10.setVideoUrl(url10);
        videoEntity10.setName("阿勒泰这10处宝藏景点藏不住了，景致媲美仙境，个个惊艳时光.mp4");

        // Entries are appended in numeric order, which fixes the list order from first to tenth.
        list.add(videoEntity1);
        list.add(videoEntity2);
        list.add(videoEntity3);
        list.add(videoEntity4);
        list.add(videoEntity5);
        list.add(videoEntity6);
        list.add(videoEntity7);
        list.add(videoEntity8);
        list.add(videoEntity9);
        list.add(videoEntity10);

    }

    /**
     * Inner rather than static so it can reach the fragment's getActivity and startActivity.
     */
    public class VideoItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View v, int position, Object entity) {

            // The cast expects the adapter to report VideoEntity items; any other object throws
            // ClassCastException, and position is not used.
            VideoEntity housData = (VideoEntity) entity;
            Intent intent=new Intent(getActivity(), VideoShowActivity.class);
            // Only the URL travels, under the key videoUrl; the entry's name is not passed.
            intent.putExtra("videoUrl",housData.getVideoUrl());
            startActivity(intent);
        }
    }


}
