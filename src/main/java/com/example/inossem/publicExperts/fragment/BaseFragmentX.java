/*
 * Base fragment that inflates the root view supplied by a subclass, binds its annotated view
 * fields with ButterKnife, then hands setup to the subclass. Hooks run in a fixed order: setLayout
 * and init on each view creation, loadDataOnResume on every resume, and the binding is released in
 * onDestroy.
 */
package com.example.inossem.publicExperts.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragmentX extends Fragment {
    private Unbinder binder;
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = setLayout(inflater);
        // Binding must come before init so that subclasses can already use their bound view fields
        // inside init.
        binder = ButterKnife.bind(BaseFragmentX.this, mRootView);

        init();

        return mRootView;
    }

    protected abstract View setLayout(LayoutInflater inflater);

    protected abstract void init();

    protected abstract void loadDataOnResume();

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after creation.
        loadDataOnResume();
    }


    //=============================================通用操作==============================

    protected void showToast(int msgResId) {
        Toast.makeText(getContext(), msgResId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String msg) {
        // Null or empty messages are skipped and no toast is shown.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        binder.unbind();    // 批注解绑定
    }
}
