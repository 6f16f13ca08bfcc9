/*
 * Binds and releases the three views of a VisitorMessageHolder: the background, the message text
 * and the time text. The constructor resolves each id under source, and unbind nulls those fields
 * and drops the target.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class LiveChatRoomAdapter$VisitorMessageHolder_ViewBinding implements Unbinder {
    private LiveChatRoomAdapter.VisitorMessageHolder target;

    public LiveChatRoomAdapter$VisitorMessageHolder_ViewBinding(LiveChatRoomAdapter.VisitorMessageHolder target, View source) {
        this.target = target;

        // The layout passed as source must contain all three ids, or construction throws before
        // the holder is usable.
        target.ll_visitor_message_bg = Utils.findRequiredViewAsType(source, R.id.ll_visitor_message_bg, "field \'ll_visitor_message_bg\'", LinearLayout.class);
        target.tvVisitorMessage = Utils.findRequiredViewAsType(source, R.id.tvVisitorMessage, "field \'tvVisitorMessage\'", TextView.class);
        target.tvVisitorMsgTime = Utils.findRequiredViewAsType(source, R.id.tvVisitorMsgTime, "field \'tvVisitorMsgTime\'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveChatRoomAdapter.VisitorMessageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind throw at the check above.
        this.target = null;
        target.ll_visitor_message_bg = null;
        target.tvVisitorMessage = null;
        target.tvVisitorMsgTime = null;
    }
}
