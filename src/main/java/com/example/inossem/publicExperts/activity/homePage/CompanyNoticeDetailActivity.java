/*
 * Shows one company notice that CompanyNoticeActivity passes in under the "data" extra: its title,
 * an author line and the content. If the extra is missing, the three text views keep whatever the
 * layout gives them.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.widget.TextView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.bean.homePage.NoticeListResult;

public class CompanyNoticeDetailActivity extends BaseTitleActivity {

    @BindView(R.id.tv_title_detail)
    TextView tvTitleDetail;
    @BindView(R.id.tv_author_time)
    TextView tvAuthorTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private NoticeListResult.DataBean.ItemListBean bean;
    @Override
    public int initLayout() {
        return R.layout.activity_company_notice_detail;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> finish());
        setTitleText(getResources().getString(R.string.company_notice), R.color.black);
    }

    @Override
    public void initData() {
        bean= (NoticeListResult.DataBean.ItemListBean) getIntent().getSerializableExtra("data");
        if(bean!=null) {
            tvTitleDetail.setText(bean.getTitle()==null?"":bean.getTitle().trim());
            // The author line joins the author label, the publisher's name, eight spaces and the
            // publish time into one string.
            tvAuthorTime.setText(getResources().getString(R.string.author)+bean.getPublishUserName()+"        "+bean.getPublishTime());
            // Unlike the title, the content is shown untrimmed; null becomes an empty string.
            String content=bean.getContent()==null?"":bean.getContent();
            tvContent.setText(content);

        }
    }

    @Override
    public void initClick() {

    }
}
