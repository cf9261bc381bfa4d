/*
 * Shows a vertical list of travel entries read from a bundled JSON file, where the "type" string
 * extra chooses the file and is also the screen title. onCreate sets the layout, finds the views,
 * wires the back button and only then calls initData, since initData writes to titleTv and
 * recyclerView. Inside initData the list must be loaded before setupRecycler, because the adapter
 * is given the list reference at construction. Tapping an item sends its TravelEntity to
 * TravelShowActivity under the "data" key.
 */
package com.base.scenic.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.kld.R;
import com.gyf.immersionbar.ImmersionBar;
import com.base.scenic.activity.more.adapter.CommonTravelAdapter;
import com.base.scenic.activity.more.entitys.TravelEntity;
import com.base.scenic.activity.more.utils.JsonParserUtils;
import decoration.SpaceItemDecoration;
import recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TravelMoreActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public String type;
    public ImageView iv_back;
    public List<TravelEntity> travelList;
    public CommonTravelAdapter adapter;
    public TextView titleTv;

    public void initData() {
        // 加载数据
        travelList = new ArrayList<>();

        // type is null if the extra is absent; it is then shown as the title and matches no branch
        // in loadByType.
        type = getIntent().getStringExtra("type");
        titleTv.setText(type);
        // Replaces the empty list created above when type matches; otherwise the list stays empty
        // and the screen shows no rows.
        loadByType(type);

        setupRecycler();
    }

    public final void loadByType(String type) {
        // The literal is the receiver of equals, so a null type falls through every branch without
        // throwing.
        if ("找攻略".equals(type)) {
            loadGuide();
        } else if ("美食".equals(type)) {
            loadFood();
        } else if ("摄影".equals(type)) {
            loadPhoto();
        }
    }

    /**
     * Assigns a new list rather than filling the existing one, so it must run before setupRecycler
     * hands travelList to the adapter.
     */
    public final void loadFood() {
        // 加载美食数据的逻辑
        travelList = JsonParserUtils.parseTravelList(this, "meishi.json");

    }

    public final void loadPhoto() {
        // 加载摄影数据的逻辑
        travelList = JsonParserUtils.parseTravelList(this, "sheying.json");
    }

    public final void loadGuide() {
        // 加载攻略数据的逻辑
        travelList = JsonParserUtils.parseTravelList(this, "gonglue.json");
    }

    public final void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.addItemDecoration(new SpaceItemDecoration(16));


        // type is passed through so the adapter can pick tag colours per category; DEFAULT mode
        // shows both tag and view count.
        adapter = new CommonTravelAdapter(this,type, travelList, R.layout.rec_item_travel, CommonTravelAdapter.DisplayType.DEFAULT);


        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TravelItemClickListener());
    }

    public class TravelItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<TravelEntity> {
        @Override
        public void onItemClick(View view, int viewType, TravelEntity data) {
            Intent intent = new Intent(TravelMoreActivity.this, TravelShowActivity.class);
            // The entity goes in as an extra, and TravelShowActivity reads it back with
            // getSerializable under the same key.
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The transparent status bar is set up before setContentView, so the layout is drawn
        // behind it.
        ImmersionBar.with(this).transparentStatusBar().init();
        setContentView(R.layout.activity_travel_more);



        recyclerView = findViewById(R.id.recycler);
        iv_back = findViewById(R.id.iv_back);
        titleTv = findViewById(R.id.titleTv);


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
     // Runs last because it uses titleTv and recyclerView, which are only set by the findViewById
     // calls above.
     initData();
    }
}
