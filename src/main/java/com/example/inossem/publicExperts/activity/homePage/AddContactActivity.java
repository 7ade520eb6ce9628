/*
 * Collects one emergency contact (name, relation, phone) for the entry registration form and
 * returns it to the calling screen as the "bean" result extra. The incoming "bean" extra decides
 * the mode: edit mode pre-fills the three fields and shows the delete button, while add mode
 * starts from an empty ContactBean. Each field is filled through an edit dialog that writes both
 * the TextView and the bean and raises the unsaved-changes flag. The back arrow and the system
 * back key both check the open dialog and that flag before leaving. Save returns RESULT_OK with
 * the filled bean, and delete returns RESULT_OK with the bean marked deleted.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.bean.homePage.EntryRegistrationEidtBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.utils.DialogUtils;

/**
 * 功能描述： 入专登记表 的添加联系人（紧急联系人）界面
 */
public class AddContactActivity extends BaseTitleActivity {

    @BindView(R.id.et_name)
    TextView etName;//姓名
    @BindView(R.id.et_relation)
    TextView etRelation;//关系
    @BindView(R.id.et_contacts_phone)
    TextView etContactsPhone;//电话号码
    @BindView(R.id.btn_delete)
    Button btnDelete;//删除
    //标记文本内容是否发生改变
    private boolean flag;
    /**
     * Holds the most recent edit dialog from showDialog, so a back press can first close an open
     * dialog instead of leaving the screen.
     */
    private DialogPlus dialogPlus;
    /**
     * The one contact instance shared by every dialog callback, by save and by delete; it is the
     * object placed in the result Intent.
     */
    private ContactBean bean;

    @Override
    public int initLayout() {
        return R.layout.activity_add_contact;
    }

    @Override
    public void initView() {

        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        // This listener simply finishes; initClick registers its own back-arrow listener that adds
        // the unsaved-changes prompt.
        setOnLeftImageClickListener(view -> {
            finish();
        });

        setRightText(getResources().getString(R.string.save), R.color.base_blue);
        // A null extra means add mode, and the fresh ContactBean keeps the later getter and setter
        // calls off null.
        bean = (ContactBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            bean = new ContactBean();
        }
        //点击保存按钮
        setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        //根据类型设置标题以及删除按钮
        if (bean.isEdit()) {
            setTitleText(getResources().getString(R.string.edit_contacts), R.color.black);
            btnDelete.setVisibility(View.VISIBLE);
            etName.setText(bean.getName() == null ? "" : bean.getName());
            etRelation.setText(bean.getRelation() == null ? "" : bean.getRelation());
            etContactsPhone.setText(bean.getPhone() == null ? "" : bean.getPhone());
        } else {
            setTitleText(getResources().getString(R.string.add_contacts), R.color.black);
            btnDelete.setVisibility(View.GONE);
        }

    }

