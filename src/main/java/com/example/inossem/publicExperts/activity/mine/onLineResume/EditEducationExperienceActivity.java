/*
 * Drives a form screen that adds, edits or deletes one education entry of an online resume through
 * HomePageApiService calls. Edit mode is chosen by the IS_NEW extra and prefills every field from
 * intent extras. The school and major edit dialogs, the degree bottom sheet and the two month
 * pickers all write into shared *Value fields and call changeFlag(). check() then sends those
 * fields with submit() for a new entry or with change() for an existing one. The end picker's
 * lists are rebuilt from the current start value each time it opens, so only months on or after
 * the start can be chosen.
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
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.Mine.EducationBgBean;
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
import java.util.List;

import retrofit2.Response;

public class EditEducationExperienceActivity extends BaseTitleActivity {
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.startDate)
    TextView startDate;

    @BindView(R.id.endDate)
    TextView endDate;

    @BindView(R.id.school)
    TextView school;

    @BindView(R.id.professional)
    TextView professional;

    @BindView(R.id.educationBackground)
    TextView educationBackground;
    /**
     * Degree choices for the bottom sheet. Null until the first tap on the degree row fetches
     * them, then reused.
     */
    private List<BottomDialogBean> educationBgList;
    /**
     * Earliest year offered. Both pickers list every year from here up to the current year.
     */
    private static final int START_YEAR = 1950;
    /**
     * Number of months listed for each full year in the start picker.
     */
    private static final int OPTIONS_RIGHT_LENTH = 12;
    //开始时间的最左侧时间轴数据
    private ArrayList<ProvinceBean> optionsStart1Items = new ArrayList<>();
    //开始时间的最右侧时间轴数据
    private ArrayList<ArrayList<String>> optionsStart2Items = new ArrayList<>();
    //结束时间的最左侧时间轴数据
    private ArrayList<ProvinceBean> optionsEnd1Items = new ArrayList<>();
    //结束时间的最右侧时间轴数据
    private ArrayList<ArrayList<String>> optionsEnd2Items = new ArrayList<>();
    /**
     * True when the screen creates an entry. It decides between submit() and change() and hides
     * the delete button.
     */
    private boolean isNew;
    private String schoolValue;
    /**
     * One handler for every tappable row, wired up by the ViewBinding class.
     */
    @OnClick({R.id.delete, R.id.startDateLayout, R.id.endDateLayout, R.id.schoolLayout,
            R.id.professionalLayout, R.id.educationBackgroundLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Deletion only runs after the user confirms. It needs the id passed in edit mode,
                // which is why the button is shown only there.
                DialogUtils.getConfirmDialog(this, getResources().getString(R.string.sure_delete_education_experience), new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        delete();
                    }

                    @Override
                    public void onCnacel(Dialog dialog) {

                    }
                }).show();
                break;
            case R.id.startDateLayout:
                // The start lists are built once in initData and reused here.
                conditionDialog(this, optionsStart1Items, optionsStart2Items, 1);
                break;
            case R.id.endDateLayout:
                // Rebuilds the end lists from the current start value before showing them, so a
                // changed start narrows the choices.
                initEndOptions(true);
                break;
            case R.id.schoolLayout:
                // Passes the current value so the dialog opens prefilled. The last argument, 1
                // here and 2 for the major, tells showDialog's callback which field to fill.
                showDialog(getResources().getString(R.string.school), getResources().getString(R.string.input_school), schoolValue, 100, 1);
                break;
            case R.id.professionalLayout:
                showDialog(getResources().getString(R.string.professional), getResources().getString(R.string.input_professional), professionalValue, 100, 2);
                break;
            case R.id.educationBackgroundLayout:
                // Fetches the degree list on the first tap and shows the sheet once it arrives.
                // Later taps reuse the cached list.
                if (educationBgList == null || educationBgList.isEmpty()) {
                    getEducationBgList();
                } else {
                    showBottomDialog();
                }
                break;
        }
    }

    /**
     * Holds only the edit dialog from showDialog, so back handling can close it before leaving the
     * screen.
     */
    private DialogPlus dialogPlus;

    private String professionalValue;
    private String educationBackgroundValue;
    private String startDateValue;
    private String endDateValue;
    /**
     * Server id of the entry being edited. It is used by change() and delete() and is only set in
     * edit mode.
     */
    private String id;
    private String educationBackgroundId;
    /**
     * "1" when the end is "to now", "0" when a month was picked. It is sent with the entry.
     */
    private String toNow;

    @Override
    public int initLayout() {
        return R.layout.activity_education_experience;
    }

    @Override
    public void initView() {
        Utils.setTextOneLine(school);
        Utils.setTextOneLine(professional);
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setRightText(getResources().getString(R.string.save), R.color.base_blue);
    }

    @Override
    public void initData() {
        // Starts clean: prefilling from extras below does not go through changeFlag, so it does
        // not count as a change.
        flag = false;
        // Both lists are built before the extras are read, so the first end list starts at
        // START_YEAR. It is rebuilt with the real start when the end row is tapped.
        initStartOptions();
        initEndOptions(false);
        Intent intent = getIntent();
        isNew = intent.getBooleanExtra(MineExtra.IS_NEW, false);
        // Edit mode copies every value from the extras and shows dates reformatted from yyyy-MM to
        // MMM,yyyy.
        if (!isNew) {
            setTitleText(getResources().getString(R.string.edit_education_experience), R.color.black);
            schoolValue = intent.getStringExtra(MineExtra.SCHOOL);
            professionalValue = intent.getStringExtra(MineExtra.PROFESSIONAL);
            educationBackgroundValue = intent.getStringExtra(MineExtra.EDUCATION_BACKGROUND);
            educationBackgroundId = intent.getStringExtra(MineExtra.EDUCATION_BACKGROUND_id);
            startDateValue = intent.getStringExtra(MineExtra.START_DATE);
            endDateValue = intent.getStringExtra(MineExtra.END_DATE);
            toNow = intent.getStringExtra(MineExtra.TO_NOW);
            id = intent.getStringExtra(MineExtra.ID);
            school.setText(schoolValue);
            professional.setText(professionalValue);
            educationBackground.setText(educationBackgroundValue);
            startDate.setText(TimeUtils.setTime(this, "yyyy-MM", "MMM,yyyy", startDateValue));
            // A stored "to now" shows the localized label instead of a formatted end month.
            if (toNow.equals("1")) {
                endDate.setText(getResources().getString(R.string.to_now));
            } else {
                endDate.setText(TimeUtils.setTime(this, "yyyy-MM", "MMM,yyyy", endDateValue));
            }
            delete.setVisibility(View.VISIBLE);
        } else {
            setTitleText(getResources().getString(R.string.add_education_experience), R.color.black);
            delete.setVisibility(View.GONE);
        }
        // The title bar back arrow follows the same rules as onBackPressed: close an open edit
        // dialog first, then ask before discarding unsaved changes.
        setOnLeftImageClickListener(view -> {
            if (dialogPlus != null && dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            } else {
                if (flag) {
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
        });
    }

    /**
     * Dirty marker. It is set by any edit and only cleared when the screen starts.
     */
    private boolean flag;

    // true页面有改动  false 没改动
    private void changeFlag() {
        if (!flag) {
            flag = true;
        }
    }

    @Override
    public void initClick() {
        // The title bar's right text acts as the save button.
        setOnRightLayoutClickListener(view -> check());
    }

    /**
     * Keeps the dialog in dialogPlus so back presses can dismiss it. On confirm it marks the page
     * changed and writes the value into the label and field chosen by type.
     */
    private void showDialog(String title, String hint, String resource, int num, int type) {
        dialogPlus = DialogUtils.getEditDialog(this, title, hint, resource, num, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialogPlus, String value) {
                changeFlag();
                switch (type) {
                    case 1:
                        school.setText(value);
                        schoolValue = value;
                        break;
                    case 2:
                        professional.setText(value);
                        professionalValue = value;
                        break;
                }
            }
        });
    }


    /**
     * Builds the entry from the shared fields and closes the screen once the add call succeeds.
     * The degree id goes in as education and its label as educationDesc.
     */
    private void submit() {
        MyOnlineResumeBean.ResultBean.LhUserEducationListBean onLineResumeBean = new MyOnlineResumeBean.ResultBean.LhUserEducationListBean();
        onLineResumeBean.setSchoolName(schoolValue);
        onLineResumeBean.setMajor(professionalValue);
        onLineResumeBean.setEducation(educationBackgroundId);
        onLineResumeBean.setEducationDesc(educationBackgroundValue);
        onLineResumeBean.setStartTime(startDateValue);
        onLineResumeBean.setEndTime(endDateValue);
        onLineResumeBean.setToNow(toNow);
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .addEducationExperience(onLineResumeBean, ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ResultBean>(this) {
                    @Override
                    public void onSuccess(Response<ResultBean> response) {
                        EditEducationExperienceActivity.this.finish();
                    }

                    @Override
                    public void onFail(String errorMessage) {

                    }
                });
    }

    /**
     * Same payload as submit(), but it also passes the entry id so the server updates that entry.
     */
    private void change() {
        MyOnlineResumeBean.ResultBean.LhUserEducationListBean onLineResumeBean = new MyOnlineResumeBean.ResultBean.LhUserEducationListBean();
        onLineResumeBean.setSchoolName(schoolValue);
        onLineResumeBean.setMajor(professionalValue);
        onLineResumeBean.setEducation(educationBackgroundId);
        onLineResumeBean.setEducationDesc(educationBackgroundValue);
        onLineResumeBean.setStartTime(startDateValue);
        onLineResumeBean.setEndTime(endDateValue);
        onLineResumeBean.setToNow(toNow);
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .changeEducationExperience(onLineResumeBean, id, ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ResultBean>(this) {
                    @Override
                    public void onSuccess(Response<ResultBean> response) {
                        EditEducationExperienceActivity.this.finish();
                    }

                    @Override
                    public void onFail(String errorMessage) {

                    }
                });
    }

    /**
     * Removes the entry by id and closes the screen on success.
     */
    private void delete() {
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .deleteEducationExperience(id, ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ResultBean>(this) {
                    @Override
                    public void onSuccess(Response<ResultBean> response) {
                        EditEducationExperienceActivity.this.finish();
                    }

                    @Override
                    public void onFail(String errorMessage) {

                    }
                });
    }

    /**
     * Loads the degree choices. The query string is sent as given.
     */
    private void getEducationBgList() {
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class).getEducationBgList("pid=13220", ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<EducationBgBean>(this) {
                    @Override
                    public void onSuccess(Response<EducationBgBean> response) {
                        // A response that arrives after the screen started closing is ignored, so
                        // no sheet opens on a finishing activity.
                        if (EditEducationExperienceActivity.this.isFinishing()) return;
                        educationBgList = new ArrayList<>();
                        List<EducationBgBean.ResultBean> educationBgBeanList = response.body().getResult();
                        for (int i = 0; i < educationBgBeanList.size(); i++) {
                            BottomDialogBean bean = new BottomDialogBean();
                            // The label is looked up from the item's code. The numeric id is kept
                            // as a string for submission.
                            bean.setName(Utils.getMsgByCode(EditEducationExperienceActivity.this, educationBgBeanList.get(i).getEduCode()));
                            bean.setId(String.valueOf(educationBgBeanList.get(i).getId()));
                            educationBgList.add(bean);
                        }
                        showBottomDialog();
                    }

                    @Override
                    public void onFail(String errorMessage) {

                    }
                });
    }

    /**
     * Picking a degree stores both the shown label and its id.
     */
    private void showBottomDialog() {
        DialogUtils.getBottomDialog(this, educationBgList, (dialogPlus, name, id, position) -> {
            changeFlag();
            educationBackground.setText(name);
            educationBackgroundValue = name;
            educationBackgroundId = id;
        }).show();
    }

    /**
     * All five values must be non-empty before anything is sent. An end month cleared by a later
     * start change therefore blocks saving until it is picked again.
     */
    private void check() {
        if (!TextUtils.isEmpty(schoolValue) && !TextUtils.isEmpty(professionalValue) && !TextUtils.isEmpty(educationBackgroundId)
                && !TextUtils.isEmpty(startDateValue) && !TextUtils.isEmpty(endDateValue)) {
            if (isNew) {
                submit();
            } else {
                change();
            }
        } else {
            showToast(R.string.please_fill_the_whole);
        }
    }

    @Override
    public void onBackPressed() {
        // An open edit dialog takes the back press first. After that, unsaved changes need
        // confirmation before the screen closes.
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            if (flag) {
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

    //初始化开始时间的时间轴
    private void initStartOptions() {
        // Builds one year entry per year from START_YEAR through the current year. Each year gets
        // months 1 to 12, except the current year, which stops at Utils.getMonth().
        int year = Utils.getYear();
        int startYear = START_YEAR;
        for (int i = startYear; i < year + 1; i++) {
            // The year label is startYear. The bean's numeric value is one more than the label.
            optionsStart1Items.add(new ProvinceBean(startYear + 1, String.valueOf(startYear)));
            List<String> wheels = new ArrayList<>();
            // The current year lists only Utils.getMonth() months, numbered from 1, so a start
            // cannot be chosen later than that.
            if (i == year) {
                for (int j = 0; j < Utils.getMonth(); j++) {
                    wheels.add(String.valueOf(j + 1));
                }
            } else {
                for (int j = 0; j < OPTIONS_RIGHT_LENTH; j++) {
                    wheels.add(String.valueOf(j + 1));
                }
            }
            // Year and month lists stay the same length and in step. The picker uses index i of
            // one to read index i of the other.
            optionsStart2Items.add((ArrayList<String>) wheels);
            startYear = startYear + 1;
        }
    }

    //初始化结束时间的时间轴，如果startDate存在，那么要根据 startDate 来规范 数据源
    private void initEndOptions(boolean isShow) {
        // New lists on every call, so choices left from an earlier start value never remain.
        optionsEnd1Items = new ArrayList<>();
        optionsEnd2Items = new ArrayList<>();
        int year = Utils.getYear();
        int startYear = START_YEAR;
        int startMonth = 1;
        Log.i("aaa", "startDate === " + startDateValue);
        if (!TextUtils.isEmpty(startDateValue)) {
            // The start value is parsed and formatted again before it is split. For example, month
            // 3 gives year and month numbers 3 in dates[1] after the split.
            String startDateTime = TimeUtils.transitionDateToString(TimeUtils.transitionStringToData(startDateValue, "yyyy-MM"), "yyyy-MM");
            if (!TextUtils.isEmpty(startDateTime)) {
                String[] dates = Utils.splitString(startDateTime, "-");
                if (dates != null && dates.length == 2) {
                    startYear = Integer.parseInt(dates[0]);
                    startMonth = Integer.parseInt(dates[1]);
                }
            }
        }
        // Years run from the start year, or START_YEAR when no start is set, to the current year.
        // Months are trimmed at both ends.
        for (int i = startYear; i < year + 1; i++) {
            optionsEnd1Items.add(new ProvinceBean(i + 1, String.valueOf(i)));
            List<String> wheels = new ArrayList<>();
            // When the start year is the current year, the only year runs from startMonth to
            // Utils.getMonth(). For example, with startMonth 3 and getMonth() 5, the months are 3,
            // 4 and 5.
            if (year == startYear) {
                if (i == startYear) {
                    for (int j = startMonth; j < Utils.getMonth() + 1; j++) {
                        wheels.add(String.valueOf(j));
                    }
                } else {
                    for (int j = 1; j < 12 + 1; j++) {
                        wheels.add(String.valueOf(j));
                    }
                }
            } else {
                // Otherwise the current year ends at Utils.getMonth(), the start year begins at
                // startMonth, and the years between list all 12 months.
                if (i == year) {
                    for (int j = 1; j < Utils.getMonth() + 1; j++) {
                        wheels.add(String.valueOf(j));
                    }
                } else if (i == startYear) {
                    for (int j = startMonth; j < 12 + 1; j++) {
                        wheels.add(String.valueOf(j));
                    }
                } else {
                    for (int j = 1; j < 12 + 1; j++) {
                        wheels.add(String.valueOf(j));
                    }
                }
            }
            optionsEnd2Items.add((ArrayList<String>) wheels);
        }
        // The "to now" entry must stay last with an empty month list. conditionDialog recognises
        // it by its index being size - 1.
        optionsEnd1Items.add(new ProvinceBean((long) 0, getResources().getString(R.string.to_now)));//添加至今选项
        ArrayList<String> noData = new ArrayList<>();
        optionsEnd2Items.add(noData);
        if (isShow) {
            conditionDialog(this, optionsEnd1Items, optionsEnd2Items, 2);
        }
    }

    private OptionsPickerView pvOptions;

    /**
     * Type 1 edits the start and type 2 the end. The result is built as the year label, a dash and
     * the unpadded month text, so month 3 ends in "-3".
     */
    public void conditionDialog(Context context, final ArrayList<ProvinceBean> list1, final ArrayList<ArrayList<String>> list2, final int type) {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                changeFlag();
                String loadDate;
                if (type == 1) {
                    // Index options1 picks the year, and option2 picks the month within that same
                    // year's list.
                    loadDate = list1.get(options1).getPickerViewText() + "-" + list2.get(options1).get(option2);
                } else {
                    // The last end entry is "to now": the value is just its label and toNow
                    // becomes "1". Any other entry sets toNow to "0".
                    if (options1 == list1.size() - 1) {
                        loadDate = list1.get(options1).getPickerViewText();
                        toNow = "1";
                    } else {
                        loadDate = list1.get(options1).getPickerViewText() + "-" + list2.get(options1).get(option2);
                        toNow = "0";
                    }
                }
                if (type == 1) {
                    startDate.setText(TimeUtils.setTime(EditEducationExperienceActivity.this, "yyyy-MM", "MMM,yyyy", loadDate));
                    //网络请求参数
                    startDateValue = loadDate;
                    // An end month that now lies before the new start is cleared so it must be picked again.
                    if ("0".equals(toNow) && !TextUtils.isEmpty(endDateValue) && TimeUtils.transitionStringToData(loadDate, "yyyy-MM")
                            .after(TimeUtils.transitionStringToData(endDateValue, "yyyy-MM"))) {
                        endDateValue = null;
                        endDate.setText("");
                    }
                } else if (type == 2) {
                    // For "to now", the end sent to the server is the current month in yyyy-MM,
                    // while the label shows the "to now" text.
                    if (toNow.equals("1")) {
                        endDate.setText(loadDate);
                        String nowTime = Utils.dateToString(Utils.getDate("yyyy-MM"), "yyyy-MM");
                        endDateValue = nowTime;
                    } else {
                        endDate.setText(TimeUtils.setTime(EditEducationExperienceActivity.this, "yyyy-MM", "MMM,yyyy", loadDate));
                        //网络请求参数
                        endDateValue = loadDate;
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {//自定义布局
            @Override
            public void customLayout(View v) {
                // When a navigation bar is present, the picker's root layout gets a bottom margin
                // of that bar's height so its buttons stay above the bar.
                LinearLayout viewGroup = v.findViewById(R.id.layout);
                if (ImmersionBar.hasNavigationBar(EditEducationExperienceActivity.this)) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(EditEducationExperienceActivity.this));
                    viewGroup.setLayoutParams(layoutParams);
                }
                TextView sure = v.findViewById(R.id.sure);
                TextView cancle = v.findViewById(R.id.cancle);
                TextView unit = v.findViewById(R.id.unit);
                unit.setVisibility(View.INVISIBLE);
                // pvOptions is assigned only after build() returns, but these listeners run only
                // on click, so the field is already set by then. returnData() delivers the
                // selection to onOptionsSelect above.
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
            }
        }).build();
        // The year list and month lists must stay index-aligned for the picker.
        pvOptions.setPicker(list1, list2);//年份数据、月份数据
        // Preselects the last year entry: the current year in the start picker, or "to now" in the
        // end picker.
        pvOptions.setSelectOptions(list1.size() - 1);
        pvOptions.show();
    }
}
