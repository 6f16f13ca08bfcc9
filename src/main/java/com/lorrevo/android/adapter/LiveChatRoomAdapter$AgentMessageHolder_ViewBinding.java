package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.lorrevo.vn.android.R;

public class LiveChatRoomAdapter$AgentMessageHolder_ViewBinding implements Unbinder {
    public LiveChatRoomAdapter$AgentMessageHolder_ViewBinding(LiveChatRoomAdapter.AgentMessageHolder target,View source) {

        target.ll_visitor_message_bg = c_2.c(source, R.id.ll_agent_message_bg, "field \'ll_visitor_message_bg\'", LinearLayout.class);
        target.tvAgentMessage = c_2.c(source, R.id.tvAgentMessage, "field \'tvAgentMessage\'", TextView.class);
        target.tvAgentMsgTime = c_2.c(source, R.id.tvAgentMsgTime, "field \'tvAgentMsgTime\'", TextView.class);
        target.imgAgentMessageTail = c_2.c(source, R.id.imgAgentMessageTail, "field \'imgAgentMessageTail\'", ImageView.class);
    }
}
