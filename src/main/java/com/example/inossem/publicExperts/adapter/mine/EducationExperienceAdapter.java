/*
 * Binds the online resume's education entries: school, major, degree text from Utils.getMsgByCode,
 * and a time range. The flag set at construction decides whether rows respond to taps. When it is
 * true, the layout view reports child clicks; when it is false, image1 is made invisible and no
 * click is registered.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.Mine.MyOnlineResumeBean;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.List;

/**
 * @Description 教育经历适配器
 */

public class EducationExperienceAdapter extends BaseQuickAdapter<MyOnlineResumeBean.ResultBean.LhUserEducationListBean, BaseViewHolder> {

    private Context context;
    private List<MyOnlineResumeBean.ResultBean.LhUserEducationListBean> data;
    private boolean flag;

    public EducationExperienceAdapter(Context context, List<MyOnlineResumeBean.ResultBean.LhUserEducationListBean> list, boolean flag) {
        super(R.layout.view_education_experience, list);
        this.data = list;
        this.context = context;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOnlineResumeBean.ResultBean.LhUserEducationListBean item) {
        helper.setText(R.id.school, item.getSchoolName())
                .setText(R.id.time,
                        TimeUtils.setTime(context, "yyyy-MM", "MMM,yyyy", item.getStartTime())
                                + context.getResources().getString(R.string.to1)
                                + (item.getToNow().equals("0") ? TimeUtils.setTime(context, "yyyy-MM", "MMM,yyyy", item.getEndTime()) : context.getResources().getString(R.string.now))
                )
                .setText(R.id.education, Utils.getMsgByCode(context,item.getEduCode()))
                .setText(R.id.professional, item.getMajor());

        if (flag) {
            helper.addOnClickListener(R.id.layout);
        } else {
            helper.getView(R.id.image1).setVisibility(View.INVISIBLE);
        }
    }
}
