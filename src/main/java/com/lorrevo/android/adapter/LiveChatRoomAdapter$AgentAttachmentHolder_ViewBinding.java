package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.lorrevo.vn.android.R;

public class LiveChatRoomAdapter$AgentAttachmentHolder_ViewBinding implements Unbinder {
    public LiveChatRoomAdapter$AgentAttachmentHolder_ViewBinding(LiveChatRoomAdapter.AgentAttachmentHolder target,View source) {

        target.ll_agent_message_bg = c_2.c(source, R.id.ll_agent_message_bg, "field \'ll_agent_message_bg\'", LinearLayout.class);
        target.imgAgentAttachment = c_2.c(source, R.id.imgAgentAttachment, "field \'imgAgentAttachment\'", ImageView.class);
        target.progressBar_attachment = c_2.c(source, R.id.progressBar_attachment, "field \'progressBar_attachment\'", ProgressBar.class);
        target.tvAgentMsgTime = c_2.c(source, R.id.tvAgentMsgTime, "field \'tvAgentMsgTime\'", TextView.class);
        target.imgAgentMessageTail = c_2.c(source, R.id.imgAgentMessageTail, "field \'imgAgentMessageTail\'", ImageView.class);
    }
}
