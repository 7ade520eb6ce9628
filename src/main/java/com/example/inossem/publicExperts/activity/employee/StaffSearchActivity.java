/*
 * Filters a list of people passed in through the launching Intent by a substring of their name as
 * the user types, and shows the matches in a RecyclerView. initData fills recyList and notifies
 * the adapter that initView creates, so initView must run first. Each edit posts a delayed message
 * to a main-thread Handler, and only the last edit within 700 ms reaches search, which rebuilds
 * recyList from originalData. recyList is the adapter's backing list, so it is cleared and
 * refilled in place rather than replaced.
 */
package com.example.inossem.publicExperts.activity.employee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseNoTitleActivity;
import com.example.inossem.publicExperts.bean.employee.DepartmentOrStaffResult;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StaffSearchActivity extends BaseNoTitleActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Backed by recyList itself, so each change to recyList needs a notify call before the rows
     * redraw.
     */
    private BaseQuickAdapter<DepartmentOrStaffResult.DataBean.PeopleListBean, BaseViewHolder> adapter;
    private Handler handler;
    /**
     * Rows now on screen, shared by the adapter, the item click listener (indexed by position) and
     * search.
     */
    private List<DepartmentOrStaffResult.DataBean.PeopleListBean> recyList = new ArrayList<>();
    /**
     * Full unfiltered list read from the "data" extra; search filters from this, not from
     * recyList, so deleting characters widens the result again.
     */
    private List<DepartmentOrStaffResult.DataBean.PeopleListBean> originalData;

    @Override
    public int initLayout() {
        return R.layout.activity_staff_search;
    }

    @Override
    public void initView() {
        // The same head image is shown while an avatar loads and when its load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.personal_head)
                .error(R.drawable.personal_head);
        adapter = new BaseQuickAdapter<DepartmentOrStaffResult.DataBean.PeopleListBean, BaseViewHolder>(R.layout.item_employee, recyList) {
            @Override
            protected void convert(BaseViewHolder helper, DepartmentOrStaffResult.DataBean.PeopleListBean item) {
                CircleImageView civ = helper.getView(R.id.circle_iv);
                Glide.with(StaffSearchActivity.this.getContext())
                        .load(item.getHeadImgUrl())
                        .apply(options)
                        .into(civ);
                // Concatenating with "" yields a String even for a null name, which then shows as
                // "null".
                helper.setText(R.id.tv_staff_name, item.getName() + "");
                helper.setText(R.id.tv_department, item.getDept() + "/" + getStr(item.getPosition()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), StaffCardActivity.class);
                // position indexes the filtered recyList, so the id sent under "id" is that of the
                // row actually tapped, as a string.
                intent.putExtra("id", recyList.get(position).getId() + "");
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Bound to the main looper so search, which touches views and the adapter, runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String search = msg.getData().getString("search");
                search(search);
            }
        };
        etSearch.addTextChangedListener(new TextWatcher() {
            //搜索操作
            //当输入框内容发生改变的时候，发消息给handler
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dropping pending messages first debounces input: typing "a" then "b" within 700
                // ms searches only "ab", never "a".
                handler.removeCallbacksAndMessages(null);
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString("search", s == null ? "" : s.toString());
                msg.setData(bundle);
                handler.sendMessageDelayed(msg, 700);
            }
        });
    }

    /**
     * Case-sensitive substring match on the name; an empty str matches everyone, so clearing the
     * field restores the full list.
     */
    private void search(String str) {
        List<DepartmentOrStaffResult.DataBean.PeopleListBean> tempList = new ArrayList<>();
        int size = originalData.size();
        for (int i = 0; i < size; i++) {
            if (originalData.get(i).getName().contains(str)) {
                tempList.add(originalData.get(i));
            }
        }
        // With no match the empty state is shown, and the list is still cleared so old rows do not
        // stay behind it.
        if (tempList.size() == 0) {
            multipleStatusView.showEmpty();
            recyList.clear();
            recyList.addAll(tempList);
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showContent();
            recyList.clear();
            recyList.addAll(tempList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // Unchecked cast of the serializable list the caller put under "data".
        originalData = (List<DepartmentOrStaffResult.DataBean.PeopleListBean>) getIntent().getSerializableExtra("data");
        recyList.clear();
        recyList.addAll(originalData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initClick() {

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // With text present, a tap only clears it, which also triggers a search restoring
        // everyone; a second tap on the empty field hides the keyboard and closes the screen.
        if (etSearch.getText() == null || TextUtils.isEmpty(etSearch.getText().toString())) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            finish();
        } else {
            etSearch.setText("");
        }
    }
}
