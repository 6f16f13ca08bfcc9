/*
 * Click handler for one department button. It keeps the fragment and the department's key, title,
 * icon and colour. On click it compares the key with the last department saved in Hawk by
 * startLiveChat. A different saved department opens a cancel/confirm dialog whose confirm listener
 * wraps this object; otherwise the chat starts at once.
 */
package com.lorrevo.android.fragment.liveChat;

import android.text.TextUtils;
import android.view.View;

import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;

class DepartmentClickListener implements View.OnClickListener {
    final LiveChatMainFragment fragment;
    final String departmentKey;
    final String title;
    final String icon;
    final String color;

    DepartmentClickListener(LiveChatMainFragment fragment, String departmentKey, String title, String icon, String color) {
        this.fragment = fragment;
        this.departmentKey = departmentKey;
        this.title = title;
        this.icon = icon;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        // Empty defaults mean no chat has been started yet, which sends the tap straight to the
        // direct start branch below.
        String lastDepartment = Hawk.get("last_department", "");
        String lastTitle = Hawk.get("last_department_title", "");

        LogUtil.logDebug(LiveChatMainFragment.class.getSimpleName(), "lastDepartment:" + lastDepartment + " departmentKey:" + departmentKey);
        // switching to another department asks for confirmation first
        if (!TextUtils.isEmpty(lastDepartment) && !lastDepartment.equalsIgnoreCase(departmentKey)) {
            fragment.showPopupGeneralLeftRightDialog(
                    "",
                    fragment.getString(R.string.live_chat_change_channel_msg).replace("{R1}", lastTitle),
                    fragment.getString(R.string.button_cancel_upper),
                    fragment.getString(R.string.button_confirm_upper),
                    new ChangeChannelClickListener(this)
            );
        } else {
            fragment.startLiveChat(title, departmentKey, icon, color);
        }
    }
}
