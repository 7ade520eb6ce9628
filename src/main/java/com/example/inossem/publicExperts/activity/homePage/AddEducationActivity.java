/*
 * Screen for adding or editing one education entry, held in an EduBean that arrives in the "bean"
 * intent extra or is created empty. Tapping a field opens an input for it: an edit dialog for
 * school and major, a bottom list loaded from the server for degree, and a date picker for start
 * and end dates. Each choice is written into the bean and sets the unsaved-changes flag. Saving
 * requires all five fields to be filled and returns the bean with RESULT_OK, and deleting marks
 * the bean deleted and returns it the same way. Leaving with unsaved changes first asks for
 * confirmation.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewMyInfoApiService;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.homePage.DropDownResult;
import com.example.inossem.publicExperts.bean.homePage.EntryRegistrationEidtBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * @describe 添加教育经历
 */
public class AddEducationActivity extends BaseTitleActivity {


    @BindView(R.id.et_school)
    TextView etSchool;
    @BindView(R.id.et_major)
    TextView etMajor;
    @BindView(R.id.et_edu)
    TextView etEdu;
    @BindView(R.id.et_start_time)
    TextView tvStartTime;
    @BindView(R.id.et_end_time)
    TextView tvEndTime;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Holds the edit dialog last opened for school or major, so back handling can close it before
     * leaving the screen. The degree list and the date picker are not tracked here.
     */
    private DialogPlus dialogPlus;

    /**
     * Becomes true once any field is changed through a dialog. It is set only in changeFlag and
     * never cleared, and it decides whether leaving the screen needs confirmation.
     */
    private boolean flag;

    /**
     * Holds the degree choices from the last successful dropdown request; the list is rebuilt on
     * every tap of the degree field.
     */
    private List<BottomDialogBean> eduList;

