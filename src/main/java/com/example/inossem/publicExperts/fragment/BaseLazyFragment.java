/*
 * Base fragment that caches its inflated root view and runs subclass hooks in order: checkRole
 * during onCreate, initLayout once, initView and setListener on each view creation, and
 * setDataOnResume on every resume. The host activity is stored in mActivity in onCreate and read
 * again in onActivityCreated, and its context is used to inflate the layout.
 */
package com.example.inossem.publicExperts.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseLazyFragment extends Fragment implements View.OnClickListener {
    public Activity mActivity;
    protected View mRootView;

    public abstract void setDataOnResume();

    @Override
    public void onResume() {
        super.onResume();

        setDataOnResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before checkRole so that an override can already reach the activity.
        mActivity = getActivity();
        checkRole();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused on later view creations
        if (mRootView == null) {
            // The passed inflater is not used here; the layout is inflated from the activity's
            // context, so mActivity must already be set.
            mRootView = initLayout(LayoutInflater.from(mActivity));
        }
        // Runs on every onCreateView, even when the cached view is reused, so initView and
        // setListener must cope with being called again on the same views.
        initView(mRootView);
        setListener();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public abstract View initLayout(LayoutInflater inflater);
    protected abstract void initView(View rootView);
    protected abstract void setListener();

    /**
     * Empty by default; subclasses can override it to run their own checks during onCreate.
     */
    public void checkRole() {

    }

    /**
     * The generic return lets callers assign without a cast, but a wrong target type only fails at
     * runtime with ClassCastException.
     */
    public <T extends View> T obtainView(View rootView,int id) {
        return rootView.findViewById(id);
    }

    protected void showToast(int msgResId) {
        Toast.makeText(getActivity(), msgResId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
