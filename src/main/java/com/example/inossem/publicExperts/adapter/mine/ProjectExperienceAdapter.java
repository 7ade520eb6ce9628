/*
 * Fills each project-experience entry of an online resume, using the view_project_experience
 * layout. For each bound row, convert sets the project name, a start-to-end period, the industry
 * and the position. The constructor's flag then picks one of two presentations: a clickable
 * single-line duty summary, or a full preview showing the project description and the duties. The
 * flag is fixed for the adapter's lifetime.
 */
package com.example.inossem.publicExperts.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.Mine.MyOnlineResumeBean;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.List;

/**
 * Extends the plain quick adapter, so these rows are not draggable.
 */
public class ProjectExperienceAdapter extends BaseQuickAdapter<MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean, BaseViewHolder> {

    /**
     * Holds the constructor list; convert works only from the item it is passed.
     */
    private List<MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean> data;
    private Context context;
    /**
     * Set only in the constructor; true selects the clickable summary rows and false selects the
     * read-only preview.
     */
    private boolean flag;//true显示简介  false显示预览

    public ProjectExperienceAdapter(Context context, List<MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean> data, boolean flag) {
        super(R.layout.view_project_experience, data);

        this.data = data;
        this.context = context;
        this.flag = flag;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean item) {
        helper.setText(R.id.projectName, item.getProjectName())//项目名称
                .setText(R.id.time, TimeUtils.setTime(context, "yyyy-MM", "MMM,yyyy", item.getStartTime()) +
                        context.getResources().getString(R.string.to1) +
                        (item.getToNow().equals("0") ? TimeUtils.setTime(context, "yyyy-MM", "MMM,yyyy", item.getEndTime()) : context.getResources().getString(R.string.now)))//开始时间~结束时间
                .setText(R.id.industry, item.getProjectIndustryDesc())//所在行业
                .setText(R.id.position, item.getStation())//所在岗位
        ;

        if (flag) {
            // Only summary rows register a click on layout, so preview rows send no click events.
            helper.addOnClickListener(R.id.layout);
            helper.getView(R.id.introduce).setVisibility(View.VISIBLE);
            helper.getView(R.id.previewLayout).setVisibility(View.GONE);
            helper.setText(R.id.introduce, item.getStationDuty());//岗位职责

            TextView introduce = helper.getView(R.id.introduce);//岗位职责
            // Utils.setTextLine is given a line count of 1 for the duty summary.
            Utils.setTextLine(introduce, 1);

        } else {
            // INVISIBLE rather than GONE keeps image1's space in the layout while hiding it in
            // preview.
            helper.getView(R.id.image1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.introduce).setVisibility(View.GONE);
            helper.getView(R.id.previewLayout).setVisibility(View.VISIBLE);
            helper.setText(R.id.projectDescribe, item.getProjectComment())//项目说明
                    .setText(R.id.responsibility, item.getStationDuty());//岗位职责
        }
    }
}
