/*
 * Shows the user's profile, lets six personal fields be edited in place and sends the edits back
 * to the server. initData builds the code/label lists for sex, marriage and children, then calls
 * getData. getData loads the profile, fills every TextView and copies the editable fields into
 * editBean. Each edit dialog writes its result to the TextView, the loaded data and editBean, and
 * sets hasChanged. save posts all six editBean fields in one request, and onBackPressed uses
 * hasChanged to ask before leaving with unsaved edits.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewMyInfoApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.Mine.EditMyInfoDetailBean;
import com.example.inossem.publicExperts.bean.Mine.NewMyInfoDetailResult;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人信息
 */
public class MyInfoActivity extends BaseTitleActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_marige)
    TextView tvMarige;
    @BindView(R.id.tv_has_children)
    TextView tvHasChildren;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_work_num)
    TextView tvWorkNum;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_uper_leader)
    TextView tvUperLeader;
    @BindView(R.id.tv_in_date)
    TextView tvInDate;
    @BindView(R.id.tv_work_email)
    TextView tvWorkEmail;
    /**
     * Rebuilt on every birth-date pick; the custom layout's sure and cancel buttons call back
     * through this field, which build assigns before show makes them tappable.
     */
    private TimePickerView pvTime;
    /**
     * Last text-edit dialog opened by showDialog, kept so onBackPressed can close it before doing
     * anything else.
     */
    private DialogPlus dialogPlus;
    /**
     * Code/label pairs with ids "1" and "2". They fill the bottom-sheet choices and also turn the
     * server's sex code into a label in getData.
     */
    private List<BottomDialogBean> sexList;
    /**
     * Ids "0", "1" and "2". getData also uses them to map the server's marriage code to a label.
     */
    private List<BottomDialogBean> marigeList;
    /**
     * Ids "0" and "1". getData also uses them to map the server's children code to a label.
     */
    private List<BottomDialogBean> hasChildrenList;
    /**
     * Profile from the last successful getData. It is null until then, so onViewClicked ignores
     * taps. Edits write into it, so reopening the name or phone dialog starts from the edited
     * value.
     */
    private NewMyInfoDetailResult.DataBean data;
    /**
     * Values that save sends. setBean seeds them from data, and each edit overwrites one field, so
     * untouched fields go out with their loaded values.
     */
    private EditMyInfoDetailBean editBean;
    /**
     * 是否被改变编辑了
     */
    private boolean hasChanged;

    @Override
    public int initLayout() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> {
            finish();
        });
        setTitleText(getResources().getString(R.string.personal_information), R.color.black);
        setRightText(getResources().getString(R.string.save), R.color.base_blue);
        // getData sets this view to content or error, and save checks its status before sending.
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
    }

    @Override
    public void initData() {
        // Each id is the code that getData compares against the server's value. Labels come from
        // string resources, so the choices follow the app language.
        sexList = new ArrayList<>();
        BottomDialogBean bean1 = new BottomDialogBean("1", getResources().getString(R.string.man));
        sexList.add(bean1);
        BottomDialogBean bean2 = new BottomDialogBean("2", getResources().getString(R.string.wo_men));
        sexList.add(bean2);
        marigeList = new ArrayList<>();
        BottomDialogBean biean3 = new BottomDialogBean("0", getResources().getString(R.string.single));
        marigeList.add(biean3);
        BottomDialogBean bean4 = new BottomDialogBean("1", getResources().getString(R.string.married));
        marigeList.add(bean4);
        BottomDialogBean bean5 = new BottomDialogBean("2", getResources().getString(R.string.divorced));
        marigeList.add(bean5);
        hasChildrenList = new ArrayList<>();
        BottomDialogBean bean6 = new BottomDialogBean("0", getResources().getString(R.string.no_child));
        hasChildrenList.add(bean6);
        BottomDialogBean bean7 = new BottomDialogBean("1", getResources().getString(R.string.has_child));
        hasChildrenList.add(bean7);
        // Called last because its callback looks labels up in the three lists built above.
        getData();
    }

    @Override
    public void initClick() {
        setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(v);
            }
        });
        // Tapping the status view, shown in the error state, retries the load.
        setOnStatusViewClickListener(() -> {
            getData();
        });

    }

    @OnClick({R.id.ll_name, R.id.ll_sex, R.id.ll_birth, R.id.ll_marige, R.id.ll_has_children, R.id.ll_phone})
    public void onViewClicked(View view) {
        // No profile has loaded yet, so there is nothing to edit and no data object to write into.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            // Position 0 makes showDialog's callback update the name; 30 is the maximum length
            // passed to the edit dialog.
            case R.id.ll_name:
                //名字
                showDialog(getResources().getString(R.string.name)
                        , getResources().getString(R.string.name_hint)
                        , getStr(data.getName()), 30, 0);
                break;
            case R.id.ll_sex:
                //性别
                getSexDialog();
                break;
            case R.id.ll_birth:
                //出生年月
                timeDialog();
                break;
            case R.id.ll_marige:
                //婚姻
                getMarigeDialog();
                break;
            case R.id.ll_has_children:
                //有无子女
                getHasChildrenDialog();
                break;
            // Position 1 routes the result to the phone fields, with the same 30-character limit.
            case R.id.ll_phone:
                //联系方式
                showDialog(getResources().getString(R.string.contacts_phone)
                        , getResources().getString(R.string.input_phone)
                        , getStr(data.getPhone()), 30, 1);
                break;
            default:
                break;
        }
    }

    //选择时间
    private void timeDialog() {
        // The allowed range runs from 1950-01-01 to today; month 0 is January because Calendar
        // months start at 0.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                changeFlag();
                // Stored and sent as yyyy-MM-dd, for example 1990-05-12, whatever the display
                // language.
                String str = Utils.dateToString(date, "yyyy-MM-dd");
                data.setBirth(str);
                if (Utils.isChinese(MyInfoActivity.this)) {
                    tvBirth.setText(str);
                } else {
                    // For non-Chinese locales the stored string is parsed with pattern "yyyy-MM"
                    // and shown as "MMM,yyyy", so the day is not displayed.
                    tvBirth.setText(TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(str, "yyyy-MM"), "MMM,yyyy"));
                }
                // editBean is still null here when the server returned no profile data.
                if (editBean == null) {
                    editBean = new EditMyInfoDetailBean();
                }
                editBean.setBirth(str);
            }
        })
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout linearLayout = v.findViewById(R.id.layout);
                        // Adds a bottom margin equal to the navigation bar height so the bar does
                        // not cover the picker's buttons.
                        if (ImmersionBar.hasNavigationBar(MyInfoActivity.this)) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(MyInfoActivity.this));
                            linearLayout.setLayoutParams(params);
                        }

                        TextView tvSubmit = v.findViewById(R.id.sure);
                        TextView ivCancel = v.findViewById(R.id.cancle);
                        TextView tvTitle = v.findViewById(R.id.title);
                        // Hidden rather than removed, so the title still takes its space in the
                        // layout.
                        tvTitle.setVisibility(View.INVISIBLE);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers onTimeSelect with the chosen date; cancel
                                // only dismisses, so no field or flag changes.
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

    /**
     * Opens a text-edit dialog prefilled with defalut and limited to max characters. Position
     * selects which field the confirmed text updates: 0 updates the name, 1 updates the phone, and
     * any other value only sets hasChanged.
     */
    private void showDialog(String title, String hint, String defalut, int max, int position) {
        dialogPlus = DialogUtils.getEditDialog(this, title, hint, defalut, max, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialogPlus, String content) {
                changeFlag();
                switch (position) {
                    case 0:
                        tvName.setText(content);
                        data.setName(content);
                        if (editBean == null) {
                            editBean = new EditMyInfoDetailBean();
                        }
                        editBean.setName(content);
                        break;
                    case 1:
                        tvPhone.setText(content);
                        data.setPhone(content);
                        if (editBean == null) {
                            editBean = new EditMyInfoDetailBean();
                        }
                        editBean.setPhone(content);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //获取性别
    private void getSexDialog() {
        // The callback receives the chosen label as content and its code as id; the label is
        // displayed and the code is stored and sent.
        DialogUtils.getBottomDialog(this, sexList, (dialog, content, id, position) -> {
            changeFlag();
            tvSex.setText(content);
            data.setSex(id);
            if (editBean == null) {
                editBean = new EditMyInfoDetailBean();
            }
            editBean.setSex(id);
        }).show();
    }

    //与否结婚
    private void getMarigeDialog() {
        DialogUtils.getBottomDialog(this, marigeList, (dialog, content, id, position) -> {
            changeFlag();
            tvMarige.setText(content);
            data.setIsMarry(id);
            if (editBean == null) {
                editBean = new EditMyInfoDetailBean();
            }
            editBean.setIsMarry(id);
        }).show();
    }

    //是否有孩子
    private void getHasChildrenDialog() {
        DialogUtils.getBottomDialog(this, hasChildrenList, (dialog, content, id, position) -> {
            changeFlag();
            tvHasChildren.setText(content);
            data.setHasChild(id);
            if (editBean == null) {
                editBean = new EditMyInfoDetailBean();
            }
            editBean.setHasChild(id);
        }).show();
    }

    private void changeFlag() {
        if (!hasChanged)
            hasChanged = true;
    }

    /**
     * The order of checks matters. An open edit dialog is closed first, then unsaved edits trigger
     * a confirmation, and only then does the screen close.
     */
    @Override
    public void onBackPressed() {
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            if (hasChanged) {
                //当前编辑内容被编辑了，需要弹框提醒保存
                DialogUtils.getConfirmDialog(MyInfoActivity.this
                        , getResources().getString(R.string.the_modified_content_has_not_been_saved3)
                        , "", getResources().getString(R.string.sure_logout), getResources().getColor(R.color.base_blue)
                        , new DialogUtils.OnSureDialogListener() {
                            // Confirming leaves the screen and discards the unsaved edits.
                            @Override
                            public void onSure(Dialog dialog) {
                                finish();
                            }

                            // Cancelling only closes the prompt, keeping the screen and its edits.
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
     * Requests the profile. A null body or a failed call switches the status view to error, and a
     * body lets the edit rows work.
     */
    private void getData() {
        NewMyInfoApiService service = RetrofitUtils.getRetrofit(this).create(NewMyInfoApiService.class);
        Call<NewMyInfoDetailResult> call = service.getMyInfoDetail();
        call.enqueue(new InossemRetrofitCallback<NewMyInfoDetailResult>(this) {
            @Override
            public void onSuccess(Response<NewMyInfoDetailResult> response) {
                NewMyInfoDetailResult result = response.body();
                if (result == null) {
                    mMultipleStatusView.showError();
                    return;
                }
                mMultipleStatusView.showContent();
                // A missing data object is replaced by an empty one so edits are still accepted.
                // The TextViews keep their previous text, and editBean stays unseeded.
                data = result.getData();
                if (data == null) {
                    data = new NewMyInfoDetailResult.DataBean();
                } else {
                    // Seeds editBean before the views are filled, so a save without edits sends
                    // back the loaded values.
                    setBean(data);
                    tvName.setText(getStr(data.getName()));
                    if (!TextUtils.isEmpty(data.getSex())) {
                        // Linear search by code. A code not in the list leaves the TextView's
                        // current text unchanged.
                        for (int i = 0; i < sexList.size(); i++) {
                            if (data.getSex().equals(sexList.get(i).getId())) {
                                tvSex.setText(sexList.get(i).getName());
                                break;
                            }
                        }
                    } else {
                        tvSex.setText("");
                    }
                    // Chinese shows the stored string as is; other locales reformat it the same
                    // way the date picker does.
                    if (Utils.isChinese(MyInfoActivity.this)) {
                        tvBirth.setText(getStr(data.getBirth()));
                    } else {
                        if (TextUtils.isEmpty(data.getBirth())) {
                            tvBirth.setText("");
                        } else {
                            tvBirth.setText(TimeUtils.transitionDateToStringEn(TimeUtils.transitionStringToDataEn(data.getBirth(), "yyyy-MM"), "MMM,yyyy"));
                        }
                    }
                    if (!TextUtils.isEmpty(data.getIsMarry())) {
                        for (int i = 0; i < marigeList.size(); i++) {
                            if (data.getIsMarry().equals(marigeList.get(i).getId())) {
                                tvMarige.setText(marigeList.get(i).getName());
                                break;
                            }

                        }
                    } else {
                        tvMarige.setText("");
                    }

                    if (!TextUtils.isEmpty(data.getHasChild())) {
                        for (int i = 0; i < hasChildrenList.size(); i++) {
                            if (data.getHasChild().equals(hasChildrenList.get(i).getId())) {
                                tvHasChildren.setText(hasChildrenList.get(i).getName());
                                break;
                            }
                        }
                    } else {
                        tvHasChildren.setText("");
                    }
                    // Phone is shown blank when empty, while the read-only work fields below show
                    // the "did not fill in" text instead.
                    tvPhone.setText(!TextUtils.isEmpty(data.getPhone()) ? data.getPhone() : "");
                    String unFill = getResources().getString(R.string.did_not_fill_in);
                    tvWorkNum.setText(TextUtils.isEmpty(data.getEmpNo()) ? unFill : data.getEmpNo());
                    tvPosition.setText(TextUtils.isEmpty(data.getPositionName()) ? unFill : data.getPositionName());
                    tvLevel.setText(TextUtils.isEmpty(data.getPositionLevel()) ? unFill : data.getPositionLevel());
                    tvDepartment.setText(TextUtils.isEmpty(data.getDeptName()) ? unFill : data.getDeptName());
                    tvUperLeader.setText(TextUtils.isEmpty(data.getLeader()) ? unFill : data.getLeader());
                    tvInDate.setText(TextUtils.isEmpty(data.getEntryDate()) ? unFill : data.getEntryDate());
                    tvWorkEmail.setText(!TextUtils.isEmpty(data.getWorkEmail()) ? data.getWorkEmail() : unFill);
                }
            }

            @Override
            public void onFail(String errorMeg) {
                mMultipleStatusView.showError();
            }
        });
    }

    /**
     * Copies only the six fields that the edit API accepts; getData calls it only with a non-null
     * bean.
     */
    private void setBean(NewMyInfoDetailResult.DataBean bean) {
        if (editBean == null) {
            editBean = new EditMyInfoDetailBean();
        }
        editBean.setName(bean.getName());
        editBean.setSex(bean.getSex());
        editBean.setBirth(bean.getBirth());
        editBean.setIsMarry(bean.getIsMarry());
        editBean.setHasChild(bean.getHasChild());
        editBean.setPhone(bean.getPhone());
    }

    //点击保存
    private void save(View view) {
        // Save returns silently unless the content is shown, so it does nothing in the error state
        // set by getData.
        if (mMultipleStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
            return;
        }
        // the server may return no data, in which case nothing has filled the edit bean yet
        if (editBean == null) {
            editBean = new EditMyInfoDetailBean();
        }
        // Disabled until a callback runs, so repeated taps cannot send several requests.
        view.setClickable(false);
        Dialog dialog = DialogUtils.loadingDialog(this);
        dialog.show();
        NewMyInfoApiService service = RetrofitUtils.getRetrofit(this).create(NewMyInfoApiService.class);
        Call<BaseBean> call = service.editMyInfoDetail(editBean.getName()
                , editBean.getSex()
                , editBean.getBirth()
                , editBean.getIsMarry()
                , editBean.getHasChild()
                , editBean.getPhone());
        call.enqueue(new InossemRetrofitCallback<BaseBean>(this, false) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                // Cleared because the edits are now on the server.
                hasChanged = false;
                view.setClickable(true);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                BaseBean bean = response.body();
                // Shows the server's message, then closes the screen.
                showToast(bean.getMsg());
                finish();
            }

            @Override
            public void onFail(String errorMeg) {
                // On failure the screen and its edits stay, so the user can tap save again.
                view.setClickable(true);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                showToast(errorMeg);
            }
        });
    }
}
