/*
 * Looks up the background, image, progress bar and time views of a VisitorAttachmentHolder under
 * its row view and stores them in the holder, then clears them in unbind. The adapter's download
 * callbacks read progressBar_attachment's tag, so this binding must exist before any attachment
 * row is bound.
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

public class LiveChatRoomAdapter$VisitorAttachmentHolder_ViewBinding implements Unbinder {
    private LiveChatRoomAdapter.VisitorAttachmentHolder target;

    public LiveChatRoomAdapter$VisitorAttachmentHolder_ViewBinding(LiveChatRoomAdapter.VisitorAttachmentHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type in the row layout fails here with an exception that
        // names the field.
        target.ll_visitor_message_bg = Utils.findRequiredViewAsType(source, R.id.ll_visitor_message_bg, "field \'ll_visitor_message_bg\'", LinearLayout.class);
        target.imgVisitorAttachment = Utils.findRequiredViewAsType(source, R.id.imgVisitorAttachment, "field \'imgVisitorAttachment\'", ImageView.class);
        target.progressBar_attachment = Utils.findRequiredViewAsType(source, R.id.progressBar_attachment, "field \'progressBar_attachment\'", ProgressBar.class);
        target.tvVisitorMsgTime = Utils.findRequiredViewAsType(source, R.id.tvVisitorMsgTime, "field \'tvVisitorMsgTime\'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveChatRoomAdapter.VisitorAttachmentHolder target = this.target;
        // Only the first unbind succeeds; each later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ll_visitor_message_bg = null;
        target.imgVisitorAttachment = null;
        target.progressBar_attachment = null;
        target.tvVisitorMsgTime = null;
    }
}
