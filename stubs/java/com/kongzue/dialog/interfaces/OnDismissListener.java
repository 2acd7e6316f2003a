package com.kongzue.dialog.interfaces;

/**
 * Stand-in for the dialog library's dismiss listener.
 */
public interface OnDismissListener {
    void onDismiss();
}
