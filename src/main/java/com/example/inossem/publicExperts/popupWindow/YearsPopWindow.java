/*
 * Full-screen popup offering a single-choice list of year ranges loaded from the years string
 * array. The constructor builds the list once, pairing each label with the id at the same index in
 * HomePageExtra.YEARS_ID, and binds it. setChecked stores a saved selection and rebinds so the
 * matching row shows checked. Tapping a row records its label and id, notifies the fragment
 * callback and dismisses the window; the caller reads the result through getContent and getId.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.homePage.extra.HomePageExtra;
import com.example.inossem.publicExperts.adapter.homePage.findChanceFragment.YearsPopupWindowAdapter;
import com.example.inossem.publicExperts.bean.homePage.RequireBean;
import com.example.inossem.publicExperts.fragment.homePage.FindChanceFragment;

import java.util.ArrayList;
import java.util.List;

public class YearsPopWindow extends PopupWindow {

    private View view;
    private RecyclerView recyclerView;
    private List<RequireBean> list;
    private String[] year;
    private YearsPopupWindowAdapter adapter;
    private String checkYearContent, checkYearId;
    private FindChanceFragment.RequirePopClick listener;
    private boolean clickOutSideClose = true;
    private Context context;


    /**
     * The list is built and bound here, so the window works without setChecked; with no saved
     * selection, setAdapter falls back to the first year.
     */
    public YearsPopWindow(Context context, View contentView, FindChanceFragment.RequirePopClick listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        view = View.inflate(context, R.layout.years_popupwindow, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recyclerView = view.findViewById(R.id.recyclerView);
        list = new ArrayList<>();
        year = context.getResources().getStringArray(R.array.years);
        // YEARS_ID must have at least year.length entries, since index i is read from both arrays.
        for (int i = 0; i < year.length; i++) {
            RequireBean bean = new RequireBean();
            bean.setContent(year[i]);
            bean.setId(HomePageExtra.YEARS_ID[i]);
            list.add(bean);
        }

        // 动画效果
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置弹出窗体的布局
        this.setContentView(view);
        setClickDismiss();
        setAdapter();
    }

    public void setChecked(String checkYearContent, String checkYearId) {
        this.checkYearContent = checkYearContent;
        this.checkYearId = checkYearId;
        setAdapter();
    }

    private void setAdapter() {
        // An empty or null content selects the first entry. For example, a first show checks
        // year[0] and takes YEARS_ID[0] as its id.
        if (TextUtils.isEmpty(checkYearContent)) {
            checkYearContent = year[0];
            checkYearId = HomePageExtra.YEARS_ID[0];
        }
        // Matching is by label, so a saved label not found in the array leaves every row unchecked
        // while the fields keep that label.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getContent().equals(checkYearContent)) {
                list.get(i).setChecked(true);
            } else {
                list.get(i).setChecked(false);
            }
        }
        // A new adapter is created on every call, so the item listener is registered on it again
        // below.
        adapter = new YearsPopupWindowAdapter(context, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Rows are matched by position here rather than by label. The lambda's adapter and view
        // parameters shadow the fields, hence the qualified YearsPopWindow.this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setChecked(true);
                } else {
                    list.get(i).setChecked(false);
                }
            }
            checkYearContent = list.get(position).getContent();
            checkYearId = list.get(position).getId();
            YearsPopWindow.this.adapter.notifyDataSetChanged();
            // The fields are updated before the callback runs, so getContent and getId already
            // return the tapped row.
            listener.onSureListener();
            dismiss();
        });
    }

    public String getContent() {
        return checkYearContent;
    }

    public String getId() {
        return checkYearId;
    }

    /**
     * 是否点击外部区域收起popupwindow
     *
     * @param clickOutSideClose true：点击外部区域，popupwindow收起
     */
    public void clickOutSideClose(boolean clickOutSideClose) {
        this.clickOutSideClose = clickOutSideClose;
    }

    /**
     * 在某一组件的基础上显示
     */
    public void showAsDropDown(PopupWindow popupWindow, View view, int xOff, int yOff) {
        // Same sizing as the requirement popup: on API 24 and up, the height is the screen height
        // minus the anchor's visible bottom.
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
        // Dismisses on taps on the root view while clickOutSideClose is true.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickOutSideClose)
                    YearsPopWindow.this.dismiss();
            }
        });
    }

    public View getView() {
        return view;
    }
}
