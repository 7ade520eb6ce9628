package com.example.inossem.publicExperts.fragment.homePage;

import androidx.fragment.app.Fragment;

/**
 * 找机会页面。Only its popup callback is used: the requirement and years popups call it when
 * the user confirms a choice.
 */
public class FindChanceFragment extends Fragment {

    /**
     * 筛选弹窗确定监听
     */
    public interface RequirePopClick {
        void onSureListener();
    }
}
