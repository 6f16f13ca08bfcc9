package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.lorrevo.vn.android.R;

public class LiveChatRoomAdapter$VisitorMessageHolder_ViewBinding implements Unbinder {
    public LiveChatRoomAdapter$VisitorMessageHolder_ViewBinding(LiveChatRoomAdapter.VisitorMessageHolder target, View source) {

        target.ll_visitor_message_bg = c_2.c(source, R.id.ll_visitor_message_bg, "field \'ll_visitor_message_bg\'", LinearLayout.class);
        target.tvVisitorMessage = c_2.c(source, R.id.tvVisitorMessage, "field \'tvVisitorMessage\'", TextView.class);
        target.tvVisitorMsgTime = c_2.c(source, R.id.tvVisitorMsgTime, "field \'tvVisitorMsgTime\'", TextView.class);
    }
}
