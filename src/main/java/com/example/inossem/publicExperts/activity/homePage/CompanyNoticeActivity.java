/*
 * Lists company notices page by page, with pull-to-refresh and load-more, and marks each row as
 * read or unread. getData fetches one page of 20 for the current pageNo and either replaces or
 * extends mList, the one list shared by the adapter, the click handlers and setRead. Tapping a row
 * sends a mark-read request and, without waiting for the reply, opens the detail screen with that
 * row's item. The status view switches between content, empty and error, and its retry reloads
 * page 1.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.homePage.NoticeListResult;
import com.example.inossem.publicExperts.constant.Constant;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyNoticeActivity extends BaseTitleActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backed directly by mList, so each change to mList has to be followed by a notify call before
     * the rows on screen update.
     */
    private BaseQuickAdapter<NoticeListResult.DataBean.ItemListBean, BaseViewHolder> adapter;
    List<NoticeListResult.DataBean.ItemListBean> mList=new ArrayList<>();
    /**
     * 1-based number of the last page asked for; load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int pageNo=1;
    @Override
    public int initLayout() {
        return R.layout.activity_company_notice;
    }


    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> finish());
        setTitleText(getResources().getString(R.string.company_notice), R.color.black);
        // mMultipleStatusView is not declared in this class, so it is inherited; it has to be set
        // here before getData or the retry listener use it.
        mMultipleStatusView=(MultipleStatusView)findViewById(R.id.multiple_status_view);
        String str=getResources().getString(R.string.notice_content);
        adapter=new BaseQuickAdapter<NoticeListResult.DataBean.ItemListBean, BaseViewHolder>(R.layout.item_company_notice,mList) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListResult.DataBean.ItemListBean item) {
                helper.setText(R.id.tv_title,item.getTitle()==null?"":item.getTitle().trim());
                helper.setText(R.id.tv_time,item.getPublishTime()==null?"":item.getPublishTime());
                // The row text is the notice_content label followed by the trimmed content; null
                // content leaves just the label.
                String content=str+ (item.getContent()==null?"": item.getContent().trim());
                helper.setText(R.id.tv_content,content);
                // Only the string "1" counts as read; null or any other value shows the unread
                // label on orange.
                if("1".equals(item.getIsRead())){
                    helper.setText(R.id.tv_state,getResources().getString(R.string.hasRead));
                    helper.setBackgroundColor(R.id.tv_state,getResources().getColor(R.color.base_gray));//已读
                }else{
                    helper.setText(R.id.tv_state,getResources().getString(R.string.notRead));
                    helper.setBackgroundColor(R.id.tv_state,getResources().getColor(R.color.orange));//未读
                }


            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Clearing and notifying before the request empties the list on screen at once, instead of
        // after the reply arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            adapter.notifyDataSetChanged();
            pageNo=1;
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getData(false);
        });
    }

    @Override
    public void initData() {
        getData(true);
    }



    @Override
    public void initClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //设置该消息已读取
                    setRead(i);

                // The item is passed under the key "data", which CompanyNoticeDetailActivity reads
                // back as a Serializable.
                Intent intent=new Intent(CompanyNoticeActivity.this, CompanyNoticeDetailActivity.class);
                intent.putExtra("data", mList.get(i));
                startActivity(intent);
            }
        });
        mMultipleStatusView.setOnRetryClickListener(v -> {
            pageNo=1;
            getData(true);
        });
    }

    private void getData(boolean isRefresh) {
        NewHomeApiService apiService = RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class);
        apiService.getNoticeList(pageNo+"","20").enqueue(new InossemRetrofitCallback<NoticeListResult>(this) {
            @Override
            public void onSuccess(Response<NoticeListResult> response) {
                mMultipleStatusView.showContent();
                // A refresh, the first load or a retry replaces the list; a load-more appends the
                // new page to what is already shown.
                if(isRefresh){
                    mList.clear();
                }
                mList.addAll(response.body().getData().getItemList());
                if(mList.isEmpty()){
                    mMultipleStatusView.showEmpty();
                }else{
                    mMultipleStatusView.showContent();
                    // Paging ends once the collected rows match the server's total: with 45
                    // notices, pages of 20, 20 and 5 bring the size to 45 and load-more is
                    // switched off.
                    if (mList.size() == response.body().getData().getTotalCount()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    adapter.notifyDataSetChanged();
                }
                stopRefresh(true);
            }

            @Override
            public void onFail(String msg) {
                // Undoes the increment from the load-more listener, so the same page is asked for
                // next time: a failed request for page 3 leaves pageNo at 2, and the next
                // load-more asks for page 3 again.
                if (!isRefresh && pageNo > 1) {
                    pageNo--;
                }
                mMultipleStatusView.showError();
                stopRefresh(false);
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started the request;
     * isSuccess tells the layout whether the request worked.
     */
    private void stopRefresh(boolean isSuccess) {
        refreshLayout.finishRefresh(isSuccess);
        refreshLayout.finishLoadMore(isSuccess);
    }




    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * 设置已读
     */
    private void setRead(int pos) {
        // Network failures are ignored. The row only turns read when the reply's code equals
        // Constant.SUCCESS_CODE and the activity is not finishing. pos is the list index at the
        // moment of the tap.
        NewHomeApiService apiService=RetrofitUtils.getRetrofit(getContext()).create(NewHomeApiService.class);
        apiService.setRead(mList.get(pos).getId()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (isFinishing() || response.body() == null || !Constant.SUCCESS_CODE.equals(response.body().getCode())) {
                    return;
                }
                mList.get(pos).setIsRead("1");
                adapter.notifyItemChanged(pos);

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }
}
