/*
 * Edits the logged-in user's job intention: expected position, industries, work nature, expected
 * salary, current state, arrival time and personal summary. initData parses the cached profile
 * JSON from SPUtils into one LoginBean.ResultBean, fills the rows from it and rebuilds the
 * selected-industry list. initList then builds the option lists for the bottom dialogs and the
 * two-level salary pickers. Each dialog, picker or chooser result writes its choice back into that
 * bean or into natureId, mIndustry and salaryNegotiation, and sets isShowDialog so that leaving
 * asks for confirmation. Save runs check, which requires an industry, and then submit sends a
 * JobIntentionRequestBean, stores the returned profile and closes the screen.
 */
package com.example.inossem.publicExperts.activity.mine.jobIntention;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.industry.ChooseIndustryActivity;
import com.example.inossem.publicExperts.api.MineApiService;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.Mine.JobIntentionRequestBean;
import com.example.inossem.publicExperts.bean.Mine.ProvinceBean;
import com.example.inossem.publicExperts.bean.industry.IndustryBean;
import com.example.inossem.publicExperts.bean.login.LoginBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.BankCardUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.SP.SPUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Description: 求职意向
 */
public class JobIntentionActivity extends BaseTitleActivity {

    /**
     * Each row pairs a RelativeLayout with a TextView. ButterKnife binds both from
     * activity_job_intention, the layouts' clicks go to onClick, and the TextView shows the
     * current value.
     */
    @BindView(R.id.positionLayout)
    RelativeLayout positionLayout;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.industryLayout)
    RelativeLayout industryLayout;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.natureOfWorkLayout)
    RelativeLayout natureOfWorkLayout;
    @BindView(R.id.natureOfWork)
    TextView natureOfWork;
    @BindView(R.id.expectedSalaryLayout)
    RelativeLayout expectedSalaryLayout;
    @BindView(R.id.expectedSalary)
    TextView expectedSalary;
    @BindView(R.id.currentStateLayout)
    RelativeLayout currentStateLayout;
    @BindView(R.id.currentState)
    TextView currentState;
    @BindView(R.id.arrivalTimeLayout)
    RelativeLayout arrivalTimeLayout;
    @BindView(R.id.arrivalTime)
    TextView arrivalTime;
    @BindView(R.id.personalProfileLayout)
    RelativeLayout personalProfileLayout;
    @BindView(R.id.personalProfile)
    TextView personalProfile;

    /**
     * 缓存行业列表
     */
    private List<IndustryBean.ResultBean.IndustrysBean> indusrtyList;
    /**
     * 选择器
     */
    private OptionsPickerView pvOptions;
    /**
     * The left and right columns of the monthly salary picker. Index 0 of the left column is the
     * face-to-face entry, and its right list is empty. Every later left entry has five right
     * entries that start one step above it.
     */
    private ArrayList<ProvinceBean> optionsMonth1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsMonth2Items = new ArrayList<>();
    /**
     * The same two-column layout for the daily picker, whose amounts are plain numbers without the
     * K unit.
     */
    private ArrayList<ProvinceBean> optionsDay1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsDay2Items = new ArrayList<>();
    /**
     * 选择器左侧最大长度
     */
    private static final int MONTH_OPTIONS_LEFT_LENTH = 30;
    /**
     * The daily picker has 50 left entries, from 100 to 5000 in steps of 100. The monthly picker
     * has 30, from 1K to 30K.
     */
    private static final int DAY_OPTIONS_LEFT_LENTH = 50;
    /**
     * 选择器右侧长度
     */
    private static final int OPTIONS_RIGHT_LENTH = 5;

    /**
     * 当前登录用户bean
     */
    private LoginBean.ResultBean bean;
    /**
     * 当前就职状态列表
     */
    private List<BottomDialogBean> stateList;
    /**
     * 当前就职状态id
     */
    private String stateId;
    /**
     * 行业id
     */
    private String mIndustry;
    /**
     * 到岗时间列表
     */
    private List<BottomDialogBean> arriveTimeList;
    /**
     * 当期工作性质列表
     */
    private List<BottomDialogBean> natureOfWorkList;
    /**
     * 当前期望工作性质id
     */
    private String natureId;
    /**
     * 面议标志
     */
    private String salaryNegotiation;
    /**
     * 是否给出弹框提示
      */
    private boolean isShowDialog;
    /**
     * 输入内容的弹框
     */
    private DialogPlus dialogPlus;
    /**
     * 单位
     */
    private static final String UNIT = "K";



    @Override
    public int initLayout() {
        return R.layout.activity_job_intention;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.objective), R.color.black);
        setRightText(getResources().getString(R.string.save), R.color.base_blue);

        // The list is created here because initData appends the profile's industries to it, so
        // initView must run before initData.
        indusrtyList = new ArrayList<>();

        //设置内容一行显示
        Utils.setTextOneLine(personalProfile);
        Utils.setTextOneLine(position);
        Utils.setTextOneLine(industry);
    }

    @Override
    public void initData() {
        // Starts with no unsaved changes. Every selection callback below sets this flag, and
        // messageDialog reads it when the user leaves.
        isShowDialog = false;
        //获取当前登录用户信息格式化的数据
        String personalInformation = SPUtils.getPersonalInformation(this);
        //用gson格式化为bean
        bean = (new Gson()).fromJson(personalInformation, LoginBean.ResultBean.class);

        // Missing values show as an empty row instead of the text "null".
        position.setText(TextUtils.isEmpty(bean.getPosition())?"":bean.getPosition());
        industry.setText(TextUtils.isEmpty(bean.getIndustryDesc())?"":bean.getIndustryDesc());

        //给行业请求参数赋值
        String industryIds = "";
        //判断是否有行业
        if (!TextUtils.isEmpty(bean.getIndustryDesc())) {
            //开始解析行业名称，空则不解析
            String[] name = Utils.splitString(bean.getIndustryDesc(), ",");
            //拿到id
            String[] ids = Utils.splitString(bean.getIndustry(), ",");
            //组装
            for (int i = 0; i < name.length; i++) {
                // Each industry name is paired with the id at the same index, so the two comma
                // lists must have the same order and count. Entries are marked selected and form
                // the list later handed to ChooseIndustryActivity.
                IndustryBean.ResultBean.IndustrysBean industrysBean = new IndustryBean.ResultBean.IndustrysBean();
                industrysBean.setName(name[i]);
                industrysBean.setId(ids[i]);
                industrysBean.setTitle(false);
                industrysBean.setSelect(true);
                indusrtyList.add(industrysBean);
            }
            //给请求参数赋值
            for (int i = 0; i < indusrtyList.size(); i++) {
                // Joins the ids with commas and no trailing comma. For example, ids 3 and 7 give
                // "3,7".
                if (i != indusrtyList.size() - 1) {
                    industryIds = industryIds + indusrtyList.get(i).getId() + ",";
                } else {
                    industryIds = industryIds + indusrtyList.get(i).getId();
                }
            }
            // mIndustry holds the ids sent on save. When the profile has no industry description
            // it stays null, and check blocks saving.
            mIndustry = industryIds;
        }

        // An empty work nature defaults to "0". It is written back into the bean so that the later
        // getWorkNature().equals calls here, in conditionDialog and in submit get a value.
        if (TextUtils.isEmpty(bean.getWorkNature())) {
            natureOfWork.setText(getResources().getString(R.string.induction));
            bean.setWorkNature("0");
        } else if (bean.getWorkNature().equals("0")) {
            natureOfWork.setText(getResources().getString(R.string.induction));
        } else {
            // Any value other than "0" is shown as free.
            natureOfWork.setText(getResources().getString(R.string.free));
        }

        natureId = TextUtils.isEmpty(bean.getWorkNature())?"0":bean.getWorkNature();

        // A negotiation flag of "0" means a concrete range. Any other non-empty value shows
        // face-to-face.
        if (!TextUtils.isEmpty(bean.getSalaryNegotiation())) {
            //判断是否是面议
            if (!bean.getSalaryNegotiation().equals("0")) {
                expectedSalary.setText(getResources().getString(R.string.face_to_face));
            } else {

                // Both bounds are needed. If either is missing, the salary row keeps its layout
                // default.
                if (!TextUtils.isEmpty(bean.getSalaryMin())&&!TextUtils.isEmpty(bean.getSalaryMax())) {
                    //判断是月结
                    if (bean.getWorkNature().equals("0")) {
                        // For monthly pay, the text before the decimal point is cut to its length
                        // minus three and K is added. If that text is 8000 for the minimum and
                        // 12000 for the maximum, the row reads 8K-12K per month. Submit appends
                        // three zeros again.
                        expectedSalary.setText(Utils.subString(Utils.subStringBefore(bean.getSalaryMin(),"."), 0, Utils.subStringBefore(bean.getSalaryMin(),".").length()-3)
                                + "K-"+Utils.subString(Utils.subStringBefore(bean.getSalaryMax(),"."), 0, Utils.subStringBefore(bean.getSalaryMax(),".").length()-3)
                                + "K/"+getResources().getString(R.string.month));
                    } else {
                        // For daily pay, the whole amounts before the decimal point are shown,
                        // such as 300-500 per day.
                        expectedSalary.setText(Utils.subStringBefore(bean.getSalaryMin(),".") + "-"
                                + Utils.subStringBefore(bean.getSalaryMax(),".") + "/"
                                + getResources().getString(R.string.day));
                    }
                }
            }
        } else {
            // A profile with no negotiation flag is treated as face-to-face, and the next line
            // defaults the flag to "1" to match.
            expectedSalary.setText(getResources().getString(R.string.face_to_face));
        }
        salaryNegotiation=TextUtils.isEmpty(bean.getSalaryNegotiation())?"1":bean.getSalaryNegotiation();
        //根据项目状态的id
        String[] state = getResources().getStringArray(R.array.state);
        // Status ids "0" to "2" select the state array entry at the same index. Any other id
        // leaves the row blank.
        if (!TextUtils.isEmpty(bean.getProjectStatus())) {
            if (bean.getProjectStatus().equals("0")) {
                currentState.setText(state[0]);
            } else if (bean.getProjectStatus().equals("1")) {
                currentState.setText(state[1]);
            } else if (bean.getProjectStatus().equals("2")) {
                currentState.setText(state[2]);
            }
        }

        //根据到岗时间id
        if (!TextUtils.isEmpty(bean.getOnboardDate())) {
            // Arrival ids "0" to "4" index the on_board_date array in the same way.
            String[] onBoardDate = getResources().getStringArray(R.array.on_board_date);
            if (bean.getOnboardDate().equals("0")) {
                arrivalTime.setText(onBoardDate[0]);
            } else if (bean.getOnboardDate().equals("1")) {
                arrivalTime.setText(onBoardDate[1]);
            } else if (bean.getOnboardDate().equals("2")) {
                arrivalTime.setText(onBoardDate[2]);
            } else if (bean.getOnboardDate().equals("3")) {
                arrivalTime.setText(onBoardDate[3]);
            } else if (bean.getOnboardDate().equals("4")) {
                arrivalTime.setText(onBoardDate[4]);
            }
        }
        personalProfile.setText(bean.getSummary());

        // The option lists are built last, after the profile fields are loaded.
        initList();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        //当前就职状态
        String[] state = getResources().getStringArray(R.array.state);
        // Ids from MineExtra are matched to labels by index, so each id array needs at least as
        // many entries as its string array. The local variable bean in these loops shadows the
        // user field, which stays untouched.
        String[] stateId = MineExtra.STATE_ID;
        stateList = new ArrayList<>();
        for (int i = 0; i < state.length; i++) {
            BottomDialogBean bean = new BottomDialogBean();
            bean.setId(stateId[i]);
            bean.setName(state[i]);
            stateList.add(bean);
        }
        //工作性质列表
        String[] nature = getResources().getStringArray(R.array.nature_of_work_list);
        String[] natureId = MineExtra.NATURE_OF_WORK_ID;
        natureOfWorkList = new ArrayList<>();
        for (int i = 0; i < nature.length; i++) {
            BottomDialogBean bean = new BottomDialogBean();
            bean.setId(natureId[i]);
            bean.setName(nature[i]);
            natureOfWorkList.add(bean);
        }
        //到岗时间
        String[] onBoardDate = getResources().getStringArray(R.array.on_board_date);
        String[] onBoardDateId = MineExtra.ARRIVE_TIME_ID;
        arriveTimeList = new ArrayList<>();
        for (int i = 0; i < onBoardDate.length; i++) {
            BottomDialogBean bean = new BottomDialogBean();
            bean.setId(onBoardDateId[i]);
            bean.setName(onBoardDate[i]);
            arriveTimeList.add(bean);
        }
        //salaryNegotiation,1面议，0非面议
        ProvinceBean bean = new ProvinceBean(0, getResources().getString(R.string.face_to_face));
        // The face-to-face head entry gets an empty right list, so it offers no second choice.
        // conditionDialog recognizes it by its text.
        optionsMonth1Items.add(bean);
        ArrayList<String> list2 = new ArrayList<>();
        optionsMonth2Items.add(list2);
        // Worked values: i = 0 gives left "1K" with right "2K" to "6K", and i = 29 gives "30K"
        // with "31K" to "35K".
        for (int i = 0; i < MONTH_OPTIONS_LEFT_LENTH; i++) {
            ProvinceBean left = new ProvinceBean(i + 1, String.valueOf(i + 1) + UNIT);
            optionsMonth1Items.add(left);
            ArrayList<String> list = new ArrayList<>();
            //右侧从左侧的下一档开始
            for (int j = 0; j < OPTIONS_RIGHT_LENTH; j++) {
                // i + j + 2 makes the first maximum one step above the minimum (i + 1), so a range
                // never has min equal to max.
                String lenth = String.valueOf(i + j + 2) + UNIT;
                list.add(lenth);
            }
            optionsMonth2Items.add(list);
        }

        ProvinceBean bean2 = new ProvinceBean(0, getResources().getString(R.string.face_to_face));
        optionsDay1Items.add(bean2);
        // The day picker reuses the same empty list object as the month picker's face-to-face
        // entry.
        optionsDay2Items.add(list2);
        for (int i = 0; i < DAY_OPTIONS_LEFT_LENTH; i++) {
            // The left value is (i + 1) × 100, written without an exponent. i = 0 gives "100" and
            // i = 49 gives "5000".
            ProvinceBean left = new ProvinceBean(i + 1, new BigDecimal(String.valueOf(i + 1)).multiply(new BigDecimal(100)).toPlainString());
            optionsDay1Items.add(left);
            ArrayList<String> list = new ArrayList<>();
            for (int j = 0; j < OPTIONS_RIGHT_LENTH; j++) {
                // Right values are (i + j + 2) × 100. For left 100 they run from 200 to 600.
                String lenth = String.valueOf((i + j + 2) * 100);
                list.add(lenth);
            }
            optionsDay2Items.add(list);
        }
    }

    @Override
    public void initClick() {
        //左侧图标点击
        setOnLeftImageClickListener(view -> {
            // When an input dialog is open, the left icon only closes it. Otherwise it follows the
            // same leave path as the back key.
            if (dialogPlus != null && dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            } else {
                messageDialog();
            }
        });
        //右侧点击
        setOnRightLayoutClickListener(view -> {
            //检查
            if (TextUtils.isEmpty(check())) {
                // Saving goes ahead only when check returns an empty string.
                submit();
            }
        });
    }

    /**
     * Returns the error text, after also showing it as a toast, or "" when valid. The industry is
     * the only required field.
     */
    private String check() {
        //检查行业
        if (TextUtils.isEmpty(mIndustry)) {
            Toast.makeText(this, R.string.please_choose_industry, Toast.LENGTH_SHORT).show();
            return getResources().getString(R.string.please_choose_industry);
        }

        return "";
    }


    @OnClick({R.id.positionLayout, R.id.industryLayout, R.id.natureOfWorkLayout, R.id.expectedSalaryLayout, R.id.currentStateLayout, R.id.arrivalTimeLayout, R.id.personalProfileLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positionLayout:
                // Position input is limited to 100 characters. Dialog type 1 routes the text to
                // the position field.
                showDialog(getResources().getString(R.string.expected_position),
                        getResources().getString(R.string.position_hint),position.getText().toString(),100,1);
                break;
            case R.id.industryLayout:
                //选择行业
                Intent intent = new Intent(this, ChooseIndustryActivity.class);
                // The current selection is passed so the chooser starts from it. The result comes
                // back through onActivityResult.
                intent.putExtra(MineExtra.INDUSTRY_LIST, (Serializable) indusrtyList);
                startActivityForResult(intent, MineExtra.REQUEST_CODE);
                break;
            case R.id.natureOfWorkLayout:
                DialogUtils.getBottomDialog(this, natureOfWorkList, new DialogUtils.OnBottomDialogListener() {
                    @Override
                    public void onSure(Dialog dialog, String name, String id,int position) {
                        //设置公司性质，如果和之前的不相同，改变期望工资的label
                        natureOfWork.setText(name);
                        // Only a real change of nature resets the salary to face-to-face, because
                        // the monthly and daily pickers hold different ranges. setWorkNature keeps
                        // the bean, which conditionDialog and submit read, in step with natureId.
                        if (!natureId.equals(id)) {
                            if (!isShowDialog) {
                                isShowDialog = true;
                            }
                            natureId = id;
                            bean.setWorkNature(natureId);
                            expectedSalary.setText(getResources().getString(R.string.face_to_face));
                            salaryNegotiation = "1";
                        }
                    }
                }).show();
                break;
            case R.id.expectedSalaryLayout:
                //工作性质，用来判断月薪还是日薪
                //为0则月薪，为1则日薪
                if (natureId.equals("0")) {
                    conditionDialog(optionsMonth1Items, optionsMonth2Items);
                } else if (natureId.equals("1")) {
                    conditionDialog(optionsDay1Items, optionsDay2Items);
                }
                break;
            case R.id.currentStateLayout:
                //当前就职状态
                DialogUtils.getBottomDialog(this, stateList, new DialogUtils.OnBottomDialogListener() {
                    @Override
                    public void onSure(Dialog dialog, String name, String id, int position1) {
                        if (!isShowDialog) {
                            isShowDialog = true;
                        }
                        currentState.setText(name);
                        stateId = id;
                        // The chosen status id is stored in the bean, and submit reads it from
                        // there.
                        bean.setProjectStatus(stateId);
                    }
                }).show();
                break;
            case R.id.arrivalTimeLayout:
                //到岗时间
                DialogUtils.getBottomDialog(this, arriveTimeList, new DialogUtils.OnBottomDialogListener() {
                    @Override
                    public void onSure(Dialog dialog, String name, String id, int position) {
                        if (!isShowDialog) {
                            isShowDialog = true;
                        }
                        arrivalTime.setText(name);
                        // The arrival id goes straight into the bean for submit.
                        bean.setOnboardDate(id);
                    }
                }).show();
                break;

            case R.id.personalProfileLayout:
                // The summary allows up to 1000 characters. Dialog type 2 routes the text to the
                // summary field.
                showDialog(getResources().getString(R.string.personal_profile),
                        getResources().getString(R.string.personal_profile_hint),personalProfile.getText().toString(),1000,2);
                break;
        }
    }

    /**
     * 弹出输入框，输入内容
     * @param title
     * @param hint
     * @param hintContent
     * @param maxLength
     * @param dialogType   职位为1，个人简历为2
     */
    private void showDialog(String title, String hint,String hintContent,int maxLength,int dialogType) {
        // The dialog is kept in dialogPlus so the back key and left icon can dismiss it before
        // leaving the screen.
        dialogPlus = DialogUtils.getEditDialog(this, title, hint, hintContent, maxLength, new DialogUtils.onEditSureListener() {
            @Override
            public void onSure(DialogPlus dialog, String s) {
                // dialogType decides which bean field and row receive the entered text.
                switch (dialogType) {
                    case 1:
                        if (!isShowDialog) {
                            isShowDialog = true;
                        }
                        bean.setPosition(s);
                        position.setText(s);
                        break;
                    case 2:
                        if (!isShowDialog) {
                            isShowDialog = true;
                        }
                        bean.setSummary(s);
                        personalProfile.setText(s);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the industry chooser's request and result code pair is handled. Other results are
        // ignored.
        if (requestCode == MineExtra.REQUEST_CODE && resultCode == MineExtra.RESULT_CODE) {
            //返回行业的回显
            if (!isShowDialog) {
                isShowDialog = true;
            }
            // The returned list replaces the old one, so the next visit to the chooser starts from
            // this selection.
            indusrtyList = (List<IndustryBean.ResultBean.IndustrysBean>) data.getSerializableExtra(MineExtra.INDUSTRY_LIST);
            // An empty selection clears both the row and mIndustry, so check then blocks saving.
            if (indusrtyList.isEmpty()) {
                industry.setText("");
                mIndustry = "";
            } else {
                String name = "";
                String id = "";
                // Names and ids are joined in parallel. Entries A(3) and B(7) give the row text
                // "A,B" and mIndustry "3,7".
                for (int i = 0; i < indusrtyList.size(); i++) {
                    if (i != indusrtyList.size() - 1) {
                        name = name + indusrtyList.get(i).getName() + ",";
                        id = id + indusrtyList.get(i).getId() + ",";
                    } else {
                        name = name + indusrtyList.get(i).getName();
                        id = id + indusrtyList.get(i).getId();
                    }
                }
                industry.setText(name);
                mIndustry = id;
            }
        }
    }

    /**
     * 加入期望薪水条件选择器
     */
    private void conditionDialog(final ArrayList<ProvinceBean> list1, final ArrayList<ArrayList<String>> list2) {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (!isShowDialog) {
                    isShowDialog = true;
                }
                String text = "";
                // The face-to-face entry is detected by comparing its text with the string
                // resource, not by its index.
                if (list1.get(options1).getPickerViewText().equals(getResources().getString(R.string.face_to_face))) {
                    //面议
                    salaryNegotiation = "1";
                    text = list1.get(options1).getPickerViewText();
                } else {
                    //判断是月结还是日结
                    salaryNegotiation = "0";
                    // The unit suffix follows bean.getWorkNature, which the nature dialog keeps
                    // equal to natureId.
                    if (bean.getWorkNature().equals("1")) {
                        //日结
                        text = list1.get(options1).getPickerViewText()
                                + "-" + list2.get(options1).get(options2)
                                + "/" + getResources().getString(R.string.day);

                    } else {
                        //月结
                        text = list1.get(options1).getPickerViewText()
                                + "-" + list2.get(options1).get(options2)
                                + "/" + getResources().getString(R.string.month);
                    }
                    // The bounds are stored as picker labels, such as "5K" and "8K" or "300" and
                    // "500". For monthly pay, submit passes them through Utils.deleteSymbol with
                    // UNIT and appends "000".
                    bean.setSalaryMin(list1.get(options1).getPickerViewText());
                    bean.setSalaryMax(list2.get(options1).get(options2));
                }

                // The flag is copied into the bean because submit sends the range only when the
                // bean's flag is "0".
                bean.setSalaryNegotiation(salaryNegotiation);
                expectedSalary.setText(text);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        LinearLayout layout = v.findViewById(R.id.layout);
                        //如果有虚拟键
                        if (ImmersionBar.hasNavigationBar(JobIntentionActivity.this)) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            params.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(JobIntentionActivity.this));
                            layout.setLayoutParams(params);
                        }

                        final TextView tvSubmit = v.findViewById(R.id.sure);
                        TextView tvCancle = v.findViewById(R.id.cancle);
                        TextView unit = v.findViewById(R.id.unit);
                        //判断月结还是日结
                        if (natureId.equals("0")) {
                            unit.setText(getResources().getString(R.string.monthly_salary));
                        } else if (natureId.equals("1")) {
                            unit.setText(getResources().getString(R.string.day_salary));
                        }
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // positions, and then the picker closes.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling onOptionsSelect, so
                                // nothing changes.
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        // This is a two-level picker: the right wheel shows list2 at the index chosen on the left.
        // A new picker is built on every call.
        pvOptions.setPicker(list1, list2);//条件选择器
        //弹出选择器
        pvOptions.show();
    }

    /**
     * 提交
     */
    private void submit() {
        // The request takes most values from the bean, which the selection callbacks have kept
        // current. Industry, nature and the negotiation flag come from the fields.
        JobIntentionRequestBean bean1 = new JobIntentionRequestBean();
        //当前登录的id
        bean1.setId(Integer.parseInt(ACacheUtils.getUserLoginId()));
        //期望的职位
        bean1.setExpectPositon(bean.getPosition());
        //行业
        bean1.setIndustry(mIndustry);
        //项目状态
        bean1.setProjectStatus(bean.getProjectStatus());
        //工作性质
        bean1.setWorkNature(natureId);
        //面议标志
        bean1.setSalaryNegotiation(salaryNegotiation);
        //非面议
        if (!TextUtils.isEmpty(bean.getSalaryNegotiation()) && bean.getSalaryNegotiation().equals("0")
                && !TextUtils.isEmpty(bean.getSalaryMax()) && !TextUtils.isEmpty(bean.getSalaryMin())) {
            //月结
            if (bean.getWorkNature().equals("0")) {
                // For monthly pay, three zeros are appended to the cleaned bound, which turns
                // thousands back into a full amount.
                bean1.setSalaryMax(Utils.deleteSymbol(bean.getSalaryMax(),UNIT) + "000");
                bean1.setSalaryMin(Utils.deleteSymbol(bean.getSalaryMin(), UNIT) + "000");
            } else {
                //日结
                bean1.setSalaryMax(bean.getSalaryMax());
                bean1.setSalaryMin(bean.getSalaryMin());
            }
        }
        //到岗时间
        bean1.setOnboardDate(bean.getOnboardDate());
        //个人简介
        bean1.setSummary(bean.getSummary());

        // The request carries the cached token. On success, the returned profile is saved locally,
        // so the next screen that reads SPUtils sees it, and the page closes. On failure, the page
        // stays open.
        RetrofitUtils.getRetrofit(this).create(MineApiService.class).changeUserJobIntention
                (ACacheUtils.getToken(), bean1).enqueue(new InossemRetrofitCallback<LoginBean>(this) {
            @Override
            public void onSuccess(Response<LoginBean> response) {
                BankCardUtils.saveInformation(JobIntentionActivity.this, response.body().getResult());
                JobIntentionActivity.this.finish();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * 按了返回键时需要给出提示
     */
    private void messageDialog() {
        // The user is asked only when a selection changed something. Confirming closes the page,
        // and cancelling stays on it.
        if (isShowDialog) {
            DialogUtils.getConfirmDialog(this, getResources().getString(R.string.the_modified_content_has_not_been_saved),
                    "", getResources().getString(R.string.sure_logout),
                    getResources().getColor(R.color.base_blue),
                    new DialogUtils.OnSureDialogListener() {
                        @Override
                        public void onSure(Dialog dialog) {
                            JobIntentionActivity.this.finish();
                        }

                        @Override
                        public void onCnacel(Dialog dialog) {

                        }
                    }).show();
        } else {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key behaves like the left title icon: it first closes an open input dialog,
        // then asks or leaves.
        if (dialogPlus != null && dialogPlus.isShowing()) {
            dialogPlus.dismiss();
        } else {
            messageDialog();
        }
    }
}
