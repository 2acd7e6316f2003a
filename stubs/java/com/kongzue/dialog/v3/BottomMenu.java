/*
 * Shows the menu as a centred platform list dialog, not as the library's styled sheet at the
 * bottom of the screen.
 */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

/**
 * Stand-in for the dialog library's bottom menu, which no registry here serves: a platform list
 * dialog with a cancel button; choosing an item or cancelling dismisses it.
 */
public class BottomMenu {
    public final Activity activity;
    public String[] menuTextList = new String[0];
    public OnMenuItemClickListener onMenuItemClickListener;
    public OnDismissListener onDismissListener;

    public BottomMenu(Activity activity) {
        this.activity = activity;
    }

    public static BottomMenu build(Activity activity) {
        return new BottomMenu(activity);
    }

    public static BottomMenu show(Activity activity, String[] menuTextList, OnMenuItemClickListener listener) {
        BottomMenu menu = build(activity).setMenuTextList(menuTextList).setOnMenuItemClickListener(listener);
        menu.show();
        return menu;
    }

    public BottomMenu setMenuTextList(String[] menuTextList) {
        this.menuTextList = menuTextList;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public BottomMenu setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(menuTextList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onClick(menuTextList[which], which);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        dialog.show();
    }
}
