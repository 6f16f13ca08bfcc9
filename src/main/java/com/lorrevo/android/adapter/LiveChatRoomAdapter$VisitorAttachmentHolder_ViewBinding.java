package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.lorrevo.vn.android.R;

public class LiveChatRoomAdapter$VisitorAttachmentHolder_ViewBinding implements Unbinder {
    public LiveChatRoomAdapter$VisitorAttachmentHolder_ViewBinding(LiveChatRoomAdapter.VisitorAttachmentHolder target, View source) {

        target.ll_visitor_message_bg = c_2.c(source, R.id.ll_visitor_message_bg, "field \'ll_visitor_message_bg\'", LinearLayout.class);
        target.imgVisitorAttachment = c_2.c(source, R.id.imgVisitorAttachment, "field \'imgVisitorAttachment\'", ImageView.class);
        target.progressBar_attachment = c_2.c(source, R.id.progressBar_attachment, "field \'progressBar_attachment\'", ProgressBar.class);
        target.tvVisitorMsgTime = c_2.c(source, R.id.tvVisitorMsgTime, "field \'tvVisitorMsgTime\'", TextView.class);
    }
}
