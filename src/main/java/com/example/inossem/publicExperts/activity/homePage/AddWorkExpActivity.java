/*
 * Lets the user add, edit or delete one work-history entry (company, position, start date, end
 * date) and hands it back to the caller as a WorkBean result. The entry arrives as the "bean"
 * serializable extra, or a blank WorkBean is made, and its isEdit() picks edit mode or add mode.
 * Tapping a text field opens an edit dialog, and tapping a date field opens a year-month-day
 * picker; each confirmed change writes both the view and the bean and sets flag. Save checks that
 * all four views hold text and returns the bean with RESULT_OK. Delete marks the bean and returns
 * it the same way, and leaving while flag is set asks for confirmation first.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.example.inossem.publicExperts.bean.homePage.EntryRegistrationEidtBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Calendar;
import java.util.Date;

public class AddWorkExpActivity extends BaseTitleActivity {

    @BindView(R.id.et_company)
    TextView etCompany;
    @BindView(R.id.et_position)
    TextView etPosition;
    @BindView(R.id.et_start_time)
    TextView tvStartTime;
    @BindView(R.id.et_end_time)
    TextView tvEndTime;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * Picker built anew by each timeDialog call; the custom layout's buttons reach it through this
     * field to return the chosen date or to dismiss it.
     */
    private TimePickerView pvTime;

    /**
     * Last text-entry dialog shown; back handling dismisses it first while it is showing, instead
     * of leaving the screen.
     */
    private DialogPlus dialogPlus;
    /**
     * Becomes true after the first confirmed change from a dialog or picker and is never reset; it
     * decides whether leaving asks about unsaved changes.
     */
    private boolean flag = false;
    /**
     * Entry being edited; it is what gets returned on save or delete, so dialog and picker results
     * are written into it as soon as they are confirmed.
     */
    private WorkBean bean;

    @Override
    public int initLayout() {
        return R.layout.activity_add_workexp;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(view -> {
            finish();
        });
        setRightText(getResources().getString(R.string.save), R.color.base_blue);
        // A missing extra means add mode with a blank bean, so later code can use bean without
        // null checks.
        bean = (WorkBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            bean = new WorkBean();
        }
        setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // In edit mode, null fields are mapped to empty text, which save() then treats as missing.
        if (bean.isEdit()) {
            setTitleText(getResources().getString(R.string.edit_work_history), R.color.black);
            btnDelete.setVisibility(View.VISIBLE);
            etCompany.setText(bean.getConmanyName() == null ? "" : bean.getConmanyName());
            etPosition.setText(bean.getJobPosition() == null ? "" : bean.getJobPosition());
            tvStartTime.setText(bean.getStartTime() == null ? "" : bean.getStartTime());
            tvEndTime.setText(bean.getEndTime() == null ? "" :
                    bean.getEndTime());
        } else {
            setTitleText(getResources().getString(R.string.add_work_history), R.color.black);
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * The four views are checked in order, and the first empty one stops with a toast; the result
     * is sent only when all four hold text. Company and position are copied from the views again,
     * while the dates are taken as the picker already stored them in the bean, because the date
     * views may show a reformatted string.
     */
    private void save() {
        if (etCompany.getText() == null || TextUtils.isEmpty(etCompany.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT)
                    .show();
        } else if (etPosition.getText() == null || TextUtils.isEmpty(etPosition.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT)
                    .show();
        } else if (tvStartTime.getText() == null || TextUtils.isEmpty(tvStartTime.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT)
                    .show();
        }else if (tvEndTime.getText() == null || TextUtils.isEmpty(tvEndTime.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT)
                    .show();
        }else {
            Intent intent = new Intent();
            bean.setConmanyName(etCompany.getText().toString());
            bean.setJobPosition(etPosition.getText().toString());
            intent.putExtra("bean", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void initClick() {
        // Gives the back image the same handling as onBackPressed: an open edit dialog is closed
        // first, and with unsaved changes a confirmation is shown before finishing.
        setOnLeftImageClickListener(view -> {
            if (dialogPlus != null && dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            } else {
                if (flag) {
                    DialogUtils.getConfirmDialog(this, getResources().getString(R.string.the_modified_content_has_not_been_saved),
                            getResources().getString(R.string.cancel), getResources().getString(R.string.sure_exit),
                            getResources().getColor(R.color.base_red), new DialogUtils.OnSureDialogListener() {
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
     * Only ever sets flag to true, so calling it again has no effect.
     */
    private void changeFlag() {
        if (!flag) {
            flag = true;
        }
    }

    /**
     * Text fields open the edit dialog seeded with the bean's current value (empty if null), with
     * a length argument of 100 and a position code of 0 or 1 that tells showDialog which field to
     * fill. Date fields open the picker with type 1 for start or 2 for end.
     */
    @OnClick({R.id.et_company, R.id.et_position, R.id.et_start_time, R.id.et_end_time, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_company:
                showDialog(getResources().getString(R.string.company_name), getResources().getString
                                (R.string.input_company_name1),
                        TextUtils.isEmpty(bean.getConmanyName()) ? "" : bean.getConmanyName(), 100, 0);
                break;
            case R.id.et_position:
                showDialog(getResources().getString(R.string.hold_position), getResources().getString
                                (R.string.input_hold_position1),
                        TextUtils.isEmpty(bean.getJobPosition()) ? "" : bean.getJobPosition(), 100, 1);
                break;
            case R.id.et_start_time:
                timeDialog(1);
                break;
            case R.id.et_end_time:
                timeDialog(2);
                break;
            // Delete asks for confirmation, then returns the same bean with its delete mark set
            // and RESULT_OK, leaving it to the caller to drop the entry; cancel does nothing.
            case R.id.btn_delete:
                DialogUtils.getConfirmDialog(this, getResources().getString(R.string.confirm_delete_this_data),
                        "", getResources
                                ().getString(R.string.sure), getResources().getColor(R.color.base_blue), new DialogUtils
                                .OnSureDialogListener() {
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
     * The dialog is kept in dialogPlus so that back handling can close it. On confirm, position
     * selects which view and bean field receive the text; any other position only sets flag.
     */
    private void showDialog(String title, String message, String content, int length, final int position) {
        dialogPlus = DialogUtils.getEditDialog(this, title, message, content, length, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String content) {
                changeFlag();
                switch (position) {   // 0: company name, 1: position
                    case 0:
                        etCompany.setText(content);
                        bean.setConmanyName(content);
                        break;
                    case 1:
                        etPosition.setText(content);
                        bean.setJobPosition(content);
                        break;
                }
            }
        });
    }


    // type: 1 start time, 2 end time
    private void timeDialog(final int type) {
        ///时间选择器 ，自定义布局
        final Calendar selectedDate = Calendar.getInstance();
        // The selectable range runs from 1 January 1950 (month index 0) to the current date, and
        // the picker opens on the current date; Calendar.set leaves the time-of-day fields as they
        // are.
        final Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        // On selection the date is stored in the bean as yyyy-MM-dd, for example 2019-03-15.
        // Chinese locales show that same string, while other locales show it converted through
        // TimeUtils with the MMM,yyyy pattern, so the view and the bean can differ.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                changeFlag();
                switch (type) {
                    case 1: {
                        String date1 = Utils.dateToString(date, "yyyy-MM-dd");
                        bean.setStartTime(date1);
                        if (Utils.isChinese(AddWorkExpActivity.this)) {
                            tvStartTime.setText(date1);
                        } else {
                            tvStartTime.setText(TimeUtils.transitionDateToStringEn(
                                    TimeUtils.transitionStringToDataEn(date1, "yyyy-MM"), "MMM,yyyy"));
                        }
                    }
                    break;
                    case 2: {
                        String date1 = Utils.dateToString(date, "yyyy-MM-dd");
                        bean.setEndTime(date1);
                        if (Utils.isChinese(AddWorkExpActivity.this)) {
                            tvEndTime.setText(date1);
                        } else {
                            tvEndTime.setText(TimeUtils.transitionDateToStringEn(
                                    TimeUtils.transitionStringToDataEn(date1, "yyyy-MM"), "MMM,yyyy"));
                        }
                    }
                    break;
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout);
                        // When the device has a navigation bar, a bottom margin of its height
                        // keeps the picker's buttons above it.
                        if (ImmersionBar.hasNavigationBar(AddWorkExpActivity.this)) {
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                                    .WRAP_CONTENT);
                            lp.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(AddWorkExpActivity.this));
                            layout.setLayoutParams(lp);
                        }
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.sure);
                        TextView ivCancel = (TextView) v.findViewById(R.id.cancle);
                        TextView title = (TextView) v.findViewById(R.id.title);
                        // INVISIBLE hides the title but keeps its space in the layout.
                        title.setVisibility(View.INVISIBLE);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect with the wheel's
                                // current date; dismissing alone would close the picker without
                                // storing anything.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvTime.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open edit dialog. Otherwise, with flag set, a confirmation lets the
        // user stay (cancel does nothing) or exit without saving; with no changes it simply
        // finishes.
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            if (flag) {
                DialogUtils.getConfirmDialog(this, getResources().getString(R.string.the_modified_content_has_not_been_saved),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.sure_exit),
                        getResources().getColor(R.color.base_red), new DialogUtils.OnSureDialogListener() {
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
     * Entry passed in and out through the "bean" extra, so it must stay serializable; the edit and
     * delete marks come from EntryRegistrationEidtBean.
     */
    public static class WorkBean extends EntryRegistrationEidtBean {

        String conmanyName;
        String jobPosition;
        /**
         * Start and end hold yyyy-MM-dd strings once set through the picker; a bean passed in for
         * editing is shown as it is, in whatever format it holds.
         */
        String startTime;
        String endTime;

        public String getConmanyName() {
            return conmanyName;
        }

        public void setConmanyName(String conmanyName) {
            this.conmanyName = conmanyName;
        }

        public String getJobPosition() {
            return jobPosition;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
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
}
