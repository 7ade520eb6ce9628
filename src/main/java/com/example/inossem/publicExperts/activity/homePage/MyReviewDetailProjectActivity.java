/*
 * Shows a project's review detail: the labels for keys 2 to 5 come from resources, and a vertical
 * reviewer list is drawn from mList by an inline adapter that styles each row as one step on a
 * connecting line. getData refills mList with four empty entries and refreshes the list, and each
 * row's name, state and time are set to empty text. Agree and reject both open ApproveActivity for
 * a result, and a RESULT_OK return closes this screen.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyReviewDetailProjectActivity extends BaseTitleActivity {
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
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.recyclerView_reviewers)
    RecyclerView recyclerViewReviewers;

    /**
     * The adapter is built on this same list, so getData changes it in place and notifies rather
     * than replacing it.
     */
    List<String> mList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_ireview_detail_project;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.project_detail), R.color.black);
        recyclerViewReviewers.setHasFixedSize(true);
        tvKey2.setText(R.string.project_manager);
        tvKey3.setText(R.string.project_period);
        tvKey4.setText(R.string.work_time_code);
        tvKey5.setText(R.string.fee_code);
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_approval_istart, mList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                View lineTop = helper.getView(R.id.line_top);
                View lineBtm = helper.getView(R.id.line_btm);
                // Traced with four rows: row 0 hides its top connector, row 3 hides its bottom
                // one, and rows 1 and 2 show both, so the lines join between neighbours. Row 0 is
                // tested first, so a single row hides only its top line.
                if (helper.getAdapterPosition() == 0) {
                    lineTop.setVisibility(View.INVISIBLE);
                    lineBtm.setVisibility(View.VISIBLE);
                } else if (helper.getAdapterPosition() == mList.size() - 1) {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBtm.setVisibility(View.INVISIBLE);
                } else {
                    lineTop.setVisibility(View.VISIBLE);
                    lineBtm.setVisibility(View.VISIBLE);
                }
                CircleImageView circleImageView = helper.getView(R.id.circle_iv);
                helper.setText(R.id.tv_name, "");
                helper.setText(R.id.tv_state, "");
                helper.setText(R.id.tv_time, "");
            }
        };
        recyclerViewReviewers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewReviewers.setAdapter(adapter);
        // Must come after setAdapter because getData calls adapter.notifyDataSetChanged.
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {

    }

    private void getData() {
        // Clearing first keeps repeated calls from appending more rows.
        mList.clear();
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        adapter.notifyDataSetChanged();
    }

    /**
     * Passed to ApproveActivity with each request; onActivityResult does not compare it.
     */
    private int REQUESTCODE = 0x3f;

    @OnClick({R.id.btn_reject, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // The boolean argument is the only thing that differs between agree (true) and
                // reject (false).
                ApproveActivity.start(this, "", 0, true, REQUESTCODE);
                break;
            case R.id.btn_reject:
                ApproveActivity.start(this, "", 0, false, REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return closes this screen, whatever the request code; other results, such
        // as a cancel, leave it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
