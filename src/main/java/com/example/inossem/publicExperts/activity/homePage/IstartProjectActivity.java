/*
 * Project detail screen whose reviewer list draws a vertical timeline. initView sets the key
 * labels for rows 2–5, builds the reviewer adapter and then calls getData, which fills mList with
 * four empty strings, so four reviewer rows appear with blank name, state and time. initData and
 * initClick contain no code.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IstartProjectActivity extends BaseTitleActivity {

    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_key1)
    TextView tvKey1;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_key2)
    TextView tvKey2;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_key3)
    TextView tvKey3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_key4)
    TextView tvKey4;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.tv_key5)
    TextView tvKey5;
    @BindView(R.id.tv_value5)
    TextView tvValue5;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView_reviewers)
    RecyclerView recyclerViewReviewers;


    /**
     * Shared with the adapter by reference. getData changes it and then notifies the adapter, so
     * the adapter must exist first.
     */
    List<String> mList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_istart_project;
    }

    @Override
    public void initView() {

        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.project_detail), R.color.black);

        recyclerViewReviewers.setHasFixedSize(true);

        // Only keys 2–5 get labels here; key 1, the values, the title, the state and the
        // description are not set in this class.
        tvKey2.setText(R.string.project_manager);
        tvKey3.setText(R.string.project_period);
        tvKey4.setText(R.string.work_time_code);
        tvKey5.setText(R.string.fee_code);

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_approval_istart, mList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                View view_top = helper.getView(R.id.line_top);
                View view_btm = helper.getView(R.id.line_btm);

                // Hides the connector above the first row and the connector below the last row.
                // With four rows, row 0 hides its top line, row 3 hides its bottom line, and rows
                // 1 and 2 show both. INVISIBLE keeps the space so the rows stay aligned; a single
                // row takes the first branch and keeps its bottom line.
                if (helper.getAdapterPosition() == 0) {
                    view_top.setVisibility(View.INVISIBLE);
                    view_btm.setVisibility(View.VISIBLE);

                } else {
                    if (helper.getAdapterPosition() == mList.size() - 1) {
                        view_top.setVisibility(View.VISIBLE);
                        view_btm.setVisibility(View.INVISIBLE);
                    } else {
                        view_top.setVisibility(View.VISIBLE);
                        view_btm.setVisibility(View.VISIBLE);
                    }
                }

                CircleImageView imageView = helper.getView(R.id.circle_iv);

                // Each bind writes empty text, so reused rows show no earlier content.
                helper.setText(R.id.tv_name, "");
                helper.setText(R.id.tv_state, "");
                helper.setText(R.id.tv_time, "");
            }
        };

        recyclerViewReviewers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewReviewers.setAdapter(adapter);


        // Must follow the adapter assignment, because getData calls adapter.notifyDataSetChanged.
        getData();

    }

    @Override
    public void initData() {


    }

    @Override
    public void initClick() {

    }

    private void getData() {
        // Clearing first keeps the list at exactly four rows on repeated calls.
        mList.clear();

        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");

        adapter.notifyDataSetChanged();
    }
}
