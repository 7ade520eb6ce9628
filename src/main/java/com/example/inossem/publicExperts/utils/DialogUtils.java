/*
 * Static helpers that build and wire Android dialogs: an arrow tooltip, a login notice,
 * confirm/cancel boxes, text and amount input sheets, a working-hours input, a bottom list picker,
 * update and guide notices, a share sheet, a date picker and a loading spinner. Each method
 * inflates a layout through one of several dialog builders, finds its views, and attaches click
 * handlers. Most of these handlers dismiss the dialog and then report to a caller-supplied
 * listener. Some methods call show themselves; others return the dialog without calling show.
 * Lambdas keep mutable per-dialog state in one-element arrays, because captured locals must be
 * effectively final. The only shared static state is baseDialog.
 */
package com.example.inossem.publicExperts.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.chanceDetail.ChanceDetailActivity;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivity;
import com.example.inossem.publicExperts.adapter.base.DialogBottomListAdapter;
import com.example.inossem.publicExperts.adapter.mine.TipAdapter;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.dialog.BaseBottomDialog;
import com.example.inossem.publicExperts.dialog.BaseDialog;
import com.example.inossem.publicExperts.dialog.BaseDialogOne;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.dialogPlus.OnDismissListener;
import com.gyf.barlibrary.ImmersionBar;
import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.IndicatorDialog;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 对话框工具类
 */

public class DialogUtils {

    /**
     * Reference to the login dialog most recently built by getLoginDialog; it is cleared to null
     * when that dialog's button is clicked. Being static, a second call replaces the first
     * reference.
     */
    public static BaseDialog baseDialog;

    /**
     * 创建带箭头提示框
     *
     * @param context
     * @param width
     * @param ArrowRatage
     * @param adapter
     * @return
     */
    public static IndicatorDialog getTipDialog(Activity context, int width, float ArrowRatage, TipAdapter adapter) {
        // The caller sets the width and the arrow position ratio, and the height fills the parent.
        // Dimming is off, and the adapter's items are laid out in a vertical list.
        IndicatorDialog indicatorDialog = new IndicatorBuilder(context)
                .width(width)
                .height(ViewGroup.LayoutParams.MATCH_PARENT)
                .ArrowDirection(12)
                .bgColor(context.getResources().getColor(R.color.tip))
                .gravity(670)
                .ArrowRectage(ArrowRatage)
                .radius(1)
                .dimEnabled(false)
                .layoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
                .adapter(adapter)
                .create();
        // A touch outside closes the tooltip. No show is called here, so the caller decides when
        // to display it.
        indicatorDialog.setCanceledOnTouchOutside(true);
        return indicatorDialog;
    }



    /**
     * 登录提示框
     *
     * @param context
     * @param listener
     * @return
     */
    public static BaseDialog getLoginDialog(Context context, View.OnClickListener listener) {
        // The builder callback receives the inflated view and the dialog. The result is stored in
        // the static field before returning, so the click handler can clear it later.
        baseDialog = BaseDialog.createDialog(context, R.layout.login_dialog, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, (dialogContext, view, dialog) -> {
                    TextView textView = view.findViewById(R.id.know);
                    textView.setOnClickListener(v -> {
                        // The static reference is dropped before dismissing, so it does not point
                        // to a closed dialog. The caller's listener then receives the clicked
                        // view.
                        baseDialog = null;
                        dialog.dismiss();
                        listener.onClick(v);
                    });
                    // With cancel disabled, the back key cannot close this dialog, so the know
                    // button is the only way out wired here.
                    dialog.setCancelable(false);
                });
        return baseDialog;
    }

