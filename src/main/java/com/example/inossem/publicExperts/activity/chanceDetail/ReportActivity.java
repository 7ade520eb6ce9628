/*
 * Lists report reasons taken from a string array, with the first one preselected. Tapping a reason
 * makes it the only chosen item, refreshes the list and opens ReportDetailActivity with the job's
 * chance id and the tapped position as the reason id. ReportListener is the callback the adapter
 * uses to report taps.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.adapter.chanceDetail.ReportListAdapter;
import com.example.inossem.publicExperts.bean.chanceDetail.ReportChooseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报岗位页面
 */
public class ReportActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "chance_id" extra and passed on to the detail page unchanged.
     */
    private String chanceId;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.report), R.color.black);
    }

    @Override
    public void initData() {
        chanceId = getIntent().getStringExtra("chance_id");
        String[] array = getResources().getStringArray(R.array.array_reasons_for_reporting);
        ReportChooseBean bean;
        List<ReportChooseBean> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            bean = new ReportChooseBean();
            bean.setContent(array[i]);
            // Preselecting index 0 means exactly one reason is marked before any tap.
            if (i == 0) {
                bean.setChoose(true);
            } else {
                bean.setChoose(false);
            }
            list.add(bean);
        }

        ReportListAdapter adapter = new ReportListAdapter(ReportActivity.this, list);
        adapter.setOnItemClickListener(new ReportListener() {
            @Override
            public void onItemClick(int position, String content) {
                // Clearing every other entry keeps a single selection no matter what was chosen
                // before.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setChoose(true);
                    } else {
                        list.get(i).setChoose(false);
                    }
                }
                adapter.notifyAdapter(list);
                Intent intent = new Intent(ReportActivity.this, ReportDetailActivity.class);
                intent.putExtra("chance_id", chanceId);
                // The reason id is the zero-based position as text, so tapping the third reason
                // sends "2"; reordering the string array changes which ids are sent.
                intent.putExtra("reason_id", position + "");
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initClick() {
        setOnLeftImageClickListener(view -> finish());
    }

    @Override
    public int initLayout() {
        return R.layout.activity_report;
    }

    public interface ReportListener {
        void onItemClick(int position, String content);
    }

}