    /**
     * Holds the entry being edited. Each choice is written into it as it is made, and this same
     * object is returned to the caller on save or delete.
     */
    private EduBean bean;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(view -> finish());
        setRightText(getResources().getString(R.string.save), R.color.base_blue);
        // If the extra is missing, a new empty bean is used instead.
        bean = (EduBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            bean = new EduBean();
        }
        setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // In edit mode the delete button is shown and the fields are pre-filled. Null values
        // become empty text, so the save checks treat them as missing.
        if (bean.isEdit()) {
            setTitleText(getResources().getString(R.string.edit_education_experience), R.color.black);
            btnDelete.setVisibility(View.VISIBLE);
            etSchool.setText(bean.getSchool() == null ? "" : bean.getSchool());
            etMajor.setText(bean.getMajor() == null ? "" : bean.getMajor());
            etEdu.setText(bean.getDegreeStr() == null ? "" : bean.getDegreeStr());
            tvStartTime.setText(bean.getStartTime() == null ? "" : bean.getStartTime());
            tvEndTime.setText(bean.getEndTime() == null ? "" : bean.getEndTime());
        } else {
            setTitleText(getResources().getString(R.string.add_education_experience), R.color.black);
            btnDelete.setVisibility(View.GONE);
        }
    }


    /**
     * Checks school, degree, major, start and end in that order and stops at the first empty one
     * with the same toast. Only school and major are copied back from the text views, because
     * degree and dates were already put into the bean when they were picked.
     */
    private void save() {
        if (etSchool.getText() == null || TextUtils.isEmpty(etSchool.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (etEdu.getText() == null || TextUtils.isEmpty(etEdu.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (etMajor.getText() == null || TextUtils.isEmpty(etMajor.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvStartTime.getText() == null || TextUtils.isEmpty(tvStartTime.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvEndTime.getText() == null || TextUtils.isEmpty(tvEndTime.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        bean.setSchool(etSchool.getText().toString());
        bean.setMajor(etMajor.getText().toString());
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Shows eduList as a bottom dialog. The picked item's value goes into degree, and its label
     * goes into degreeStr and the degree field. This must run only after eduList is filled, which
     * getDropDown ensures by calling it from its success callback.
     */
    private void setEduDialog() {
        DialogUtils.getBottomDialog(this, eduList, (dialog, label, value, position) -> {
            changeFlag();
            bean.setDegree(value);
            bean.setDegreeStr(label);
            etEdu.setText(label);
        }).show();
    }

    /**
     * A left-image click takes the same three steps as onBackPressed: close an open edit dialog,
     * else confirm if there are unsaved changes, else finish.
     */
    @Override
    public void initClick() {
        setOnLeftImageClickListener(view -> {
            if (dialogPlus != null && dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            } else if (flag) {

                // The confirm button is red; onCnacel does nothing, so cancelling keeps the screen
                // open with its edits.
                DialogUtils.getConfirmDialog(this,
                        getResources().getString(R.string.the_modified_content_has_not_been_saved),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.sure_exit),
                        getResources().getColor(R.color.base_red),
                        new DialogUtils.OnSureDialogListener() {
                            @Override
                            public void onSure(Dialog dialog) {
                                // Finishes without setting a result, so the caller receives none
                                // of the changes.
                                finish();
                            }

                            @Override
                            public void onCnacel(Dialog dialog) {

                            }
                        }).show();
            } else {
                finish();
            }
        });
    }

    /**
     * Holds the current date picker in a field so the custom layout's buttons can reach it once
     * build has returned.
     */
    private TimePickerView pvTime;

    /**
     * timeType 1 fills the start date and 2 the end date; with any other value a selection only
     * sets the flag. The range runs from 1 January 1950 to today, today is preselected, and only
     * the year, month and day wheels are shown.
     */
    private void timeDialog(int timeType) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        pvTime = new TimePickerBuilder(AddEducationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                changeFlag();
                if (timeType == 1) {
                    // The bean always stores yyyy-MM-dd, for example 2015-09-01. Chinese locales
                    // show that string as it is, and other locales show it parsed with the
                    // "yyyy-MM" pattern and formatted as "MMM,yyyy".
                    String timeStr = Utils.dateToString(date, "yyyy-MM-dd");
                    bean.setStartTime(timeStr);
                    if (Utils.isChinese(AddEducationActivity.this)) {
                        tvStartTime.setText(timeStr);
                    } else {
                        tvStartTime.setText(TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(timeStr, "yyyy-MM"), "MMM,yyyy"));
                    }
                } else if (timeType == 2) {
                    String timeStr = Utils.dateToString(date, "yyyy-MM-dd");
                    bean.setEndTime(timeStr);
                    if (Utils.isChinese(AddEducationActivity.this)) {
                        tvEndTime.setText(timeStr);
                    } else {
                        tvEndTime.setText(TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(timeStr, "yyyy-MM"), "MMM,yyyy"));
                    }
                }
            }
        })
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout);
                        // When the device has a navigation bar, a bottom margin of the bar's
                        // height keeps the picker's buttons above it.
                        if (ImmersionBar.hasNavigationBar(AddEducationActivity.this)) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(AddEducationActivity.this));
                            layout.setLayoutParams(params);
                        }
                        TextView ivSubmit = (TextView) v.findViewById(R.id.sure);
                        TextView ivCancel = (TextView) v.findViewById(R.id.cancle);
                        TextView tvTitle = (TextView) v.findViewById(R.id.title);
                        // INVISIBLE hides the title but keeps its space in the layout.
                        tvTitle.setVisibility(View.INVISIBLE);
                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the date on the wheels to onTimeSelect above
                                // before the picker closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel closes without calling onTimeSelect, so neither the bean
                                // nor the flag changes.
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvTime.show();
    }


    @Override
    public int initLayout() {
        return R.layout.activity_add_education;
    }

    /**
     * School and major open a 100-character edit dialog, and its last argument tells showDialog
     * which field to fill. Degree loads its list from the server first. The two date fields open
     * the picker with type 1 or 2.
     */
    @OnClick({R.id.et_school, R.id.et_major, R.id.et_edu, R.id.et_start_time, R.id.et_end_time, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_school:
                showDialog(
                        getResources().getString(R.string.school),
                        getResources().getString(R.string.input_school1),
                        TextUtils.isEmpty(bean.getSchool()) ? "" : bean.getSchool(),
                        100,
                        0);
                break;
            case R.id.et_major:
                showDialog(
                        getResources().getString(R.string.professional),
                        getResources().getString(R.string.input_professional1),
                        TextUtils.isEmpty(bean.getMajor()) ? "" : bean.getMajor(),
                        100,
                        1);
                break;
            case R.id.et_edu:
                getDropDown();
                break;
            case R.id.et_start_time:
                timeDialog(1);
                break;
            case R.id.et_end_time:
                timeDialog(2);
                break;
            // Deletion also returns RESULT_OK, so the caller must check the bean's delete mark to
            // tell a deletion from a save.
            case R.id.btn_delete:
                DialogUtils.getConfirmDialog(this,
                        getResources().getString(R.string.confirm_delete_this_data),
                        "",
                        getResources().getString(R.string.sure),
                        getResources().getColor(R.color.base_blue),
                        new DialogUtils.OnSureDialogListener() {
                            @Override
                            public void onSure(Dialog dialog) {
                                Intent intent = new Intent();
                                bean.setDelete(true);
                                intent.putExtra("bean", bean);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onCnacel(Dialog dialog) {

                            }
                        }).show();
                break;
        }
    }

    /**
     * Position 0 writes school and position 1 writes major, each to both the text view and the
     * bean; any other value only sets the flag. The dialog is kept in dialogPlus so back handling
     * can dismiss it.
     */
    private void showDialog(String title, String hint, String content, int maxLength, int position) {
        dialogPlus = DialogUtils.getEditDialog(this, title, hint, content, maxLength, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String string) {
                changeFlag();
                switch (position) {
                    case 0:
                        etSchool.setText(string);
                        bean.setSchool(string);
                        break;
                    case 1:
                        etMajor.setText(string);
                        bean.setMajor(string);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void changeFlag() {
        if (!flag) {
            flag = true;
        }
    }


    /**
     * Back takes the same steps as the left-image click in initClick, so keep the two in step when
     * changing either one.
     */
    @Override
    public void onBackPressed() {
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else if (flag) {


            DialogUtils.getConfirmDialog(this,
                    getResources().getString(R.string.the_modified_content_has_not_been_saved),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.sure_exit),
                    getResources().getColor(R.color.base_red),
                    new DialogUtils.OnSureDialogListener() {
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


    /**
     * Carried in and out through the "bean" extra, so it must stay Serializable through its
     * parent. degree holds the dropdown value and degreeStr its displayed label; startTime and
     * endTime hold yyyy-MM-dd strings once set by the picker.
     */
    public static class EduBean extends EntryRegistrationEidtBean {

        String school;
        String major;
        String degree;
        String degreeStr;
        String startTime;
        String endTime;

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }


    /**
     * Picks the dictionary code by app language, "rnj_degree" for "ch" and "rnj_degree_en"
     * otherwise, and requests it on every degree tap. On success each item becomes a
     * BottomDialogBean of value and label, which replaces eduList before the dialog opens. On
     * failure only a toast is shown and the field keeps its value.
     */
    private void getDropDown() {
        if (Utils.getLanguage().equals("ch")) {

            RetrofitUtils.getRetrofit(this).create(NewMyInfoApiService.class).getDropDown("rnj_degree").enqueue(new InossemRetrofitCallback<DropDownResult>(this) {
                @Override
                public void onSuccess(Response<DropDownResult> response) {
                    List<DropDownResult.DataBean> data = response.body().getData();

                    eduList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        BottomDialogBean bean = new BottomDialogBean(data.get(i).getValue(), data.get(i).getLabel());
                        eduList.add(bean);
                    }
                    setEduDialog();
                }

                @Override
                public void onFail(String errorEvent) {
                    AddEducationActivity.this.showToast(errorEvent);
                }
            });
        } else {
            // Handled the same way as the branch above; only the dictionary code differs.
            RetrofitUtils.getRetrofit(this).create(NewMyInfoApiService.class).getDropDown("rnj_degree_en").enqueue(new InossemRetrofitCallback<DropDownResult>(this) {
                @Override
                public void onSuccess(Response<DropDownResult> response) {
                    List<DropDownResult.DataBean> data = response.body().getData();
                    eduList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        BottomDialogBean bean = new BottomDialogBean(data.get(i).getValue(), data.get(i).getLabel());
                        eduList.add(bean);
                    }
                    setEduDialog();
                }

                @Override
                public void onFail(String errorEvent) {
                    AddEducationActivity.this.showToast(errorEvent);
                }
            });
        }

    }
}
