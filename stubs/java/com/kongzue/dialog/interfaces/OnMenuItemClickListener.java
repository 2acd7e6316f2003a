package com.kongzue.dialog.interfaces;

/**
 * Stand-in for the dialog library's menu listener: the chosen item's text and index.
 */
public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
