/*
 * Shows inbox messages in a swipe-layout list, keeps a parallel list of selection flags, and
 * reports row taps over the application event bus. addList appends each batch of messages and one
 * false flag per message. For signed-out users it also sets each message's read status from the
 * ids given to the constructor, then posts the flag list and refreshes. fillValues fills each
 * row's title, date, preview, unread dot and checkbox. Remove mode and select-all arrive as bus
 * events, and reach the two subscriber methods only while the adapter is registered on the bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.response.InboxListResponse;
import com.lorrevo.android.rest.updateEvent.InboxCheckBoxOnSelectedEvent;
import com.lorrevo.android.rest.updateEvent.InboxFragmentSelectAllEvent;
import com.lorrevo.android.rest.updateEvent.InboxListAdapterItemClickEvent;
import com.lorrevo.android.rest.updateEvent.InboxRemoveBtnOnClickEvent;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InboxListAdapter extends BaseSwipeAdapter {
    ArrayList<InboxListResponse.Data> inboxList;
    /**
     * addList and markReadStatus append one flag for each message added to inboxList.
     */
    ArrayList<Boolean> selectedList;
    Context context;
    /**
     * Message ids the signed-out user has read. Set only by the two-argument constructor and read
     * in markReadStatus.
     */
    ArrayList<String> savedReadIds;
    boolean isRemoveMode = false;
    boolean isLoading = false;

    public InboxListAdapter(Context context) {
        inboxList = new ArrayList<>();
        selectedList = new ArrayList<>();
        this.context = context;
    }

    public InboxListAdapter(Context context, ArrayList<String> ids) {
        inboxList = new ArrayList<>();
        selectedList = new ArrayList<>();
        this.context = context;
        savedReadIds = ids;

    }

    public void addList(ArrayList<InboxListResponse.Data> list) {
        // A null or empty batch changes nothing and posts no event.
        if (list == null || list.size() == 0) return;
        LogUtil.logDebug("InboxListAdapter", "addList:" + list.size());

        // Signed-in users keep each message's status as received. Only the signed-out path
        // rewrites it from the saved ids.
        if (AppPreferences.isLoggedIn()) {
            for (int i = 0; i < list.size(); i++) {
                selectedList.add(false);
            }
        } else {
            LogUtil.logDebug("InboxListAdapter", "savedReadMsgIdList size:" + savedReadIds.size());
            markReadStatus(list);
        }

        inboxList.addAll(list);
        InboxCheckBoxOnSelectedEvent onSelectedEvent = new InboxCheckBoxOnSelectedEvent();
        onSelectedEvent.setIsSelected(selectedList);
        MyApplication.getInstance().eventBus.post(onSelectedEvent);

        notifyDataSetChanged();
    }

    /**
     * Compares each message id with every saved id, ignoring case. A match sets read and stops the
     * scan, and each mismatch before it sets unread, so the last write decides. Example: with
     * saved ids a and b, message B is set to unread by a, then to read by b. With no saved ids,
     * every message is unread. One false flag is appended per message on both paths.
     */
    public void markReadStatus(ArrayList<InboxListResponse.Data> list) {
        if (savedReadIds.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                selectedList.add(false);
                for (int j = 0; j < savedReadIds.size(); j++) {
                    if (list.get(i).getId().equalsIgnoreCase(savedReadIds.get(j))) {
                        list.get(i).setStatus("read");
                        break;
                    } else {
                        list.get(i).setStatus("unread");
                    }
                }

            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                selectedList.add(false);
                list.get(i).setStatus("unread");
            }
        }

    }

    @Override
    public int getCount() {
        return inboxList.size();
    }

    @Override
    public Object getItem(int position) {
        return inboxList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return inboxList.get(position).hashCode();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // The view is inflated with no parent, so the root's layout parameters from XML are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.view_item_inbox_list, null);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final SwipeLayout swipeLayout = convertView.findViewById(R.id.swipe_layout);
        ImageView imgCheckBox = convertView.findViewById(R.id.imgCheckBox);

        TextView item_name = convertView.findViewById(R.id.txtName);
        TextView item_date = convertView.findViewById(R.id.txtDate);
        TextView item_desc = convertView.findViewById(R.id.txtDesc);
        ImageView readed_icon = convertView.findViewById(R.id.readed_icon);

        item_name.setText(inboxList.get(position).getTitle());

        // Both dates are reduced to yyyy-MM-dd, so only the calendar day is compared. A post from
        // today shows the today label instead of a date.
        String today = DateTimeUtils.formatDateWithContext(this.context, new Date(), "yyyy-MM-dd");
        String postDay = DateTimeUtils.convertDateFormat(inboxList.get(position).getPostDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String postDayFormatted = DateTimeUtils.convertDateFormat(inboxList.get(position).getPostDate(), "yyyy-MM-dd HH:mm:ss", this.context.getString(R.string.general_day_format));

        if (DateTimeUtils.isSameDate(today, postDay)) {
            item_date.setText(this.context.getString(R.string.general_today));
        } else {
            item_date.setText(postDayFormatted);
        }
        item_desc.setText(inboxList.get(position).getContentPreview());

        // An unread message shows the dot unless its id, ignoring case, is among the read ids
        // stored in preferences, which hides the dot again.
        if (inboxList.get(position).getStatus().equalsIgnoreCase("unread")) {
            readed_icon.setVisibility(View.VISIBLE);
            LogUtil.logDebug("InboxListAdapter", "getSavedReadMsgList123:" + inboxList.get(position).getStatus() + ", " + inboxList.get(position).getId());

            for (int i = 0; i < AppPreferences.getReadMessages().size(); i++) {
                LogUtil.logDebug("InboxListAdapter", "getSavedReadMsgList:" + AppPreferences.getReadMessages().get(i) + ", " + inboxList.get(position).getId());

                if (AppPreferences.getReadMessages().get(i).equalsIgnoreCase(inboxList.get(position).getId())) {
                    readed_icon.setVisibility(View.INVISIBLE);
                }

            }


        } else {

            readed_icon.setVisibility(View.INVISIBLE);
        }

        if (isRemoveMode) {
            imgCheckBox.setVisibility(View.VISIBLE);
        } else {
            imgCheckBox.setVisibility(View.GONE);
        }


        // Swiping is turned off for every row, so no row can be swiped open.
        swipeLayout.setSwipeEnabled(false);

        LinearLayout lFrontWrapper = convertView.findViewById(R.id.front_wrapper);

        lFrontWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logDebug("InboxListAdapter", "getSavedReadMsgList123dd:" + inboxList.get(position).getId());
                // Taps are dropped while setLoadingApi has marked a load as in progress.
                if (isLoading)
                    return;
                LogUtil.logDebug("InboxListAdapter", "getSavedReadMsgList123dd:" + inboxList.get(position).getId());

                InboxListAdapterItemClickEvent inboxListAdapterItemClickEvent = new InboxListAdapterItemClickEvent();
                // The position captured when the row was filled is sent with the event.
                inboxListAdapterItemClickEvent.setPosition(position);
                inboxListAdapterItemClickEvent.setData(inboxList.get(position));
                MyApplication.getInstance().eventBus.post(inboxListAdapterItemClickEvent);
            }
        });

    }

    public void setLoadingApi(boolean loading) {
        isLoading = loading;
        LogUtil.logDebug("InboxListAdapter", "isLoadingAPI:" + loading);
    }

    /**
     * POSTING runs the handler on the thread that posted the event, so notifyDataSetChanged is
     * called on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxRemoveBtnOnClickEvent event) {
        // Entering or leaving remove mode redraws every row, so the checkboxes show or hide.
        isRemoveMode = event.isRemove();
        LogUtil.logDebug("InboxListAdapter", "isRemove1:" + isRemoveMode);
        notifyDataSetChanged();
        LogUtil.logDebug("InboxListAdapter", "isRemove2:" + isRemoveMode);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxFragmentSelectAllEvent event) {
        // The event's flag list replaces the adapter's own list.
        selectedList = event.getIsSelecteAll();
        notifyDataSetChanged();
    }


}
