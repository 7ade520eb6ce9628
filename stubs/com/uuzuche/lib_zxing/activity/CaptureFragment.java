// Stand-in for lib_zxing (not served): only the members this app calls.
// No camera or decoder here: the scan result is what the host gives the scanning activity in its
// Intent extra CodeUtils.RESULT_STRING. Once the fragment is resumed, a non-empty string reaches
// AnalyzeCallback.onAnalyzeSuccess (with a null bitmap: nothing was photographed), an empty one
// onAnalyzeFailed; without the extra it waits, as a scanner does with nothing to read.
package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean delivered;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = requireActivity().getIntent();
        if (delivered || intent == null || !intent.hasExtra(CodeUtils.RESULT_STRING)) {
            return;
        }
        delivered = true;
        String result = intent.getStringExtra(CodeUtils.RESULT_STRING);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isAdded()) {
                return;
            }
            if (TextUtils.isEmpty(result)) {
                analyzeCallback.onAnalyzeFailed();
            } else {
                analyzeCallback.onAnalyzeSuccess(null, result);
            }
        });
    }
}
