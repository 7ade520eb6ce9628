/*
 * Node rows and button listeners are built once, in onCreateView, from the list and listener set
 * before the fragment is shown; both buttons dismiss first and then call the listener only if one
 * is set.
 */
package com.example.inossem.publicExperts.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.inossem.publicExperts.R;

import java.util.ArrayList;

/**
 * 审批流程弹框：按顺序列出每个节点（节点的 toString），确定和取消都会关闭弹框并回调。
 */
public class DialogFragment_ApprovalWorkflow extends DialogFragment {

    public interface OnClickApproval {
        void onConfirmClicked();

        void onCancelClicked();
    }

    private ArrayList<Object> models = new ArrayList<>();
    private OnClickApproval onClickApproval;

    public void setData(ArrayList<Object> models) {
        // A null list becomes an empty one; a given list is kept by reference, not copied, so
        // changes to it before the view is built still show.
        this.models = models == null ? new ArrayList<>() : models;
    }

    public void setOnClickApproval(OnClickApproval onClickApproval) {
        this.onClickApproval = onClickApproval;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_approval_workflow, container, false);
        LinearLayout llNodes = view.findViewById(R.id.ll_nodes);
        for (int i = 0; i < models.size(); i++) {
            // The row layout's root must be a TextView or this cast fails; attach is false so
            // addView below places it.
            TextView node = (TextView) inflater.inflate(R.layout.item_approval_workflow_node, llNodes, false);
            // Numbering starts at 1: with nodes x and y the rows read "1. x" and "2. y", each
            // using the node's toString.
            node.setText((i + 1) + ". " + models.get(i));
            llNodes.addView(node);
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onClickApproval != null) {
                onClickApproval.onConfirmClicked();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (onClickApproval != null) {
                onClickApproval.onCancelClicked();
            }
        });
        return view;
    }
}
