/*
 * Screen for adding or editing one project-experience entry of an online resume. The Intent's
 * IS_NEW extra decides the mode: a blank form that is saved with submit, or a form pre-filled from
 * extras that is saved with change and can be removed with delete. Text rows are edited in edit
 * dialogs, dates in two-wheel year/month pickers, and the industry in a separate activity. Each
 * edit lands in a value field and sets flag, and the back paths read flag to ask before
 * discarding. The end-date lists are rebuilt from the current start date each time that picker
 * opens, so an end can never precede the start.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.industry.ChooseOneIndustryActivity;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.Mine.MyOnlineResumeBean;
import com.example.inossem.publicExperts.bean.Mine.ProvinceBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ResultBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 从属简历
 */
public class EditProjectExperienceActivity extends BaseTitleActivity {

    /**
     * Earliest year offered by both the start and the end picker.
     */
    private static final int START_YEAR = 1950;

    /**
     * Number of months listed for every full year, that is, any year other than the current one or
     * a partial start year.
     */
    private static final int OPTIONS_RIGHT_LENTH=12;

    @Override
    public int initLayout() {
        return R.layout.activity_edit_project_experience;
    }

    @BindView(R.id.projectName)
    TextView projectName;//项目名称

    @BindView(R.id.projectDescribe)
    TextView projectDescribe;//项目描述

    @BindView(R.id.positions)
    TextView positions;//所任职位

    @BindView(R.id.projectResponsibility)
    TextView projectResponsibility;//项目职责

    @BindView(R.id.industry)
    TextView industry;//行业

    @BindView(R.id.startDate)
    TextView startDate;

    @BindView(R.id.endDate)
    TextView endDate;

    @BindView(R.id.delete)
    TextView delete;
    /**
     * Sets up the four free-text rows through the Utils helpers and the title bar. The right-hand
     * "save" text is wired to check in initClick.
     */
    @Override
    public void initView() {

        Utils.setTextOneLine(projectName);
        Utils.setTextOneLine(projectDescribe);
        Utils.setTextOneLine(positions);
        Utils.setTextOneLine(projectResponsibility);
        
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);

        setRightText(getResources().getString(R.string.save), R.color.base_blue);

