/*
 * Lets the user pick the display language from a list and restarts the app so the choice applies.
 * initData builds one row per entry of the language string array and marks the current language as
 * chosen. It then wires a click handler that saves the new code, moves the check mark and passes
 * the restart to Utils.setLanguage as a callback. initClick is empty because the back listener is
 * set in initView.
 */
package com.example.inossem.publicExperts.activity.setting;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.chanceDetail.ReportActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.adapter.chanceDetail.ReportListAdapter;
import com.example.inossem.publicExperts.bean.chanceDetail.ReportChooseBean;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.display_language), R.color.black);
        setOnLeftImageClickListener(v -> finish());
    }

    @Override
    public void initData() {
        List<ReportChooseBean> list = new ArrayList<>();
        // 0 = simplified Chinese, 1 = English
        int selectedIndex;
        if (!TextUtils.isEmpty(ACacheUtils.getLanguage())) {
            // A saved setting wins over the device language, and any saved value other than
            // "zh_CN" counts as English. With nothing saved, a system language of "zh" selects row
            // 0 and anything else selects row 1. For example, a saved "en" gives index 1.
            selectedIndex = ACacheUtils.getLanguage().equals("zh_CN") ? 0 : 1;
        } else {
            selectedIndex = Utils.getSystemLanguage().equals("zh") ? 0 : 1;
        }
        String[] strings = getResources().getStringArray(R.array.language);
        for (int i = 0; i < strings.length; i++) {
            ReportChooseBean reportChooseBean = new ReportChooseBean();
            reportChooseBean.setContent(strings[i]);
            if (i == selectedIndex) {
                reportChooseBean.setChoose(true);
            } else {
                reportChooseBean.setChoose(false);
            }
            list.add(reportChooseBean);
        }

        ReportListAdapter adapter = new ReportListAdapter(this, list);
        adapter.setOnItemClickListener(new ReportActivity.ReportListener() {
            @Override
            public void onItemClick(int position, String message) {

                // Only position 0 maps to "zh_CN" and every other position stores "en", which
                // mirrors the index rule used when the list was built.
                if (position == 0) {
                    ACacheUtils.setLanguage("zh_CN");
                } else {
                    ACacheUtils.setLanguage("en");
                }

                // Every other row is reset, so after the refresh only the tapped row shows as
                // chosen.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setChoose(true);
                    } else {
                        list.get(i).setChoose(false);
                    }
                }

                adapter.notifyAdapter(list);

                // The restart is passed as a callback, so it happens only when Utils.setLanguage
                // invokes it.
                Utils.setLanguage(mActivity, () -> restartApplication());
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void restartApplication() {
        // MainActivity is started in a new task, and the current process is killed straight after.
        // The app's state is then rebuilt in a fresh process that runs under the newly saved
        // language.
        final Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void initClick() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_language;
    }
}
