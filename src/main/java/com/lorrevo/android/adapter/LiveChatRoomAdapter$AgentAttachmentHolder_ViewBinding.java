/*
 * Connects an AgentAttachmentHolder's fields to the views in its row layout, and later releases
 * them. The constructor looks up each id under the given source view and stores the view in the
 * holder. unbind nulls those same fields and the stored target, so it succeeds only once for each
 * binding.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class LiveChatRoomAdapter$AgentAttachmentHolder_ViewBinding implements Unbinder {
    private LiveChatRoomAdapter.AgentAttachmentHolder target;

    /**
     * Each lookup fails with an exception naming the field when the id is missing under source or
     * the view has another type, so the row layout must hold all five ids.
     */
    public LiveChatRoomAdapter$AgentAttachmentHolder_ViewBinding(LiveChatRoomAdapter.AgentAttachmentHolder target,View source) {
        this.target = target;

        target.ll_agent_message_bg = Utils.findRequiredViewAsType(source, R.id.ll_agent_message_bg, "field \'ll_agent_message_bg\'", LinearLayout.class);
        target.imgAgentAttachment = Utils.findRequiredViewAsType(source, R.id.imgAgentAttachment, "field \'imgAgentAttachment\'", ImageView.class);
        target.progressBar_attachment = Utils.findRequiredViewAsType(source, R.id.progressBar_attachment, "field \'progressBar_attachment\'", ProgressBar.class);
        target.tvAgentMsgTime = Utils.findRequiredViewAsType(source, R.id.tvAgentMsgTime, "field \'tvAgentMsgTime\'", TextView.class);
        target.imgAgentMessageTail = Utils.findRequiredViewAsType(source, R.id.imgAgentMessageTail, "field \'imgAgentMessageTail\'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveChatRoomAdapter.AgentAttachmentHolder target = this.target;
        // A second unbind finds target already null and throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ll_agent_message_bg = null;
        target.imgAgentAttachment = null;
        target.progressBar_attachment = null;
        target.tvAgentMsgTime = null;
        target.imgAgentMessageTail = null;
    }
}
