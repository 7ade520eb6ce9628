/*
 * Shows the user's saved payment card: the bank name, the last four characters of the account, a
 * bank icon and a two-colour gradient looked up by bank name in the bundled BankCode.json table.
 * initView sets up the title bar and caches the card layout, and initData then fills every view
 * from the WHERE, BANK_ACCOUNT and BANK_NAME extras. The top-right menu offers one "change" item
 * that opens PaymentAccountActivity for a result. The origin value in `where` is carried unchanged
 * into each screen this one starts.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.bean.Mine.BankCardColorBean;
import com.example.inossem.publicExperts.utils.Utils;
import com.example.inossem.publicExperts.view.topRightMenu.MenuItem;
import com.example.inossem.publicExperts.view.topRightMenu.TopRightMenu;
import com.google.gson.Gson;

public class MyBankCardActivity extends BaseTitleActivity {
    /**
     * Looked up with findViewById in initView rather than bound, so it must already be assigned
     * when initData applies the gradient to it.
     */
    private RelativeLayout bankCardLayout;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.account)
    TextView account;
    private String where;
    private String bankAccount;
    private String bankName;

    private TopRightMenu mTopRightMenu;           //定义浮动窗口

    /**
     * Number of trailing account characters shown on the card.
     */
    private static final int ACCOUNT_LENTH = 4;
    private static final String JSON_NAME = "BankCode.json";
    private static final String IAMGE_NAME = "@3x.png";

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.payment_account), R.color.black);
        setRightImageResouce(R.drawable.more);

        setOnLeftImageClickListener(view -> {
            finish();
        });

        bankCardLayout = findViewById(R.id.bankCardLayout);
        setOnRightLayoutClickListener(view -> {
            initRightDialog(view);
        });
    }

    @Override
    public void initData() {
        where = getIntent().getStringExtra(MineExtra.WHERE);
        bankAccount = getIntent().getStringExtra(MineExtra.BANK_ACCOUNT);
        bankName =getIntent().getStringExtra(MineExtra.BANK_NAME);
        name.setText(bankName);
        // Accounts of four characters or fewer are shown whole; longer ones pass start length-4
        // and end length, so a 16-character account gives the range 12 to 16, its last four
        // characters.
        if(bankAccount.length() < ACCOUNT_LENTH || bankAccount.length() == ACCOUNT_LENTH){
            account.setText(bankAccount);
        }else{
            account.setText(Utils.subString(bankAccount,bankAccount.length()-ACCOUNT_LENTH,bankAccount.length()));
        }

        // The bitmap is looked up by bank name, and the placeholder drawable is attached through
        // RequestOptions for the Glide load.
        Bitmap bitmap = Utils.getBitmap(this,bankName + IAMGE_NAME);
        RequestOptions options=new RequestOptions()
                .placeholder(R.drawable.default_bank_image);
        Glide.with(this).load(bitmap).apply(options).into(icon);

        String jsonContent = Utils.getJson(JSON_NAME, this);
        Gson gson = new Gson();
        BankCardColorBean bankCardColorBean = gson.fromJson(jsonContent, BankCardColorBean.class);
        // Default gradient, kept when no record's name equals bankName.
        int[] gradientColor = new int[2];
        gradientColor[0] = Color.parseColor("#5DA2D8");
        gradientColor[1] = Color.parseColor("#4068BE");
        // The loop does not stop at a match, so if several records share the bank name the last
        // one's colours win.
        for(int i=0; i<bankCardColorBean.getRECORDS().size(); i++){
            if(bankCardColorBean.getRECORDS().get(i).getName().equals(bankName)){
                gradientColor[0] = Color.parseColor(bankCardColorBean.getRECORDS().get(i).getStartColor());
                gradientColor[1] = Color.parseColor(bankCardColorBean.getRECORDS().get(i).getEndColor());
            }
        }
        Utils.setGradient(bankCardLayout, gradientColor);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    public void initClick() {

    }

    private void initRightDialog(View view){
        // The menu is a third of the width returned by the screen helper.
        int width = Utils.getAndroiodScreenProperty(MyBankCardActivity.this)/3;
        mTopRightMenu = new TopRightMenu(MyBankCardActivity.this);
        mTopRightMenu
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(width)
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuItem(new MenuItem(MineExtra.BANK_DIALOG_IMAGE[0], getResources().getString(R.string.change)))

                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Position 0 is the only item added to the menu.
                        if(position == 0){
                            Intent intent = new Intent(MyBankCardActivity.this, PaymentAccountActivity.class);
                            intent.putExtra(MineExtra.WHERE, where);
                            // Request code 321 must match the check in onActivityResult, or the
                            // returned number is ignored.
                            startActivityForResult(intent, 321);
                        }
                    }
                })
                .showAsDropDown(getRightImage(), -width + getRightImage().getWidth()/2 + 30, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new number goes on to the bank check with the same origin value.
        if(requestCode == 321 && resultCode == RESULT_OK){
            Intent intent = new Intent(this, BankInformationActivity.class);
            intent.putExtra(MineExtra.WHERE, where);
            // Only the new account is forwarded; the bank name is not.
            intent.putExtra(MineExtra.BANK_ACCOUNT, data.getStringExtra(MineExtra.BANK_ACCOUNT));
            startActivity(intent);
        }
    }
}
