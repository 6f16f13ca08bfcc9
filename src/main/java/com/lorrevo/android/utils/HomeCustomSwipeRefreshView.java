/*
 * Pull-to-refresh header for CustomSwipeRefreshLayout that shows an animated image, a label and a
 * last-update time. The constructor inflates the layout, finds the child views, sets the time and
 * starts the image load. The layout library then calls onStateChange as the pull moves between
 * states, and the time text is refreshed only when a refresh completes.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.reginald.swiperefresh.CustomSwipeRefreshLayout;
import com.lorrevo.android.GlideApp;
import com.lorrevo.vn.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeCustomSwipeRefreshView extends LinearLayout implements CustomSwipeRefreshLayout.CustomSwipeRefreshHeadLayout {

    /**
     * The map is static, so all instances share it. Each constructor puts the same four keys
     * again, overwriting the earlier values.
     */
    private static final SparseArray<String> stateNames = new SparseArray();

    private final Context context;
    private ImageView gifImageView;
    private ViewGroup headerView;
    private TextView headerTextView;
    private TextView timeTextView;

    public HomeCustomSwipeRefreshView(Context c) {
        super(c);
        stateNames.put(CustomSwipeRefreshLayout.STATE_NORMAL, "STATE_NORMAL");
        stateNames.put(CustomSwipeRefreshLayout.STATE_READY, "STATE_READY");
        stateNames.put(CustomSwipeRefreshLayout.STATE_REFRESHING, "STATE_REFRESHING");
        stateNames.put(CustomSwipeRefreshLayout.STATE_COMPLETE, "STATE_COMPLETE");
        this.context = c;
        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The layout is inflated without a parent and then added with match-parent params. The
        // findViewById calls below can find its children once it has been added.
        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_home_swipe_refresh_head_layout, null);
        addView(headerView, params);
        // Bottom gravity places the inflated content at the bottom edge of this layout.
        setGravity(Gravity.BOTTOM);
        headerTextView = (TextView) findViewById(R.id.default_header_textview);
        timeTextView = (TextView) findViewById(R.id.default_header_time);
        gifImageView = ((ImageView) findViewById(R.id.iv_main_swipe_gif));
        // Setting the time here means the label shows a value before the first refresh completes.
        updateTime();
        GlideApp.with(context).load(Integer.valueOf(R.mipmap.home_swipe_refreshing))
                .into(gifImageView);
    }

    @Override
    public void onStateChange(CustomSwipeRefreshLayout.State state, CustomSwipeRefreshLayout.State lastState) {
        int refreshState = state.getRefreshState();
        // Only a completed refresh updates the label. Every other state leaves it unchanged.
        switch (refreshState) {
            case CustomSwipeRefreshLayout.STATE_COMPLETE: {
                this.updateTime();
            } break;
        }
    }

    /**
     * Shows the time view with the text when getLastUpdateText returns non-null, and hides it
     * otherwise.
     */
    public void updateTime() {
        String lastUpdateText = this.getLastUpdateText();
        if (lastUpdateText != null) {
            timeTextView.setVisibility(VISIBLE);
            timeTextView.setText(lastUpdateText);
        } else {
            timeTextView.setVisibility(GONE);
        }
    }

    @Nullable
    public String getLastUpdateText() {
        // Joins the label string, a space and the current time formatted with a pattern read from
        // resources. For example, a pattern of HH:mm:ss at 14:05:09 gives the label followed by "
        // 14:05:09".
        return getResources().getString(R.string.home_refresh_last_update) + " " + new SimpleDateFormat(getResources().getString(R.string.general_day_format_hour_second)).format(new Date());
    }

}
