/*
 * Confirm action of the department-switch dialog: it ends any unfinished chat on the shared static
 * chat API and empties the ExampleStore folder under the public Pictures directory. It then starts
 * the chat for the department held by the wrapping DepartmentClickListener, reusing that
 * listener's title, key, icon and colour.
 */
package com.lorrevo.android.fragment.liveChat;

import android.os.Environment;
import android.view.View;

import com.lorrevo.android.utils.FileUtils;
import com.lorrevo.android.utils.LogUtil;

class ChangeChannelClickListener implements View.OnClickListener {
    final DepartmentClickListener departmentListener;

    ChangeChannelClickListener(DepartmentClickListener departmentListener) {
        this.departmentListener = departmentListener;
    }

    @Override
    public void onClick(View v) {
        // end the running chat before switching department
        if ((LiveChatMainFragment.chatApi != null) && (!LiveChatMainFragment.chatApi.hasEnded())) {
            LogUtil.logDebug(LiveChatMainFragment.class.getSimpleName(), "hasEnded:" + LiveChatMainFragment.chatApi.hasEnded());
            LiveChatMainFragment.chatApi.endChat();
        }

        // This is called before startLiveChat, so the folder is emptied before the next chat
        // activity is launched.
        FileUtils.clearDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ExampleStore");

        departmentListener.fragment.startLiveChat(departmentListener.title, departmentListener.departmentKey, departmentListener.icon, departmentListener.color);
    }
}