    /**
     * 保存数据，没有完全填写时提示内容不能为空
     */
    private void save() {
        //数据校验
        if (etName.getText() == null || TextUtils.isEmpty(etName.getText().toString())) {
            // The checks run in the order name, phone, relation, and the first empty field shows
            // the shared toast and stops, so nothing is returned until all three have text.
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (etContactsPhone.getText() == null || TextUtils.isEmpty(etContactsPhone.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT).show();

            return;
        }
        if (etRelation.getText() == null || TextUtils.isEmpty(etRelation.getText().toString())) {
            Toast.makeText(mActivity, R.string.content_can_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The bean is rewritten from the TextViews, so the returned values are exactly what is on
        // screen.
        bean.setName(etName.getText().toString());
        bean.setRelation(etRelation.getText().toString());
        bean.setPhone(etContactsPhone.getText().toString());
        intent.putExtra("bean", bean);
        // The caller reads the "bean" extra from this RESULT_OK result, and finish() follows at
        // once so the result is delivered.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClick() {
        // While a dialog is open, a tap only dismisses it. Otherwise, if flag is set, a confirm
        // dialog opens whose sure button finishes and whose cancel button does nothing. An
        // unchanged form closes immediately.
        setOnLeftImageClickListener(view -> {
            if (dialogPlus != null && dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            } else {
                if (flag) {//当内容发生改变且未保存时，提示是否退出
                    DialogUtils.getConfirmDialog(AddContactActivity.this, getResources().getString(R.string.the_modified_content_has_not_been_saved), getResources().getString(R.string.cancel), getResources().getString(R.string.sure_exit), getResources().getColor(R.color.base_red), new DialogUtils.OnSureDialogListener() {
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

    @OnClick({R.id.et_contacts_phone, R.id.et_relation, R.id.et_name, R.id.btn_delete})
    public void onViewClicked(View view) {
        // Each field opens the edit dialog pre-filled from the bean, with a maximum count of 100
        // and a position code (0 name, 1 relation, 2 phone) that tells showDialog's callback which
        // TextView and bean field to update.
        switch (view.getId()) {
            case R.id.et_contacts_phone:
                // Example: with a bean phone of "123" the dialog opens showing "123", and
                // confirming "456" runs case 2, which writes "456" to etContactsPhone and to
                // bean.setPhone.
                showDialog(getResources().getString(R.string.contacts_phone), getResources().getString(R.string.input_phone), !TextUtils.isEmpty(bean.getPhone()) ? bean.getPhone() : "", 100, 2);

                break;
            case R.id.et_relation:
                showDialog(getResources().getString(R.string.relation), getResources().getString(R.string.relationship_with_u), !TextUtils.isEmpty(bean.getRelation()) ? bean.getRelation() : "", 100, 1);

                break;
            case R.id.et_name:
                showDialog(getResources().getString(R.string.name), getResources().getString(R.string.input_contacts_name), !TextUtils.isEmpty(bean.getName()) ? bean.getName() : "", 100, 0);
                break;
            case R.id.btn_delete:
                //删除联系人
                DialogUtils.getConfirmDialog(this, getResources().getString(R.string.confirm_delete_this_data), "", getResources().getString(R.string.sure), getResources().getColor(R.color.base_blue), new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        // Deletion also returns RESULT_OK, and the delete mark on the bean is what
                        // sets this result apart from a save.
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
     * Only ever moves flag from false to true, and nothing in this class sets it back, so after
     * any confirmed dialog a back press prompts before leaving.
     */
    private void changeFlag() {
        if (!flag) {
            flag = true;
        }
    }

    /**
     * 输入框 dialog
     *
     * @param title    标题
     * @param hint     输入框提示信息
     * @param content  输入框内容
     * @param maxCount 最大字数限制
     * @param postion  0 姓名，1 关系，2 电话
     */
    private void showDialog(String title, String hint, String content, int maxCount, int postion) {
        // Each call replaces the stored dialogPlus reference, so back handling checks the latest
        // dialog.
        dialogPlus = DialogUtils.getEditDialog(AddContactActivity.this, title, hint, content, maxCount, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialogPlus, String totalStr) {
                // The flag is raised on every confirm, even when the text is unchanged. The
                // position code then picks which view and bean field receive the text, and an
                // unknown code changes only the flag.
                changeFlag();
                switch (postion) {
                    case 0:
                        etName.setText(totalStr);
                        bean.setName(totalStr);
                        break;
                    case 1:
                        etRelation.setText(totalStr);
                        bean.setRelation(totalStr);
                        break;
                    case 2:
                        etContactsPhone.setText(totalStr);
                        bean.setPhone(totalStr);
                        break;
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Follows the same order as the back arrow in initClick: close an open dialog first, then
        // prompt if flag is set, and otherwise finish.
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            if (flag) {//当内容发生改变且未保存时，提示是否退出
                DialogUtils.getConfirmDialog(AddContactActivity.this, getResources().getString(R.string.the_modified_content_has_not_been_saved), getResources().getString(R.string.cancel), getResources().getString(R.string.sure_exit), getResources().getColor(R.color.base_red), new DialogUtils.OnSureDialogListener() {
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
     * 联系人信息（紧急联系人）
     */
    public static class ContactBean extends EntryRegistrationEidtBean {
        /**
         * name: string; //姓名
         * relation: string; //关系
         * phone: string; //电话
         */
        String name;
        String relation;
        String phone;

        /**
         * The no-argument constructor gives add mode an empty contact whose three fields start as
         * null.
         */
        public ContactBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

}
