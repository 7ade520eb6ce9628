/*
 * Lets the user add, edit or delete one training record. The record arrives as a serializable
 * extra named "bean", or a new one is made. Its two text fields are filled through pop-up edit
 * dialogs and its two dates through a date picker. Each accepted edit writes both the on-screen
 * TextView and the shared bean, and sets the shared flag that marks unsaved changes. save()
 * returns the bean with RESULT_OK only when all four fields are non-empty, and delete returns it
 * with its delete mark set. Back navigation first closes an open edit dialog, then asks for
 * confirmation only when flag is set.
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

public class AddTrainActivity extends BaseTitleActivity {

    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.et_achievement)
    TextView etAchievement;
    @BindView(R.id.et_start_time)
    TextView tvStartTime;
    @BindView(R.id.et_end_time)
    TextView tvEndTime;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * The record being edited, and the object handed back to the caller on save or delete. The
     * dialog and picker callbacks update it in place.
     */
    private TrainBean bean;
    /**
     * Holds the most recent date picker. It is rebuilt on each timeDialog call, and that picker's
     * own confirm and cancel buttons reach it through this field.
     */
    private TimePickerView pvTime;
    /**
     * Holds the most recent text edit dialog, so that back navigation can close it instead of
     * leaving the screen.
     */
    private DialogPlus dialogPlus;
    /**
     * Becomes true after any confirmed text edit or date choice and is never reset here. It
     * decides whether leaving the screen needs a confirmation.
     */
    private boolean flag;

    @Override
    public int initLayout() {
        return R.layout.activity_add_train;
    }

    @Override
    public void initView() {

        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightText(getResources().getString(R.string.save), R.color.base_blue);
        // A missing extra is replaced by a new bean, so every later use of bean can skip null
        // checks.
        bean = (TrainBean) getIntent().getSerializableExtra("bean");
        if(bean == null){
            bean = new TrainBean();
        }
        setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // The mode comes from the bean's isEdit(). In edit mode, null fields are shown as empty
        // strings. In add mode the delete button is hidden, so delete is reachable only for a
        // record opened for editing.
        if (bean.isEdit()) {
            setTitleText(getResources().getString(R.string.edit_train), R.color.black);
            btnDelete.setVisibility(View.VISIBLE);
            etContent.setText(bean.getContent() == null ? "" : bean.getContent());
            etAchievement.setText(bean.getAchievement() == null ? "" : bean.getAchievement());
            tvStartTime.setText(bean.getStartTime() == null ? "" : bean.getStartTime());
            tvEndTime.setText(bean.getEndTime() == null ? "" : bean.getEndTime());
        } else {
            setTitleText(getResources().getString(R.string.add_train), R.color.black);
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the four displayed fields in order and stops at the first empty one, showing the same
     * toast for each. Only when all are filled does it copy the two text fields into the bean and
     * return it. Start and end times are not copied from the TextViews because the picker callback
     * already stored them in the bean as yyyy-MM-dd, while the TextViews may show a localized
     * form.
     */
    private void save() {
        if (etContent.getText() == null || TextUtils.isEmpty(etContent.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (etAchievement.getText() == null || TextUtils.isEmpty(etAchievement.getText().toString())) {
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
        bean.setContent(etContent.getText().toString());
        bean.setAchievement(etAchievement.getText().toString());
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {
        // The back arrow follows the same rules as onBackPressed: an open edit dialog is closed
        // first. Otherwise, after a change the user must confirm before finishing; choosing cancel
        // does nothing.
        setOnLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogPlus != null && dialogPlus.isShowing()) {
                    dialogPlus.dismiss();
                } else {
                    if (flag) {
                        DialogUtils.getConfirmDialog(AddTrainActivity.this, getResources().getString(R.string.the_modified_content_has_not_been_saved), getResources().getString(R.string.cancel), getResources().getString(R.string.sure_exit), getResources().getColor(R.color.base_red), new DialogUtils.OnSureDialogListener() {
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
    }

    /**
     * Calling this repeatedly has no further effect once flag is true.
     */
    private void changeFlag() {
        if (!flag) {
            flag = true;
        }
    }

    /**
     * Opens an edit dialog with the given title, hint, starting text and length limit, and stores
     * it in dialogPlus for back handling. On confirm, position 0 updates the training content,
     * position 1 updates the achievement, and any other value only marks the flag.
     */
    private void showDialog(String title, String hint, String content, int maxLength, int position) {

        dialogPlus = DialogUtils.getEditDialog(AddTrainActivity.this, title, hint, content, maxLength, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String content) {
                // The flag is set on every confirm, even when the text is unchanged.
                changeFlag();
                switch (position) {
                    case 0:
                        etContent.setText(content);
                        bean.setContent(content);
                        break;
                    case 1:
                        etAchievement.setText(content);
                        bean.setAchievement(content);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * One click handler serves all five bound views and branches on the view id. The binding class
     * routes each of those views' clicks here.
     */
    @OnClick({R.id.btn_delete, R.id.et_achievement, R.id.et_content, R.id.et_end_time, R.id.et_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Delete asks for confirmation with an empty cancel label. On confirm it marks the
                // bean deleted and returns it with RESULT_OK, so the caller tells delete from save
                // by that mark, not by the result code.
                DialogUtils.getConfirmDialog(this, getResources().getString(R.string.confirm_delete_this_data), "", getResources().getString(R.string.sure), getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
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
            case R.id.et_achievement:
                // Both text fields use a 100-character limit. The dialog is seeded from the bean
                // rather than from the TextView, with null or empty turned into "".
                showDialog(getResources().getString(R.string.achievement), getResources().getString(R.string.input_achievement), TextUtils.isEmpty(bean.getAchievement()) ? "" : bean.getAchievement(), 100, 1);

                break;
            case R.id.et_content:
                showDialog(getResources().getString(R.string.training_content), getResources().getString(R.string.input_training_content), TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent(), 100, 0);

                break;
            case R.id.et_end_time:
                // Type 2 selects the end date and type 1 the start date, matching the cases in
                // timeDialog.
                timeDialog(2);
                break;
            case R.id.et_start_time:
                timeDialog(1);
                break;
            default:
                break;
        }
    }

    // 1开始  2结束
    private void timeDialog(final int type) {
        // The picker range runs from 1 January 1950 (Calendar months start at 0, so 0 is January)
        // to today, and the picker opens on today, so future dates cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pvTime = new TimePickerBuilder(AddTrainActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                changeFlag();
                String timeString;
                switch (type) {
                    case 1:
                        // The bean always stores the date as yyyy-MM-dd, for example 2020-03-15.
                        // Chinese locales show that same string, and other locales show text
                        // produced by TimeUtils in the MMM,yyyy pattern.
                        timeString = Utils.dateToString(date, "yyyy-MM-dd");
                        bean.setStartTime(timeString);
                        if (Utils.isChinese(AddTrainActivity.this)) {
                            tvStartTime.setText(timeString);
                        } else {
                            tvStartTime.setText(TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(timeString, "yyyy-MM"), "MMM,yyyy"));
                        }
                        break;

                    case 2:
                        // Same handling as the start date, but it writes the end-date field and
                        // view.
                        timeString = Utils.dateToString(date, "yyyy-MM-dd");
                        bean.setEndTime(timeString);
                        if (Utils.isChinese(AddTrainActivity.this)) {
                            tvEndTime.setText(timeString);
                        } else {
                            tvEndTime.setText(TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(timeString, "yyyy-MM"), "MMM,yyyy"));
                        }
                        break;
                }
            }
        })
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // When the device has a navigation bar, the picker's root layout gets a
                        // bottom margin equal to the bar's height so the bar does not cover the
                        // buttons.
                        LinearLayout llBg = (LinearLayout) v.findViewById(R.id.layout);
                        if (ImmersionBar.hasNavigationBar(AddTrainActivity.this)) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(AddTrainActivity.this));
                            llBg.setLayoutParams(layoutParams);
                        }
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.cancle);
                        TextView tvTitle = (TextView) v.findViewById(R.id.title);
                        // INVISIBLE hides the title but keeps its space, so the confirm and cancel
                        // buttons stay where the layout places them.
                        tvTitle.setVisibility(View.INVISIBLE);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the selected date to onTimeSelect above before
                                // the picker closes. Cancel only dismisses, so neither flag nor
                                // bean changes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Never calls super. Every exit goes through finish() directly, after closing an open edit
     * dialog or confirming unsaved changes.
     */
    @Override
    public void onBackPressed() {
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            if (flag) {
                DialogUtils.getConfirmDialog(AddTrainActivity.this, getResources().getString(R.string.the_modified_content_has_not_been_saved), getResources().getString(R.string.cancel), getResources().getString(R.string.sure_exit), getResources().getColor(R.color.base_red), new DialogUtils.OnSureDialogListener() {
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
     * The payload passed in both directions through the "bean" extra. It holds the four training
     * fields as strings, with dates in yyyy-MM-dd form once the picker sets them. The edit and
     * delete marks come from EntryRegistrationEidtBean.
     */
    public static class TrainBean extends EntryRegistrationEidtBean {
        String content;
        String startTime;
        String endTime;
        String achievement;

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
