/*
 * Shows a titled screen with a vertical list of rows built from item_join_company and two buttons,
 * btn_join_new and logout. initLayout supplies the layout. initView sets up the title bar, where
 * the back icon finishes the activity, and fills the list through a BaseQuickAdapter.
 * JoinCompanyActivity_ViewBinding fills the @BindView fields and sends taps on both buttons to
 * onViewClicked.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class JoinCompanyActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_join_new)
    Button btnJoinNew;
    @BindView(R.id.logout)
    Button logout;

    /**
     * Created in initView, so it is null until initView has run.
     */
    private BaseQuickAdapter<Object,BaseViewHolder> adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_join_company;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(view -> finish());
        setTitleText(getResources().getString(R.string.company_department),R.color.black);

        // The list holds four entries, so the RecyclerView shows four rows; convert never reads
        // the item value, so every row looks the same.
        List<Object> data = new ArrayList<>();

        data.add("");
        data.add("");
        data.add("");
        data.add("");

        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_join_company,data) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Registering btn_go_in as a child click view makes taps on that button reach the
                // OnItemChildClickListener with the row's adapter position.
                helper.addOnClickListener(R.id.btn_go_in);
            }
        };

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // A RecyclerView lays out no rows until it has a layout manager, so this is set before the
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {

    }

    /**
     * The binding class routes clicks from both buttons here, and the switch on the view ID tells
     * them apart.
     */
    @OnClick({R.id.btn_join_new, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join_new:
                break;
            case R.id.logout:
                break;
        }
    }

}
