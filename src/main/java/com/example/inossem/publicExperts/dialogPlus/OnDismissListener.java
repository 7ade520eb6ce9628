package com.example.inossem.publicExperts.dialogPlus;

/**
 * Called each time a DialogPlus is dismissed, whatever closed it (a button, the back key or a tap
 * outside the content).
 */
public interface OnDismissListener {
    void onDismiss(DialogPlus dialog);
}