        Utils.setTextLine(projectName, 1);
        Utils.setTextLine(projectDescribe, 1);
        Utils.setTextLine(positions, 1);
        Utils.setTextLine(projectResponsibility, 1);
    }

    /**
     * These value fields, not the TextView text, are what check validates and what submit and
     * change send. They are set from Intent extras, edit-dialog callbacks, picker selections and
     * the industry result.
     */
    private String projectNameValue;//项目名称

    private String projectDescribeValue;//项目描述

    private String positionsValue;//所任职位

    private String projectResponsibilityValue;//项目职责

    private String industryValue;

    private String industryId;//行业ID

    /**
     * Selects submit or change in check and whether the delete button is visible.
     */
    private boolean isNew;

    /**
     * Server id of the entry being edited. It is only read from extras in edit mode and is passed
     * to change and delete.
     */
    private String id;

    /**
     * Picker-built start and end values have the form year + "-" + month, where the month is not
     * zero-padded (for example "<year>-3"), and they are parsed with the pattern "yyyy-MM".
     */
    private String startDateValue;

    private String endDateValue;

    /**
     * "1" means the end is "to now" and "0" means a concrete end month. It stays null for a new
     * entry until an end is picked.
     */
    private String toNow;

    /**
     * Unsaved-changes marker read by both back handlers.
     */
    private boolean flag;

    @Override
    public void initData() {
        flag=false;

        // The start lists are built once here. The end lists built here have no start date yet, so
        // they span from START_YEAR; they are rebuilt from the chosen start when the end row is
        // tapped.
        initStartOptions();

        initEndOptions(false);

        Intent intent=getIntent();
        isNew=intent.getBooleanExtra(MineExtra.IS_NEW,false);

        if (!isNew){
            setTitleText(getResources().getString(R.string.edit_project_experience),R.color.black);

            projectNameValue=intent.getStringExtra(MineExtra.PROJECT_NAME);
            projectDescribeValue=intent.getStringExtra(MineExtra.PROJECT_DESCRIBE);
            industryValue=intent.getStringExtra(MineExtra.INDUSTRY);
            industryId=intent.getStringExtra(MineExtra.INDUSTRY_ID);
            positionsValue=intent.getStringExtra(MineExtra.PSOITION);
            projectResponsibilityValue=intent.getStringExtra(MineExtra.PROJECT_RESPONSIBILITY);
            startDateValue=intent.getStringExtra(MineExtra.START_DATE);
            endDateValue=intent.getStringExtra(MineExtra.END_DATE);
            toNow=intent.getStringExtra(MineExtra.TO_NOW);
            id=intent.getStringExtra(MineExtra.ID);

            projectName.setText(projectNameValue);
            projectDescribe.setText(projectDescribeValue);
            industry.setText(industryValue);
            positions.setText(positionsValue);
            projectResponsibility.setText(projectResponsibilityValue);
            // The stored "yyyy-MM" value is passed with the display pattern "MMM,yyyy" for the
            // label, while startDateValue keeps the raw form.
            startDate.setText(TimeUtils.setTime(this,"yyyy-MM","MMM,yyyy",startDateValue));

            // For a "to now" entry the end label shows the to_now string instead of a formatted
            // date.
            if (toNow.equals("1")){
                endDate.setText(getResources().getString(R.string.to_now));
            }else {
                endDate.setText(TimeUtils.setTime(this,"yyyy-MM","MMM,yyyy",endDateValue));
            }

            delete.setVisibility(View.VISIBLE);

        }else {
            setTitleText(getResources().getString(R.string.add_project_experience),R.color.black);
            delete.setVisibility(View.GONE);
        }

    }

    /**
     * One-way switch: any edit turns it on, and nothing on this screen turns it off again.
     */
    private void changeFlag(){
        if (!flag){
            flag=true;
        }
    }

    @Override
    public void initClick() {
        // Same order as onBackPressed: an open edit dialog is dismissed first; otherwise a confirm
        // dialog appears only when flag is set, and the screen finishes directly when it is not.
        setOnLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPlus != null && dialogPlus.isShowing()) {
                    dialogPlus.dismiss();
                } else {
                    if (flag){
                        DialogUtils.getConfirmDialog(EditProjectExperienceActivity.this, getResources().getString(R.string.the_modified_content_has_not_been_saved), getResources().getString(R.string.cancel), getResources().getString(R.string.sure_exit), getResources().getColor(R.color.base_red), new DialogUtils.OnSureDialogListener() {
                            @Override
                            public void onSure(Dialog dialog) {
                                finish();
                            }

                            @Override
                            public void onCnacel(Dialog dialog) {

                            }
                        }).show();
                    } else {
                        finish();
                    }
                }
            }
        });

        setOnRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });

    }

    private DialogPlus dialogPlus;

    /**
     * The type argument routes the confirmed text: 1 project name, 2 description, 3 position, 4
     * responsibility. The returned DialogPlus is kept so the back handlers can dismiss it.
     */
    private void showDialog(String title, String hint, String value, int maxLength, int type) {
        dialogPlus = DialogUtils.getEditDialog(this, title, hint, value, maxLength, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialogPlus, String value) {
                // Confirming the dialog marks the form changed even when the text is unchanged.
                changeFlag();
                switch (type) {
                    case 1:

                        projectName.setText(value);
                        projectNameValue = value;

                        break;
                    case 2:

                        projectDescribe.setText(value);
                        projectDescribeValue = value;

                        break;
                    case 3:

                        positions.setText(value);
                        positionsValue = value;

                        break;
                    case 4:

                        projectResponsibility.setText(value);
                        projectResponsibilityValue = value;

                        break;
                }
            }
        });
    }

    /**
     * Maps each tapped row to its editor. Name and position are capped at 100 characters,
     * description and responsibility at 1000.
     */
    @OnClick({R.id.projectNameLayout, R.id.projectDescribeLayout, R.id.positionsLayout, R.id.industryLayout, R.id.projectResponsibilityLayout, R.id.startDateLayout, R.id.endDateLayout, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.projectNameLayout:

                showDialog(getResources().getString(R.string.project_name), getResources().getString(R.string.input_project_name), projectNameValue, 100, 1);

                break;
            case R.id.projectDescribeLayout:
                showDialog(getResources().getString(R.string.project_describe), getResources().getString(R.string.input_project_describe), projectDescribeValue, 1000, 2);
                break;
            case R.id.positionsLayout:
                showDialog(getResources().getString(R.string.positions), getResources().getString(R.string.input_positions), positionsValue, 100, 3);
                break;
            case R.id.projectResponsibilityLayout:
                showDialog(getResources().getString(R.string.project_responsibility), getResources().getString(R.string.input_project_responsibility), projectResponsibilityValue, 1000, 4);
                break;
            case R.id.startDateLayout:

                // The start picker reuses the lists built once in initData.
                conditionDialog(this,optionsStart1Items,optionsStart2Items,1);

                break;
            case R.id.endDateLayout:

                // Rebuilds the end lists from the current startDateValue and then opens the
                // picker.
                initEndOptions(true);

                break;

            case R.id.industryLayout:
                // Passes the current industry id along. The chosen industry comes back through
                // onActivityResult.
                Intent intent=new Intent(EditProjectExperienceActivity.this,ChooseOneIndustryActivity.class);
                intent.putExtra(MineExtra.INDUSTRY_ID,industryId);
                startActivityForResult(intent,MineExtra.REQUEST_CODE);
                break;

            case R.id.delete:

                // The delete button is only visible in edit mode, so id is set whenever this
                // confirm can appear.
                DialogUtils.getConfirmDialog(this, getResources().getString(R.string.sure_delete_project), new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        delete();
                    }

                    @Override
                    public void onCnacel(Dialog dialog) {

                    }
                }).show();

                break;
            default:
                break;
        }


    }

    /**
     * Builds the request body from the value fields, sending industryId as the industry code and
     * industryValue as its description. On success the screen closes. onFail does nothing, so the
     * form stays open with its values.
     */
    private void submit(){
        MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean bean=new MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean();
        bean.setProjectName(projectNameValue);

        bean.setProjectComment(projectDescribeValue);

        bean.setProjectIndustry(industryId);

        bean.setProjectIndustryDesc(industryValue);

        bean.setStation(positionsValue);

        bean.setStationDuty(projectResponsibilityValue);

        bean.setStartTime(startDateValue);

        bean.setEndTime(endDateValue);

        bean.setToNow(toNow);

        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .addProjectExperience(bean, ACacheUtils.getToken()).enqueue(new InossemRetrofitCallback<ResultBean>(this) {
            @Override
            public void onSuccess(Response<ResultBean> response) {
                finish();
            }

            @Override
            public void onFail(String errorEvent) {

            }
        });
    }

    /**
     * Same body as submit, but it goes to the change endpoint together with the entry id.
     */
    private void change(){
        MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean bean=new MyOnlineResumeBean.ResultBean.LhUserExpProjectListBean();
        bean.setProjectName(projectNameValue);

        bean.setProjectComment(projectDescribeValue);

        bean.setProjectIndustry(industryId);

        bean.setProjectIndustryDesc(industryValue);

        bean.setStation(positionsValue);

        bean.setStationDuty(projectResponsibilityValue);

        bean.setStartTime(startDateValue);

        bean.setEndTime(endDateValue);

        bean.setToNow(toNow);

        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .changeProjectExperience(bean,id, ACacheUtils.getToken()).enqueue(new InossemRetrofitCallback<ResultBean>(this) {
            @Override
            public void onSuccess(Response<ResultBean> response) {
                finish();
            }

            @Override
            public void onFail(String errorEvent) {

            }
        });
    }

    /**
     * Removes the entry by id and closes the screen on success.
     */
    private void delete(){
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .deleteProjectExperience(id,ACacheUtils.getToken()).enqueue(new InossemRetrofitCallback<ResultBean>(this) {
            @Override
            public void onSuccess(Response<ResultBean> response) {
                finish();
            }

            @Override
            public void onFail(String errorEvent) {

            }
        });
    }

    /**
     * All seven value fields are required. The first empty one shows the same toast and stops the
     * save. industryId and toNow are not checked, and a "to now" end passes because endDateValue
     * then holds the current month.
     */
    private void check(){

        if (TextUtils.isEmpty(projectNameValue)){
            showToast(R.string.please_fill_the_whole);
            return;
        }
        if (TextUtils.isEmpty(projectDescribeValue)){
            showToast(R.string.please_fill_the_whole);
            return;
        }
        if (TextUtils.isEmpty(industryValue)){
            showToast(R.string.please_fill_the_whole);
            return;
        }
        if (TextUtils.isEmpty(positionsValue)){
            showToast(R.string.please_fill_the_whole);
            return;
        }
        if (TextUtils.isEmpty(projectResponsibilityValue)){
            showToast(R.string.please_fill_the_whole);
            return;
        }
        if (TextUtils.isEmpty(startDateValue)){
            showToast(R.string.please_fill_the_whole);
            return;
        }
        if (TextUtils.isEmpty(endDateValue)){
            showToast(R.string.please_fill_the_whole);
            return;
        }

        if (isNew){
            submit();
        }else {
            change();
        }
    }

    /**
     * Hardware back follows the same dismiss-then-confirm logic as the title bar's back icon.
     */
    @Override
    public void onBackPressed() {
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            if (flag){
                DialogUtils.getConfirmDialog(this, getResources().getString(R.string.the_modified_content_has_not_been_saved), getResources().getString(R.string.cancel), getResources().getString(R.string.sure_exit), getResources().getColor(R.color.base_red), new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCnacel(Dialog dialog) {

                    }
                }).show();
            } else {
                finish();
            }
        }
    }

    /**
     * Holds the most recently built picker. The sure and cancel listeners call this field, so they
     * act on the picker that is currently showing.
     */
    private OptionsPickerView pvOptions;

    /**
     * Parallel lists: the month list at index i belongs to the year at index i, and
     * onOptionsSelect indexes both with the same options1.
     */
    private ArrayList<ProvinceBean> optionsStart1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsStart2Items = new ArrayList<>();

    private ArrayList<ProvinceBean> optionsEnd1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsEnd2Items = new ArrayList<>();

    /**
     * Lists years from START_YEAR through the current year. The current year only lists months 1
     * up to the current month (a current month of 5 gives "1".."5"), and every earlier year lists
     * "1".."12". Items are appended, so this is meant to run once.
     */
    private void initStartOptions(){
        int currentYear=Utils.getYear();
        for (int i=START_YEAR;i<currentYear+1;i++){
            optionsStart1Items.add(new ProvinceBean(i+1,String.valueOf(i)));
            ArrayList<String> thirdList=new ArrayList<>();
            
            if (i==currentYear){
                for (int j=0;j<Utils.getMonth();j++){
                    thirdList.add(String.valueOf(j+1));
                }
            }else {
                for (int j=0;j<OPTIONS_RIGHT_LENTH;j++){
                    thirdList.add(String.valueOf(j+1));
                }
            }
            
            optionsStart2Items.add(thirdList);
        }
    }

    /**
     * Always replaces both end lists with fresh ones, so repeated calls do not accumulate. The
     * first year is the start year, and its months begin at the start month. A "to now" row is
     * appended last.
     */
    private void initEndOptions(boolean toDialog){
        optionsEnd1Items=new ArrayList<>();
        optionsEnd2Items=new ArrayList<>();
        int currentYear=Utils.getYear();

        //起始时间
        Log.i("aaa", "startDate === "+startDateValue);
        int start_year = START_YEAR;
        int start_month = 1;

        if (!TextUtils.isEmpty(startDateValue)){
            // The start value is parsed with "yyyy-MM" and formatted back before splitting. If
            // that gives an empty string or not exactly two parts, the defaults START_YEAR and
            // month 1 remain.
            String st=TimeUtils.transitionDateToString(TimeUtils.transitionStringToData(startDateValue,"yyyy-MM"),"yyyy-MM");
            if (!TextUtils.isEmpty(st)){
                String[]stList=Utils.splitString(st,"-");
                if (stList!=null){
                    if (stList.length==2){
                        start_year=Integer.parseInt(stList[0]);
                        start_month=Integer.parseInt(stList[1]);
                    }
                }
            }
        }

        // When the start year is later than the current year the loop adds nothing, and only the
        // "to now" row is left.
        for (int i=start_year;i<currentYear+1;i++){
            optionsEnd1Items.add(new ProvinceBean(i+1,String.valueOf(i)));
            ArrayList<String> thirdList=new ArrayList<>();

            // When the start falls in the current year, that year lists start_month through
            // Utils.getMonth(), and no later year exists in the range.
            if (currentYear==start_year){
                // The start is in the current year, so this single year lists start_month through
                // the current month; a start month of 3 with a current month of 5 gives
                // "3","4","5".
                if (i==start_year){
                    for (int j=start_month;j<=Utils.getMonth();j++){
                        thirdList.add(String.valueOf(j));
                    }
                }else {
                    for (int j=1;j<13;j++){
                        thirdList.add(String.valueOf(j));
                    }
                }
            }else {
                // The current year is capped at the current month, the start year lists its start
                // month through 12, and any year in between lists all twelve months.
                if (i==currentYear){
                    for (int j=0;j<Utils.getMonth();j++){
                        thirdList.add(String.valueOf(j+1));
                    }
                }else {
                    if (i==start_year){
                        for (int j=start_month;j<13;j++){
                            thirdList.add(String.valueOf(j));
                        }
                    }else {
                        for (int j=0;j<OPTIONS_RIGHT_LENTH;j++){
                            thirdList.add(String.valueOf(j+1));
                        }
                    }
                }
            }
            optionsEnd2Items.add(thirdList);
        }

        // "To now" is always the last year row with an empty month list, and onOptionsSelect
        // detects it by that last index.
        optionsEnd1Items.add(new ProvinceBean(0,getResources().getString(R.string.to_now)));
        ArrayList<String> thirdList=new ArrayList<>();
        optionsEnd2Items.add(thirdList);

        if (toDialog){
            conditionDialog(this,optionsEnd1Items,optionsEnd2Items,2);
        }

    }

    /**
     * Builds and shows a new picker each time it is called. A type of 1 writes the start date; any
     * other type writes the end date and sets toNow.
     */
    public void conditionDialog(Context context, final ArrayList<ProvinceBean> items1, final ArrayList<ArrayList<String>> items2, final int type) {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                changeFlag();
                String initValue;

                if (type==1){
                    // Joins the year label and the month label, so picking the year "<year>" and
                    // the month "7" gives "<year>-7".
                    initValue=items1.get(options1).getPickerViewText()+"-"+items2.get(options1).get(options2);
                }else {
                    // The last row is the "to now" entry. Its month list is empty, so options2 is
                    // not read here.
                    if (options1==items1.size()-1){
                        initValue=items1.get(options1).getPickerViewText();
                        toNow="1";
                    }else {
                        initValue=items1.get(options1).getPickerViewText()+"-"+items2.get(options1).get(options2);
                        toNow="0";
                    }
                }

                if (type == 1) {

                    startDate.setText(TimeUtils.setTime(EditProjectExperienceActivity.this,"yyyy-MM","MMM,yyyy",initValue));

                    startDateValue = initValue;
                    // If the new start is after a saved concrete end, the end is cleared so that
                    // check forces a new pick. For example, an end in month 4 and a new start in
                    // month 6 of the same year clears it. "0".equals also treats a null toNow as
                    // no concrete end, so nothing is cleared.
                    if ("0".equals(toNow) && !TextUtils.isEmpty(endDateValue) && TimeUtils.transitionStringToData(initValue,"yyyy-MM")
                            .after(TimeUtils.transitionStringToData(endDateValue,"yyyy-MM"))){
                        endDateValue = null;
                        endDate.setText("");
                    }

                } else if (type == 2) {
                    // For "to now" the label shows that text, while endDateValue is set to the
                    // current month in "yyyy-MM" so that check passes and the request carries a
                    // date.
                    if (toNow.equals("1")){
                        endDate.setText(initValue);
                        endDateValue = Utils.dateToString(Utils.getDate("yyyy-MM"),"yyyy-MM");
                    }else {
                        endDate.setText(TimeUtils.setTime(EditProjectExperienceActivity.this,"yyyy-MM","MMM,yyyy",initValue));
                        endDateValue = initValue;
                    }
                }
            }


        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final LinearLayout linearLayout=v.findViewById(R.id.layout);

                        // Lifts the picker's button row by the navigation bar height when the
                        // device has one, so the bar does not cover it.
                        if (ImmersionBar.hasNavigationBar(EditProjectExperienceActivity.this)) {
                            FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            localLayoutParams.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(EditProjectExperienceActivity.this));
                            linearLayout.setLayoutParams(localLayoutParams);
                        }

                        final TextView tvSubmit = (TextView) v.findViewById(R.id.sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.cancle);
                        TextView unitTextView=v.findViewById(R.id.unit);
                        unitTextView.setVisibility(View.INVISIBLE);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel positions to
                                // onOptionsSelect; the picker is closed afterwards.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();

        pvOptions.setPicker(items1, items2);
        // Preselects the last year row: the current year for the start picker and "to now" for the
        // end picker.
        pvOptions.setSelectOptions(items1.size()-1);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a matching request code and the specific result code update the industry. Any other
        // result, such as backing out of the chooser, leaves the fields and flag unchanged.
        if (requestCode == MineExtra.REQUEST_CODE&&resultCode==MineExtra.RESULT_CODE) {
            changeFlag();
            industry.setText(data.getStringExtra(MineExtra.INDUSTRY));
            industryValue=data.getStringExtra(MineExtra.INDUSTRY);
            industryId=data.getStringExtra(MineExtra.INDUSTRY_ID);
        }
    }
}
