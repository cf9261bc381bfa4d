/*
 * Detail screen for one travel entry. The entry comes from the "data" extra set by
 * TravelMoreActivity, its title goes into the title bar, and the whole entity goes to a
 * TravelDetailAdapter shown in a vertical list.
 */
package com.base.scenic.activity.more;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.kld.R;
import com.gyf.immersionbar.ImmersionBar;
import com.base.scenic.activity.more.entitys.TravelEntity;

import java.util.ArrayList;
import java.util.List;

import detail.TravelDetailAdapter;

public class TravelShowActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public TravelDetailAdapter adapter;
    public Bundle extras;
    public TravelEntity entity;
    public List<TravelEntity> entities = new ArrayList<>();
    public String text = "";

    public final void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.titleTv);
        recyclerView = findViewById(R.id.rv_article_show);

        backButton.setOnClickListener(v -> finish());
        // getExtras returns null when the intent carries none, so this screen needs to be started
        // with the "data" extra present.
        extras = getIntent().getExtras();
        // The cast requires the serialized value under "data" to be a TravelEntity.
        entity = (TravelEntity) extras.getSerializable("data");
        titleView.setText(entity.getTitle());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the single entity rather than a list, so the detail rows come from that
        // one entry.
        adapter = new TravelDetailAdapter(entity);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
        setContentView(R.layout.activity_article_show);
        initViews();
    }

}
