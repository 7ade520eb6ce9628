/*
 * Full-screen filter popup for picking a work type (unlimited, free or induction) and a matching
 * salary range from a three-column grid. The caller passes the current selection to setChecked. If
 * every value is empty it falls back to unlimited, then builds the grid through setAdapter. The
 * type and reset buttons then refill the shared list in place and refresh it through the adapter.
 * The selection lives in four string fields exposed by the getters; the sure button only notifies
 * the fragment callback. Taps on the root view dismiss the window while clickOutSideClose is true.
 */
package com.example.inossem.publicExperts.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.homePage.extra.HomePageExtra;
import com.example.inossem.publicExperts.adapter.homePage.RequirePopupWindowAdapter;
import com.example.inossem.publicExperts.bean.homePage.RequireBean;
import com.example.inossem.publicExperts.fragment.homePage.FindChanceFragment;

import java.util.ArrayList;
import java.util.List;

public class RequirePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Type ids stored in checkTypeId when the free or induction button is tapped; unlimited and
     * reset store an empty id instead.
     */
    public static final String FREE_ID = "1";
    public static final String INDUCTION_ID = "0";

    private View view;
    private TextView unlimited, free, induction, reset, sure, expectedSalary;
    private RecyclerView recyclerView;
    private List<RequireBean> list;
    private RequirePopupWindowAdapter adapter;
    private View.OnClickListener listener;

    /**
     * Current selection as type label, money label and their ids. checkType holds the unlimited
     * string, the literal "FREE" or the induction string, and setAdapter and onClick branch on
     * those three values.
     */
    private String checkType, checkMoney, checkTypeId, checkMoneyId;

    private FindChanceFragment.RequirePopClick requirePopClick;
    /**
     * Read only by the root-view click listener installed in setClickDismiss; touches outside the
     * window are governed separately by setOutsideTouchable in initPop.
     */
    private boolean clickOutSideClose = true;
    private Context context;

    public RequirePopupWindow(Context context, View contentView, FindChanceFragment.RequirePopClick requirePopClick) {
        super(context);
        this.context = context;
        this.requirePopClick = requirePopClick;
        view = View.inflate(context, R.layout.require_popupwindow, null);
        // initPop needs view to be inflated first, because it sets view as the content and
        // attaches the dismiss listener to it.
        initPop();
        initView();
        // The list stays empty and adapter stays unset until setChecked runs setAdapter, so
        // setChecked must be called before any type or reset button is tapped.
        list = new ArrayList<>();
    }

    private void initView() {
        unlimited = view.findViewById(R.id.unlimited);
        free = view.findViewById(R.id.free);
        induction = view.findViewById(R.id.induction);
        reset = view.findViewById(R.id.reset);
        sure = view.findViewById(R.id.sure);
        expectedSalary = view.findViewById(R.id.expectedSalary);
        recyclerView = view.findViewById(R.id.recyclerView);
        unlimited.setOnClickListener(this);
        free.setOnClickListener(this);
        induction.setOnClickListener(this);
        reset.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    /**
     * Fills the list for the current checkType, then wraps that same list object in a new adapter
     * on every call. A checkType matching none of the three branches leaves the label and list
     * contents as they were.
     */
    private void setAdapter() {
        if (checkType.equals(context.getResources().getString(R.string.unlimited))) {
            expectedSalary.setText(context.getResources().getString(R.string.expected_salary));
            initTag1();
        } else if (checkType.equals("FREE")) {
            expectedSalary.setText(context.getResources().getString(R.string.expected_salary_yuan_tian));
            initTag2(checkMoney);
        } else if (checkType.equals(context.getResources().getString(R.string.induction))) {
            expectedSalary.setText(context.getResources().getString(R.string.expected_salary_yuan_yue));
            initTag3(checkMoney);
        }
        adapter = new RequirePopupWindowAdapter(context, list);
        // A tap checks every item whose content equals the tapped name and unchecks the rest, then
        // stores that name and id as the money selection.
        adapter.setOnItemClickListener(new RequirePopListener() {
            @Override
            public void onItemClick(String name, String id) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getContent().equals(name)) {
                        list.get(i).setChecked(true);
                    } else {
                        list.get(i).setChecked(false);
                    }
                }
                checkMoney = name;
                checkMoneyId = id;
                adapter.notifyAdapter(list);
            }
        });
        // Three columns, so for example seven salary labels lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化popupWindow的样式
     */
    private void initPop() {
        // Match-parent size lets the popup cover the area below its anchor. Focusable and
        // outside-touchable let it take key events and close on outside touches.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置弹出窗体的布局
        this.setContentView(view);
        setClickDismiss();
    }

    /**
     * Unlimited has no salary ranges, so the list holds a single pre-checked unlimited entry with
     * no id. The three type buttons are restyled so only unlimited looks selected.
     */
    private void initTag1() {
        list.clear();
        unlimited.setSelected(true);
        unlimited.setTextColor(context.getResources().getColor(R.color.base_blue));
        free.setSelected(false);
        free.setTextColor(context.getResources().getColor(R.color.gray));
        induction.setSelected(false);
        induction.setTextColor(context.getResources().getColor(R.color.gray));
        RequireBean bean = new RequireBean();
        bean.setContent(context.getResources().getString(R.string.unlimited));
        bean.setChecked(true);
        list.add(bean);
    }

    private void initTag2(String checkMoney) {
        list.clear();
        free.setSelected(true);
        free.setTextColor(context.getResources().getColor(R.color.base_blue));
        unlimited.setSelected(false);
        unlimited.setTextColor(context.getResources().getColor(R.color.gray));
        induction.setSelected(false);
        induction.setTextColor(context.getResources().getColor(R.color.gray));

        // Label i is paired with HomePageExtra.FREE_ID[i], so that id array needs at least as many
        // entries as free_money. An entry is checked only if its label equals checkMoney, so a
        // money label missing from the array leaves nothing checked.
        String[] free_money = context.getResources().getStringArray(R.array.free_money);
        for (int i = 0; i < free_money.length; i++) {
            RequireBean bean = new RequireBean();
            bean.setContent(free_money[i]);
            bean.setId(HomePageExtra.FREE_ID[i]);
            if (free_money[i].equals(checkMoney)) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
            list.add(bean);
        }
    }

    private void initTag3(String checkMoney) {
        list.clear();
        unlimited.setSelected(false);
        unlimited.setTextColor(context.getResources().getColor(R.color.gray));
        free.setSelected(false);
        free.setTextColor(context.getResources().getColor(R.color.gray));
        induction.setSelected(true);
        induction.setTextColor(context.getResources().getColor(R.color.base_blue));

        // Same index pairing as the free case: INDUCTION_ID needs at least as many entries as
        // induction_money.
        String[] induction_money = context.getResources().getStringArray(R.array.induction_money);
        for (int i = 0; i < induction_money.length; i++) {
            RequireBean bean = new RequireBean();
            bean.setContent(induction_money[i]);
            bean.setId(HomePageExtra.INDUCTION_ID[i]);
            if (induction_money[i].equals(checkMoney)) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
            list.add(bean);
        }
    }

    /**
     * 是否点击外部区域收起popupwindow
     *
     * @param clickOutSideClose true：点击外部区域，popupwindow收起
     */
    public void clickOutSideClose(boolean clickOutSideClose) {
        // The flag is read when the click happens, so changing it after the popup is built takes
        // effect right away.
        this.clickOutSideClose = clickOutSideClose;
    }

    /**
     * 在某一组件的基础上显示
     */
    public void showAsDropDown(PopupWindow popupWindow, View view, int xOff, int yOff) {
        // On API 24 and up, the passed popup's height is set to the space from the anchor's
        // visible bottom to the screen bottom. For example, a 1920 px tall display with the anchor
        // ending at y=400 gives 1520 px. On older versions the passed popup keeps its own height.
        // In both cases this window is then also shown below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(view, xOff, yOff);
        } else {
            popupWindow.showAsDropDown(view, xOff, yOff);
        }
        super.showAsDropDown(view);
    }

    /**
     * 点击弹窗布局时关闭 pop
     */
    public void setClickDismiss() {
        // Only taps that land on the root view itself reach this listener; child views with their
        // own click listeners consume their own taps.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickOutSideClose)
                    RequirePopupWindow.this.dismiss();
            }
        });
    }

    public View getView() {
        return view;
    }

    public String getType() {
        return checkType;
    }

    public String getTypeId() {
        return checkTypeId;
    }

    public String getMoney() {
        return checkMoney;
    }

    public String getMoneyId() {
        return checkMoneyId;
    }

    public void setChecked(String checkType, String checkTypeId, String checkMoney, String checkMoneyId) {
        // Only the all-empty case is defaulted, as in setChecked(null, null, null, null), which
        // yields unlimited type and money with empty ids. Partly empty input is stored as given.
        if (TextUtils.isEmpty(checkType) && TextUtils.isEmpty(checkTypeId) && TextUtils.isEmpty(checkMoney) && TextUtils.isEmpty(checkMoneyId)) {
            this.checkType = context.getResources().getString(R.string.unlimited);
            this.checkTypeId = "";
            this.checkMoney = context.getResources().getString(R.string.unlimited);
            this.checkMoneyId = "";
        } else {
            this.checkType = checkType;
            this.checkTypeId = checkTypeId;
            this.checkMoney = checkMoney;
            this.checkMoneyId = checkMoneyId;
        }
        // Rebuilds the grid and adapter on every call, so calling it again before each show
        // resyncs the grid with the saved filter.
        setAdapter();
    }

    @Override
    public void onClick(View v) {
        // Each type button acts only when the type actually changes. It resets the money to
        // unlimited with an empty id before refilling the list. Reset does the same
        // unconditionally, returning to unlimited.
        switch (v.getId()) {
            case R.id.unlimited:
                if (!checkType.equals(context.getResources().getString(R.string.unlimited))) {
                    checkType = context.getResources().getString(R.string.unlimited);
                    checkTypeId = "";
                    checkMoney = context.getResources().getString(R.string.unlimited);
                    checkMoneyId = "";
                    expectedSalary.setText(context.getResources().getString(R.string.expected_salary));
                    initTag1();
                    adapter.notifyAdapter(list);
                }
                break;
            case R.id.free:
                if (!checkType.equals("FREE")) {
                    checkType = "FREE";
                    checkTypeId = FREE_ID;
                    checkMoney = context.getResources().getString(R.string.unlimited);
                    checkMoneyId = "";
                    expectedSalary.setText(context.getResources().getString(R.string.expected_salary_yuan_tian));
                    // The unlimited label is passed as the money to match, so a free entry starts
                    // checked only if free_money contains that same label.
                    initTag2(context.getResources().getString(R.string.unlimited));
                    adapter.notifyAdapter(list);
                }
                break;
            case R.id.induction:
                if (!checkType.equals(context.getResources().getString(R.string.induction))) {
                    checkType = context.getResources().getString(R.string.induction);
                    checkTypeId = INDUCTION_ID;
                    checkMoney = context.getResources().getString(R.string.unlimited);
                    checkMoneyId = "";
                    expectedSalary.setText(context.getResources().getString(R.string.expected_salary_yuan_yue));
                    initTag3(context.getResources().getString(R.string.unlimited));
                    adapter.notifyAdapter(list);
                }
                break;
            case R.id.reset:
                checkType = context.getResources().getString(R.string.unlimited);
                checkTypeId = "";
                checkMoney = context.getResources().getString(R.string.unlimited);
                checkMoneyId = "";
                expectedSalary.setText(context.getResources().getString(R.string.expected_salary));
                initTag1();
                adapter.notifyAdapter(list);
                break;
            case R.id.sure:
                // Confirming only notifies the callback; the popup is not dismissed here.
                requirePopClick.onSureListener();
                break;
        }
    }

    /**
     * Listener type registered on RequirePopupWindowAdapter in setAdapter to receive a tapped
     * item's label and id.
     */
    public interface RequirePopListener {
        void onItemClick(String name, String id);
    }
}
