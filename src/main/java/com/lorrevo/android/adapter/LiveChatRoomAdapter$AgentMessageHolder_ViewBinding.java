/*
 * Fills and clears the four view fields of an AgentMessageHolder from its row layout. The
 * constructor must run before the holder's fields are read, and unbind reverses it exactly once.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class LiveChatRoomAdapter$AgentMessageHolder_ViewBinding implements Unbinder {
    private LiveChatRoomAdapter.AgentMessageHolder target;

    public LiveChatRoomAdapter$AgentMessageHolder_ViewBinding(LiveChatRoomAdapter.AgentMessageHolder target,View source) {
        this.target = target;

        // The holder's field is named ll_visitor_message_bg but is filled from the
        // ll_agent_message_bg id, matching the @BindView on the holder.
        target.ll_visitor_message_bg = Utils.findRequiredViewAsType(source, R.id.ll_agent_message_bg, "field \'ll_visitor_message_bg\'", LinearLayout.class);
        target.tvAgentMessage = Utils.findRequiredViewAsType(source, R.id.tvAgentMessage, "field \'tvAgentMessage\'", TextView.class);
        target.tvAgentMsgTime = Utils.findRequiredViewAsType(source, R.id.tvAgentMsgTime, "field \'tvAgentMsgTime\'", TextView.class);
        target.imgAgentMessageTail = Utils.findRequiredViewAsType(source, R.id.imgAgentMessageTail, "field \'imgAgentMessageTail\'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveChatRoomAdapter.AgentMessageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes any later unbind call throw at the check above.
        this.target = null;
        target.ll_visitor_message_bg = null;
        target.tvAgentMessage = null;
        target.tvAgentMsgTime = null;
        target.imgAgentMessageTail = null;
    }
}