    /**
     * 确认取消框
     *
     * @param activity
     * @param listener
     * @return
     */
    public static DialogPlus getSureDialog(Activity activity, String content, onSureListener listener) {
        // Set by either button before it dismisses, so the dismiss listener can tell a button
        // close from any other dismissal.
        final boolean[] handled = {false};
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new com.example.inossem.publicExperts.dialogPlus.ViewHolder(R.layout.dialog_sure))
                .setContentBackgroundResource(0)
                .setGravity(Gravity.CENTER)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // This runs on every dismissal, including those the buttons cause. Without
                        // the flag, a cancel click would report onCancle twice, and a sure click
                        // would also report a cancel. Any other dismissal reports onCancle once.
                        if (!handled[0]) {
                            listener.onCancle(dialog);
                        }
                    }
                })
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.show();

        // The holder view is looked up after show, and the content text is filled in afterwards.
        View view = dialog.getHolderView();
        TextView sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(v -> {
            // Raised before dismiss so that when the dismiss listener runs, it skips its own
            // cancel report.
            handled[0] = true;
            dialog.dismiss();
            listener.onSure(dialog);
        });
        TextView cancle = view.findViewById(R.id.cancle);
        TextView textView = view.findViewById(R.id.content);
        textView.setText(content);
        cancle.setOnClickListener(v -> {
            handled[0] = true;
            dialog.dismiss();
            listener.onCancle(dialog);
        });
        return dialog;
    }


    /**
     * 输入框对话框
     *
     * @param context
     * @param title           标题
     * @param hintText        提示语
     * @param contnet         默认值
     * @param characterNumber 字符数
     * @param listener
     * @return
     */
    public static DialogPlus getEditDialog(Context context, String title, String hintText, String contnet, int characterNumber,
                                           int inputType, onEditSureListener listener) {
        // Bottom-anchored sheet with a transparent overlay, shown right away so its views can be
        // fetched from the holder.
        DialogPlus editDialog = DialogPlus.newDialog(context)
                .setContentHolder(new com.example.inossem.publicExperts.dialogPlus.ViewHolder(R.layout.dialog_input))
                .setGravity(Gravity.BOTTOM)
                .setOverlayBackgroundResource(R.color.transparent)
                .create();
        editDialog.show();
        View view = editDialog.getHolderView();

        ImageView back = view.findViewById(R.id.left_image);//退出
        TextView right_text = view.findViewById(R.id.right_text);//完成
        TextView titleTex = view.findViewById(R.id.title);//标题
        EditText editText = view.findViewById(R.id.editText);//编辑框
        editText.setFocusable(true);//设置输入框可聚集
        editText.setFocusableInTouchMode(true);//设置触摸聚焦
        editText.requestFocus();//请求焦点
        // Focus is requested first, so the soft keyboard opens straight on the edit field when the
        // sheet appears.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        editText.setInputType(inputType);
        ImageView cancle = view.findViewById(R.id.cancel);//清空按钮
        TextView lenth = view.findViewById(R.id.lenth);//计数

        titleTex.setText(title);//设置标题
        editText.setHint(hintText);//设置提示语
        // The LengthFilter caps input at characterNumber characters. setFilters replaces any
        // filters the layout declared, and longer preset content is cut by the same filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(characterNumber)});//设置字符数

        // Back closes the keyboard and the sheet without calling the listener, so an abandoned
        // edit is never reported.
        back.setOnClickListener(v -> {
            editText.addTextChangedListener(null);
            Utils.closeSoftKeyboard(context, view);//隐藏输入法
            editDialog.dismiss();
        });//退出对话框

        cancle.setOnClickListener(v -> {
            editText.setText("");//清空输入框
        });

        right_text.setOnClickListener(v -> {
            // Empty or whitespace-only text is refused with a toast, and the sheet stays open.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                Toast.makeText(context, context.getResources().getString(R.string.content_can_not_null), Toast.LENGTH_SHORT).show();//输入框不能为空
            } else {
                editText.addTextChangedListener(null);
                editDialog.dismiss();
                Utils.closeSoftKeyboard(context, view);//隐藏输入法
                // The listener gets the trimmed text after the sheet is already dismissed. For
                // example, "  abc " arrives as "abc".
                listener.onSure(editDialog, editText.getText().toString().trim());//回调监听
            }

        });
        // Keeps the bottom-left counter and the clear button in step with the text on every
        // change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, the limit and a unit string. For example,
                // with a limit of 20, typing "abc" shows "3/20" followed by the character label.
                lenth.setText(s.length() + "/" + characterNumber + context.getResources().getString(R.string.character));//左下角字数计数

                // The clear button shows only while there is text, and hides again when the field
                // becomes empty.
                if (s.length() != 0) {
                    if (cancle.getVisibility() != View.VISIBLE) {
                        cancle.setVisibility(View.VISIBLE);
                    }
                } else {//根据字符数隐藏删除按钮
                    cancle.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The preset content is applied after the watcher is attached, so the watcher runs for it
        // and the counter and clear button start in the right state.
        editText.setText(contnet);
        return editDialog;
    }


    /**
     * 输入框对话框
     *
     * @param context
     * @param title           标题
     * @param hintText        提示语
     * @param contnet         默认值
     * @param characterNumber 字符数
     * @param listener
     * @return
     */
    public static DialogPlus getEditAmountDialog(Context context, String title, String hintText, String contnet, int characterNumber,
                                                 int inputType, onEditSureListener listener) {
        // Same bottom sheet pattern as getEditDialog, but the amount is built with an on-screen
        // calculator keypad instead of the system keyboard.
        DialogPlus editDialog = DialogPlus.newDialog(context)
                .setContentHolder(new com.example.inossem.publicExperts.dialogPlus.ViewHolder((R.layout.dialog_input_amount)))
                .setGravity(Gravity.BOTTOM)
                .setOverlayBackgroundResource(R.color.transparent)
                .create();
        editDialog.show();
        View view = editDialog.getHolderView();


        // isSure true means the bottom-right key acts as confirm and shows the sure label. It
        // becomes false once a + or - is entered, and the key then shows "=" and evaluates.
        // operator holds the last + or - appended, or "" when none is pending.
        final boolean[] isSure = {true};
        final String[] operator = {""};
        ImageView back = view.findViewById(R.id.left_image);//退出
        TextView right_text = view.findViewById(R.id.right_text);//完成
        TextView titleTex = view.findViewById(R.id.title);//标题
        EditText editText = view.findViewById(R.id.editText);//编辑框
        ImageView cancle = view.findViewById(R.id.cancel);//清空按钮
        Button btn_one = view.findViewById(R.id.btn_0);
        Button btn_two = view.findViewById(R.id.btn_1);
        Button btn_three = view.findViewById(R.id.btn_2);
        Button btn_four = view.findViewById(R.id.btn_3);
        Button btn_five = view.findViewById(R.id.btn_4);
        Button btn_six = view.findViewById(R.id.btn_5);
        Button btn_seven = view.findViewById(R.id.btn_6);
        Button btn_eight = view.findViewById(R.id.btn_7);
        Button btn_nine = view.findViewById(R.id.btn_8);
        Button btn_zero = view.findViewById(R.id.btn_9);
        Button btn_pot = view.findViewById(R.id.bt_pt);
        Button btn_add = view.findViewById(R.id.bt_add);
        Button btn_sub = view.findViewById(R.id.bt_sub);
        Button btn_ce = view.findViewById(R.id.bt_clr);
        RelativeLayout btn_delete = view.findViewById(R.id.bt_del);
        Button btn_equel = view.findViewById(R.id.bt_eq);
        // et_input is the calculator display the keys write into. editText holds the confirmed
        // amount that the done button validates and reports.
        TextView et_input = view.findViewById(R.id.et_input);

        btn_equel.setText(context.getResources().getString(R.string.sure));

        /**
         * 输入框相关的
         */

        btn_one.setOnClickListener(v -> {//数字键0
            // Each digit key appends its own button label to the display, so the digit entered is
            // whatever the layout shows on the button. There is no leading-zero or length check at
            // this step.
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_two.setOnClickListener(v -> {//数字键1
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_three.setOnClickListener(v -> {//数字键2
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_four.setOnClickListener(v -> {//数字键3
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_five.setOnClickListener(v -> {//数字键4
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_six.setOnClickListener(v -> {//数字键5
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_seven.setOnClickListener(v -> {//数字键6
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_eight.setOnClickListener(v -> {//数字键7
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_nine.setOnClickListener(v -> {//数字键8
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_zero.setOnClickListener(v -> {//数字键9
            et_input.setText(et_input.getText().toString() + ((Button) v).getText());
        });
        btn_pot.setOnClickListener(v -> {//小数点 . 键
            // A point is only added if the current operand has none. An empty display simply gets
            // "." appended.
            String number = et_input.getText().toString();
            if (!TextUtils.isEmpty(number)) {
                if (number.contains("+") || number.contains("-")) {//判断是否有加减符号 如果有 判断之后的小数点数量
                    // When the last character is not an operator, the current operand is the text
                    // from the last pending operator onward. For example, "12+3.5" yields "+3.5",
                    // which already has a point, so the key is ignored. "12.5+3" yields "+3", so
                    // it becomes "12.5+3.". After a trailing operator, as in "12+", the point is
                    // appended directly.
                    String point = number.substring(number.length() - 1, number.length());
                    if (!point.equals("+") && !point.equals("-")) {
                        if (!TextUtils.isEmpty(operator[0])) {
                            if (number.substring(number.lastIndexOf(operator[0]), number.length()).contains(".")) {//当前数字已有小数点则不再添加
                                return;
                            }
                        }
                    }
                    et_input.setText(number + ((Button) v).getText());//设置显示文本
                } else {//如果没有 加减号
                    // With no + or - present, the whole display is one number, so a second point
                    // is refused.
                    if (number.contains("."))
                        return;
                    et_input.setText(number + ((Button) v).getText());//设置显示文本
                }

            } else
                et_input.setText(number + ((Button) v).getText());//设置显示文本

        });

        btn_add.setOnClickListener(v -> {//加键
            String price = et_input.getText().toString();
            // An empty display ignores +, so an expression cannot start with a plus.
            if (!TextUtils.isEmpty(price)) {

            } else
                return;

            if (!TextUtils.isEmpty(price)) {
                String operat = price.substring(price.length() - 1, price.length());
                // A trailing + or . makes the key do nothing. A trailing - is swapped for +, so
                // pressing a different operator just changes it: "5-" becomes "5+".
                if (operat.equals("+") || operat.equals(".")) {
                    return;
                } else if (operat.equals("-")) {
                    et_input.setText(price.substring(0, price.length() - 1) + "+");//设置显示文本
                    operator[0] = "+";//
                    if (isSure[0]) {
                        isSure[0] = false;
                        btn_equel.setText("=");
                    }
                    return;
                } else {

                }
            }

            if (!TextUtils.isEmpty(price)) {
                if (price.contains("+") || price.contains("-")) {//判断是否有加减符号
                    // The search skips the first character, so a leading minus does not count as a
                    // pending operator. If an operator follows position 0, as in "5+3", the
                    // expression is first reduced with Utils.calculateMoney using the pending
                    // operator, and "+" is appended to that result, which chains operations. A
                    // lone "-5" takes the else branch and becomes "-5+".
                    if (price.substring(1, price.length()).contains("-") || price.substring(1, price.length()).contains("+")) {//判断-后面是否又出现了-
                        et_input.setText(Utils.calculateMoney(price, operator[0]) + ((Button) v).getText());//设置显示文本
                        operator[0] = "+";//
                        if (isSure[0]) {
                            isSure[0] = false;
                            btn_equel.setText("=");
                        }
                        return;
                    } else {
                        operator[0] = "+";//
                        et_input.setText(price + ((Button) v).getText());//设置显示文本
                        if (isSure[0]) {
                            isSure[0] = false;
                            btn_equel.setText("=");
                        }
                        return;
                    }
                }
            }
            // A plain number gets "+" appended. Every path that adds an operator puts the key into
            // "=" mode.
            operator[0] = "+";//
            et_input.setText(price + ((Button) v).getText());//设置显示文本
            if (isSure[0]) {
                isSure[0] = false;
                btn_equel.setText("=");
            }

        });

        btn_sub.setOnClickListener(v -> {//减键
            // Unlike +, there is no early return for an empty display. Pressing - on an empty
            // display falls through and shows "-", which lets a number start with a minus sign.
            String price = et_input.getText().toString();
            if (!TextUtils.isEmpty(price)) {
                String operat = price.substring(price.length() - 1, price.length());
                // Mirrors the + key: a trailing - or . is ignored, and a trailing + is replaced by
                // -.
                if (operat.equals("-") || operat.equals(".")) {
                    return;
                } else if (operat.equals("+")) {
                    et_input.setText(price.substring(0, price.length() - 1) + "-");//设置显示文本
                    operator[0] = "-";//
                    if (isSure[0]) {
                        isSure[0] = false;
                        btn_equel.setText("=");
                    }
                    return;
                } else {

                }
            }

            if (!TextUtils.isEmpty(price)) {
                if (price.contains("+") || price.contains("-")) {//判断是否有加减符号
                    // The first character is skipped here so that a leading minus is not taken for
                    // a pending operator. With "-5+3", the expression is evaluated by
                    // Utils.calculateMoney, and "-" is appended to the result.
                    if (price.substring(1, price.length()).contains("-") || price.substring(1, price.length()).contains("+")) {//判断-后面是否又出现了-
                        et_input.setText(Utils.calculateMoney(price, operator[0]) + ((Button) v).getText());//设置显示文本
                        operator[0] = "-";//
                        if (isSure[0]) {
                            isSure[0] = false;
                            btn_equel.setText("=");
                        }
                        return;
                    } else {
                        operator[0] = "-";//
                        et_input.setText(price + ((Button) v).getText());//设置显示文本
                        if (isSure[0]) {
                            isSure[0] = false;
                            btn_equel.setText("=");
                        }
                        return;
                    }
                }
            }
            operator[0] = "-";//
            et_input.setText(price + ((Button) v).getText());//设置显示文本
            if (isSure[0]) {
                isSure[0] = false;
                btn_equel.setText("=");
            }
        });
        // Removes the last character. If that character is + or -, the pending operator is
        // forgotten.
        btn_delete.setOnClickListener(v -> {//删除键
            String str = et_input.getText().toString();
            if (str == null || str.equals("")) {
                return;
            } else {
                String point = str.substring(str.length() - 1, str.length());

                if (point.equals("+") || point.equals("-")) {//加减符号置空
                    operator[0] = "";
                }
                str = str.substring(0, str.length() - 1);//进行实际删除
                et_input.setText(str);
                // Once no + or - remains, or the display is empty, the key goes back to confirm
                // mode. "5+" deleted to "5" restores the sure label, while "-5" keeps "=" mode
                // because it still contains "-".
                if (TextUtils.isEmpty(str) || (!str.contains("+") && !str.contains("-"))) {//重置确认键
                    if (!isSure[0]) {
                        isSure[0] = true;
                        btn_equel.setText(context.getResources().getString(R.string.sure));
                    }
                }
            }
        });
        // Clear resets the display, the pending operator and confirm mode together, so no stale
        // operator survives into the next entry.
        btn_ce.setOnClickListener(v -> {//清空键

            et_input.setText("");
            operator[0] = "";
            if (!isSure[0]) {

                isSure[0] = true;
                btn_equel.setText(context.getResources().getString(R.string.sure));

            }
        });
        btn_equel.setOnClickListener(v -> {//确定键
            String price = et_input.getText().toString();
            if (price != null && !price.equals("")) {
                if (!TextUtils.isEmpty(price)) {
                    // A display ending in +, - or . is incomplete, so the key does nothing.
                    String operat = price.substring(price.length() - 1, price.length());
                    if (operat.equals("+") || operat.equals("-") || operat.equals(".")) {//判断最后一个是否为运算符或者.
                        return;
                    } else {
                        // A display that is only a negative number, such as "-5", is refused with
                        // a greater-than-zero toast. "-5+8" has an operator after the sign and
                        // passes on to evaluation.
                        if (price.substring(0, 1).equals("-")) {//检查第一位是否为键
                            if (!price.substring(1, price.length()).contains("-") && !price.substring(1, price.length()).contains("+")) {//判断-后面是否又出现了-
                                Toast.makeText(context, context.getResources().getString(R.string.number_must_greater_than_zero), Toast.LENGTH_SHORT).show();//数字必须大于零
                                return;
                            }
                        }

                    }

                }
                BigDecimal decimalZero = new BigDecimal("0");
                // Upper bound for an amount. compareTo returning 1 means strictly greater, so
                // 999999.99 is accepted and 1000000 is refused.
                BigDecimal decimalUpToNumber = new BigDecimal("999999.99");
                if (isSure[0]) {

                    // In confirm mode the display is one number. Zero is refused, then the upper
                    // bound is checked, then Utils.checkMoney checks the format, and each failure
                    // keeps the sheet open with a toast.
                    if (new BigDecimal(et_input.getText().toString().trim()).compareTo(decimalZero) == 0) {
                        Toast.makeText(context, context.getResources().getString(R.string.please_enter_the_correct_amount), Toast.LENGTH_SHORT).show();//请输入正确的金额
                        return;
                    }
                    if (new BigDecimal(et_input.getText().toString().trim()).compareTo(decimalUpToNumber) == 1) {//不能超过999999.99
                        Toast.makeText(context, context.getResources().getString(R.string.up_to), Toast.LENGTH_SHORT).show();//最多输入
                        return;
                    }

                    if (!Utils.checkMoney(et_input.getText().toString().trim())) {
                        Toast.makeText(context, context.getResources().getString(R.string.please_enter_the_correct_amount), Toast.LENGTH_SHORT).show();//请输入正确的金额
                        return;
                    }
                    // The accepted amount is copied into editText in two-decimal form, for example
                    // "12.5" becomes what Utils.putTwoDecimalPlaces gives for 12.5. The done
                    // button reads it from there.
                    editText.setText(Utils.putTwoDecimalPlaces(new BigDecimal(et_input.getText().toString())));//保留两位小数
                    isSure[0] = true;
                    btn_equel.setText(context.getResources().getString(R.string.sure));
                } else {
                    // In "=" mode with no recorded operator nothing happens. This occurs, for
                    // instance, when "5+3-" has its trailing "-" deleted: operator becomes "", yet
                    // "5+3" still holds a +.
                    if (TextUtils.isEmpty(operator[0]))
                        return;
                    // The display is replaced by the evaluated result in two-decimal form, and the
                    // key returns to confirm mode. A second press then validates this result and
                    // copies it into editText.
                    et_input.setText(Utils.putTwoDecimalPlaces(new BigDecimal(Utils.calculateMoney(et_input.getText().toString(), operator[0]))));//保留两位小数
                    isSure[0] = true;
                    btn_equel.setText(context.getResources().getString(R.string.sure));
                }

            }

        });

        /**
         * 输入框 控件管理器
         */
        editText.setFocusable(false);
        // editText is made non-focusable, so the system keyboard never opens for it. Its value is
        // set only by the keypad's confirm key, the clear button and the preset content.
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(null);
        editText.setInputType(inputType);
        ((TextView) view.findViewById(R.id.lenth)).setVisibility(View.GONE);//计数
        titleTex.setText(title);//设置标题
        editText.setHint(hintText);//设置提示语
        // Same LengthFilter as in getEditDialog; it also cuts text the confirm key writes in.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(characterNumber)});//设置字符数

        // Closes the sheet without calling the listener.
        back.setOnClickListener(v -> {
            editDialog.dismiss();
        });//退出对话框
        cancle.setOnClickListener(v -> {
            editText.setText("");//清空输入框
        });

        // The done button re-checks the confirmed amount against the same rules as the confirm key
        // before reporting it: not empty, not zero, at most 999999.99, and passing
        // Utils.checkMoney.
        right_text.setOnClickListener(v -> {

            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                Toast.makeText(context, context.getResources().getString(R.string.content_can_not_null), Toast.LENGTH_SHORT).show();//输入框不能为空
            } else {
                BigDecimal decimalZero = new BigDecimal("0");
                BigDecimal decimalUpToNumber = new BigDecimal("999999.99");

                if (new BigDecimal(editText.getText().toString().trim()).compareTo(decimalZero) == 0) {
                    Toast.makeText(context, context.getResources().getString(R.string.please_enter_the_correct_amount), Toast.LENGTH_SHORT).show();//请输入正确的金额
                    return;
                }
                if (new BigDecimal(editText.getText().toString().trim()).compareTo(decimalUpToNumber) == 1) {
                    Toast.makeText(context, context.getResources().getString(R.string.up_to), Toast.LENGTH_SHORT).show();//最多输入
                    return;
                }
                if (!Utils.checkMoney(editText.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString(R.string.please_enter_the_correct_amount), Toast.LENGTH_SHORT).show();//请输入正确的金额
                    return;
                }
                editText.addTextChangedListener(null);
                editDialog.dismiss();
                Utils.closeSoftKeyboard(context, view);//隐藏输入法
                // The listener receives the trimmed amount after the sheet is dismissed.
                listener.onSure(editDialog, editText.getText().toString().trim());//回调监听
            }

        });
        // Only toggles the clear button; the character counter is hidden in this dialog.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    if (cancle.getVisibility() != View.VISIBLE) {
                        cancle.setVisibility(View.VISIBLE);
                    }
                } else {//根据字符数隐藏删除按钮
                    cancle.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Preset content must be a numeric string, because the BigDecimal constructor throws
        // NumberFormatException otherwise. It is shown in two-decimal form. Null or empty content
        // leaves the field empty.
        if (!TextUtils.isEmpty(contnet)) {
            editText.setText(Utils.putTwoDecimalPlaces(new BigDecimal((contnet))));
        }

        return editDialog;
    }

    /**
     * Callback for both edit dialogs; content is the trimmed text that passed validation.
     */
    public static abstract class onEditSureListener {
        public abstract void onSure(DialogPlus dialog, String content);
    }


    /**
     * 输入框对话框 输入工时
     *
     * @param context
     * @param listener
     * @return
     */
    public static void getInputWorkingsHoursDialog(Context context, SubmitWorkingHoursActivity.OnInputHoursListener listener) {
        // The builder hands the inflated view only to its callback, so it is captured in this
        // one-element array for use after show.
        View[] view = new View[1];//全局获取view
        BaseDialog inputDialog = BaseDialog.createDialog(context, R.layout.dialog_input_working_hours, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, (dialogContext, v, dialog) -> {
                    view[0] = v;
                });
        inputDialog.show();

        // Views are read after show, which relies on the builder callback having stored the view
        // by then.
        EditText editText = view[0].findViewById(R.id.edittext);//输入编辑框
        editText.setFocusable(true);//设置可聚焦
        editText.setFocusableInTouchMode(true);//设置触摸聚焦
        editText.requestFocus();//请求焦点
        // The keyboard request is delayed by 500 ms on a Timer. Its task runs on the Timer's own
        // background thread, not on the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 500);//延迟0.5秒执行输入框弹出
        // Any dismissal cancels the timer, so a pending keyboard request does not fire after the
        // dialog has closed.
        inputDialog.setOnDismissListener(d -> timer.cancel());

        editText.setInputType(InputType.TYPE_CLASS_NUMBER);//设置输入框类型为数字
        TextView know = view[0].findViewById(R.id.sure);
        know.setOnClickListener(v -> {
            // Values strictly greater than 24 are refused with a toast, so 24 itself is accepted.
            // The field accepts only numeric input.
            if (!TextUtils.isEmpty(editText.getText().toString().trim()) && new BigDecimal(editText.getText().toString().trim()).compareTo(new BigDecimal("24")) == 1) {
                Toast.makeText(context, context.getResources().getString(R.string.amount_up_to_hours), Toast.LENGTH_SHORT).show();//每日最多工时为24小时
            } else {
                Utils.closeSoftKeyboard(context, view[0]);//隐藏输入法
                inputDialog.dismiss();
                if (timer != null) {
                    timer.cancel();
                }
                // An empty field is reported as "0". Otherwise the listener receives the text as
                // entered, without trimming.
                listener.OnHoursLitener(inputDialog, TextUtils.isEmpty(editText.getText().toString().trim()) ? "0" : editText.getText().toString());//回调监听
            }
        });

        TextView cancel = view[0].findViewById(R.id.cancle);
        // Cancel closes the keyboard, stops the timer and dismisses without calling the listener.
        cancel.setOnClickListener(v -> {
            Utils.closeSoftKeyboard(context, view[0]);//隐藏输入法
            if (timer != null) {
                timer.cancel();
            }
            inputDialog.dismiss();
        });
    }


    /**
     * 输入框对话框
     *
     * @param context
     * @param characterNumber 字符数
     * @return
     */
    public static DialogPlus getEditDialog(Context context, String title, String hintText, String contnet, int characterNumber, onEditSureListener listener) {
        // Plain-text variant of the edit dialog; it passes InputType.TYPE_CLASS_TEXT as the input
        // type.
        return getEditDialog(context, title, hintText, contnet, characterNumber, InputType.TYPE_CLASS_TEXT, listener);
    }


    /**
     * Callback for getSureDialog. onCancle fires for the cancel button and for any dismissal not
     * made by a button.
     */
    public static abstract class onSureListener {
        public abstract void onSure(DialogPlus dialog);

        public abstract void onCancle(DialogPlus dialog);
    }

    /**
     * 通用确认取消框
     *
     * @param context
     * @param content
     * @param listener
     * @return
     */
    public static Dialog getConfirmDialog(Context context, String content, String cancelStr, String confirmStr, int confirmColor, OnSureDialogListener listener) {
        // A null or empty cancelStr or confirmStr falls back to the cancel and sure string
        // resources. confirmColor is a color value, not a resource id, and is applied directly to
        // the confirm text. Both buttons dismiss before calling the listener.
        return BaseDialog.createDialog(context, R.layout.dialog_sure, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, (dialogContext, view, dialog) -> {
                    TextView sure = view.findViewById(R.id.sure);
                    sure.setOnClickListener(v -> {
                        dialog.dismiss();
                        listener.onSure(dialog);
                    });
                    TextView cancle = view.findViewById(R.id.cancle);
                    if (TextUtils.isEmpty(cancelStr)) {
                        cancle.setText(context.getResources().getString(R.string.cancel));
                    } else
                        cancle.setText(cancelStr);
                    if (TextUtils.isEmpty(confirmStr)) {
                        sure.setText(context.getResources().getString(R.string.sure));
                    } else
                        sure.setText(confirmStr);
                    sure.setTextColor(confirmColor);
                    TextView textView = view.findViewById(R.id.content);
                    textView.setText(content);
                    cancle.setOnClickListener(v -> {
                        dialog.dismiss();
                        listener.onCnacel(dialog);
                    });
                });
    }


    /**
     * 通用确认取消框
     *
     * @param context
     * @param content
     * @param listener
     * @return
     */
    public static Dialog getConfirmDialog(Context context, String content, OnSureDialogListener listener) {
        // Shortcut that uses the default button labels and the base_red color resource for the
        // confirm text.
        return DialogUtils.getConfirmDialog(context,
                content,
                null,
                null, context.getResources().getColor(R.color.base_red),
                listener
        );
    }


    /**
     * 确认dialog监听
     */
    public interface OnSureDialogListener {

        //取消
        void onCnacel(Dialog dialog);

        //确定
        void onSure(Dialog dialog);
    }


    /**
     * 底部弹出dialog
     *
     * @param context
     * @param list
     * @param listener
     * @return
     */
    public static Dialog getBottomDialog(Context context, List<BottomDialogBean> list, OnBottomDialogListener listener) {
        // The -1 and -2 equal the values of ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT,
        // which the other builders in this class pass by name.
        return BaseBottomDialog.createDialog(context, R.layout.dialog_bottom_sure, -1,
                -2, (dialogContext, view, dialog) -> {
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    TextView cancel = view.findViewById(R.id.cancel);
                    cancel.setOnClickListener(v -> dialog.dismiss());
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    DialogBottomListAdapter adapter = new DialogBottomListAdapter(context, list);
                    // Only clicks on the child view with id layout count. The listener receives
                    // the chosen item's name, id and position, and the sheet is dismissed after
                    // the callback returns.
                    adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
                        if (view1.getId() == R.id.layout) {
                            listener.onSure(dialog, list.get(position).getName(), list.get(position).getId(), position);
                            dialog.dismiss();
                        }
                    });
                    recyclerView.setAdapter(adapter);
                });
    }

    /**
     * 底部弹出dialog监听
     */
    public interface OnBottomDialogListener {
        /**
         * name and id come from the BottomDialogBean at position in the list passed to
         * getBottomDialog.
         */
        void onSure(Dialog dialog, String name, String id, int position);
    }


    /**
     * 版本更新框
     *
     * @param context            上下文
     * @param content            更新内容
     * @param hideCloseButton    隐藏关闭按钮
     * @param onOnSureDialogListener 确定监听
     * @return
     */
    public static Dialog getUpDateDialog(Context context, String content, boolean hideCloseButton, OnSureDialogListener onOnSureDialogListener) {

        // The update dialog cannot be cancelled, and no show is called here.
        BaseDialogOne updateDialog = new BaseDialogOne(context, R.style.BaseDialog, R.layout.custom_dialog);
        updateDialog.setCancelable(false);
        TextView textView = (TextView) updateDialog.findViewById(R.id.content);
        RelativeLayout close = (RelativeLayout) updateDialog.findViewById(R.id.close);
        TextView upDate = (TextView) updateDialog.findViewById(R.id.upDate);
        // When hideCloseButton is true, the update button is the only control wired to close the
        // dialog.
        if (hideCloseButton)
            close.setVisibility(View.GONE);
        else
            close.setVisibility(View.VISIBLE);

        textView.setText(content);

        // Both buttons dismiss first and then report: update reports onSure, and close reports
        // onCnacel.
        upDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
                onOnSureDialogListener.onSure(updateDialog);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
                onOnSureDialogListener.onCnacel(updateDialog);
            }
        });

        return updateDialog;
    }

    /**
     * 工时添加引导
     *
     * @param context
     * @param onOnSureDialogListener 确定监听
     * @return
     */
    public static Dialog getWorkingHoursGuideDialog(Context context, OnSureDialogListener onOnSureDialogListener) {

        // The guide dialog is not cancellable, and its single know button closes it and reports
        // onSure. No show is called here.
        BaseDialogOne guideDialog = new BaseDialogOne(context, R.style.BaseDialog, R.layout.dialog_working_hours_guide);
        guideDialog.setCancelable(false);
        TextView know = (TextView) guideDialog.findViewById(R.id.know);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideDialog.dismiss();
                onOnSureDialogListener.onSure(guideDialog);
            }
        });

        return guideDialog;
    }

    /**
     * 分享
     *
     * @param url
     * @param content
     * @param imgUrl
     * @return
     */
    public static Dialog getShareDialog(Context context, String title, String url, String content, String imgUrl, ChanceDetailActivity.ShareListener listener) {
        // Share sheet offering two targets. Each share call gets a PlatformActionListener whose
        // methods are empty, so share results are not passed on. The sheet is dismissed right
        // after the share call returns.
        return BaseBottomDialog.createDialog(context, R.layout.dialog_share, -1,
                -2, (dialogContext, view, dialog) -> {
                    LinearLayout friend = view.findViewById(R.id.friend);
                    LinearLayout friendCircle = view.findViewById(R.id.friendCircle);
                    TextView cancel = view.findViewById(R.id.cancel);
                    friend.setOnClickListener(v -> {
                        ShareSDKUtils.shareWechat(title, content, url, imgUrl, new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                        dialog.dismiss();
                    });
                    friendCircle.setOnClickListener(v -> {
                        ShareSDKUtils.sharepyq(title, content, url, imgUrl, new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                        dialog.dismiss();
                    });
                    cancel.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                });

    }


    /**
     * Receives the date picked in timeDialog.
     */
    public interface OnTimeDialogListener {
        void onSure(Date date);
    }

    public static TimePickerView timeDialog(Context context, boolean bool, OnTimeDialogListener onTimeDialogListener) {

        // 供自定义布局中的按钮引用尚未创建完成的选择器
        final TimePickerView[] pickerHolder = new TimePickerView[1];
        // onTimeSelect fires when returnData is called from the custom sure button, and the chosen
        // Date is passed straight to the caller.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                onTimeDialogListener.onSure(date);
            }
        })
                .setType(new boolean[]{true, true, bool, false, false, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //对于新手机有虚拟按钮的，给整个布局设置底部边距为虚拟按钮的高度
                        LinearLayout linearLayout = v.findViewById(R.id.layout);
                        // context is cast to Activity here, so a non-Activity context throws
                        // ClassCastException. The bottom margin equals the navigation bar height
                        // only when one is present.
                        if (ImmersionBar.hasNavigationBar((Activity) context)) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight((Activity) context));
                            linearLayout.setLayoutParams(params);
                        }
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.sure);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.cancle);
                        TextView unit = v.findViewById(R.id.unit);
                        // The unit label is kept in the layout but made invisible.
                        unit.setVisibility(View.INVISIBLE);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current selection to onTimeSelect, and
                                // the picker is then dismissed. Cancel only dismisses.
                                pickerHolder[0].returnData();
                                pickerHolder[0].dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerHolder[0].dismiss();
                            }
                        });
                    }
                })

                .build();
        // The picker is stored before show, so the custom buttons find it when they are tapped.
        pickerHolder[0] = pvTime;

        // The picker is shown here and also returned, so the caller can dismiss it later.
        pvTime.show();
        return pvTime;

    }


    public static Dialog loadingDialog(Context context) {
        Dialog processDialog;//进度条的dialog
        // The loading dialog is built with the loading_dialog style and a transparent window
        // background, so only the layout's own content is visible.
        processDialog = new Dialog(context, R.style.loading_dialog);
        // Outside touches do not close it, while the back key still cancels it, because that
        // behaviour is left at the Dialog default. No show is called here.
        processDialog.setCanceledOnTouchOutside(false);
        processDialog.setContentView(R.layout.prograss_dialog);
        processDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return processDialog;
    }

}
