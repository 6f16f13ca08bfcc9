/*
 * Screen that lists live chat departments as a row of buttons. onCreateView inflates the layout
 * once, binds the views and asks the web service for the chat room config. The result arrives as a
 * ChatRoomConfigEvent on the event bus, and each entry becomes a tappable bubble. A tap goes
 * through DepartmentClickListener, which may ask for confirmation, and ends in startLiveChat. That
 * method launches LiveChatActivity and saves the department in Hawk for the next comparison.
 */
package com.lorrevo.android.fragment.liveChat;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.ChatRoomConfigEvent;
import com.lorrevo.android.rest.internal.response.ChatRoomConfigResponse;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;
import com.orhanobut.hawk.Hawk;
import com.zopim.android.sdk.api.ChatApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveChatMainFragment extends BaseFragment {

    /**
     * Static, so one chat session is shared by the department listeners and
     * LiveChatOfflineFormActivity, which read it directly through this class.
     */
    public static ChatApi chatApi;
    @BindView(R.id.ll_button_bubble)
    LinearLayout ll_button_bubble;
    /**
     * Kept after the first onCreateView, so later calls return the same view tree instead of
     * inflating and fetching the config again.
     */
    View rootView;

    /**
     * Rebuilds the bubble row from scratch. removeAllViews runs first, so a second config response
     * replaces the buttons rather than adding duplicates.
     */
    public void showChatRoomButtons(ChatRoomConfigResponse chatRoomConfigResponse) {

        ll_button_bubble.removeAllViews();
        for (int i = 0; i < chatRoomConfigResponse.getData().size(); i++) {
            String url = chatRoomConfigResponse.getData().get(i).getIcon();
            String title = chatRoomConfigResponse.getData().get(i).getTitle();
            String department_key = chatRoomConfigResponse.getData().get(i).getDepartmentKey();
            String colorSringValue = chatRoomConfigResponse.getData().get(i).getColor();
            LinearLayout ll_container = new LinearLayout(getBaseActivity());
            // Zero width with weight 1 splits the row equally between entries; with four entries,
            // for example, each bubble gets a quarter of the width.
            LinearLayout.LayoutParams llpContainer = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT

            );
            llpContainer.weight = 1.0f;
            ll_container.setGravity(Gravity.CENTER);
            ll_container.setOrientation(LinearLayout.VERTICAL);
            ll_container.setLayoutParams(llpContainer);

            // The listener captures this entry's key, title, icon and colour, so each bubble
            // starts its own department.
            ll_container.setOnClickListener(new DepartmentClickListener(this, department_key, title, url, colorSringValue));

            RelativeLayout rl_container = new RelativeLayout(getBaseActivity());
            LinearLayout.LayoutParams rlpContainer = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT

            );
            rl_container.setLayoutParams(rlpContainer);

            PureCircleImageView imgBackground = new PureCircleImageView(getBaseActivity());
            // The background circle is 60dp with 5dp margins on every side, so each circle takes a
            // 70dp square above its label.
            RelativeLayout.LayoutParams layoutParamsImgBackground = new RelativeLayout.LayoutParams(
                    CommonUtils.dpToPx(60, getBaseActivity()),
                    CommonUtils.dpToPx(60, getBaseActivity())
            );
            layoutParamsImgBackground.setMargins(
                    CommonUtils.dpToPx(5, getBaseActivity()),
                    CommonUtils.dpToPx(5, getBaseActivity()),
                    CommonUtils.dpToPx(5, getBaseActivity()),
                    CommonUtils.dpToPx(5, getBaseActivity())
            );

            imgBackground.setLayoutParams(layoutParamsImgBackground);
            // An entry without a colour gets a transparent circle. A non-empty value goes to
            // Color.parseColor, which throws IllegalArgumentException for a string it cannot
            // parse.
            if (!TextUtils.isEmpty(colorSringValue)) {
                imgBackground.setImageDrawable(new ColorDrawable(Color.parseColor(colorSringValue)));
            } else {
                imgBackground.setImageDrawable(new ColorDrawable(ContextCompat.getColor(getBaseActivity(), R.color.transparent)));
            }

            rl_container.addView(imgBackground);

            ImageView imageView = new ImageView(getBaseActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    CommonUtils.dpToPx(40, getBaseActivity()),
                    CommonUtils.dpToPx(40, getBaseActivity())
            );
            // Centring the 40dp icon in the 60dp circle leaves a 10dp coloured ring.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageView.setLayoutParams(layoutParams);
            // Glide loads the icon asynchronously and shows the default product image until the
            // URL resolves.
            GlideApp.with(getBaseActivity())
                    .load(url)
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(imageView);
            rl_container.addView(imageView);


            ll_container.addView(rl_container);

            // The label is bold, white, 13sp text, centred under the circle in a wrap-content box.
            TextView textView = new TextView(getBaseActivity());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            textView.setGravity(Gravity.CENTER);

            textView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            textView.setText(title);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setLayoutParams(textParams);
            ll_container.addView(textView);

            ll_button_bubble.addView(ll_container);
        }
    }

    /**
     * Shows the spinner and fires the request. The response comes back through
     * onChatRoomConfigEvent, which hides the spinner again.
     */
    public void requestChatRoomConfig() {
        showLoading();
        WebServiceModel.getInstance(getContext()).getChatRoomConfigList();
    }

    @OnClick(R.id.ll_back)
    public void onBackButtonClick() {
        super.onBackPressed();
    }

    /**
     * POSTING mode runs this on the thread that posted the event, so building views here needs the
     * event to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChatRoomConfigEvent(final ChatRoomConfigEvent event) {
        LogUtil.logDebug(LiveChatMainFragment.class.getSimpleName(), "onChatRoomConfigEvent:" + event.getSuccess());
        hideLoading();
        // On failure the spinner is hidden and the existing row is left unchanged.
        if (event.getSuccess()) {
            showChatRoomButtons(event.getResponse());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when rootView is null keeps the bindings across view re-creation and
        // limits the config request to once per fragment instance.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_live_chat, container, false);
            ButterKnife.bind(this, rootView);

            requestChatRoomConfig();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The footer is shown while this screen is away and hidden in onResume, so it stays hidden
        // only while this screen is in front.
        showFooter();
    }

    @Override
    public void onResume() {
        super.onResume();

        hideFooter();
    }

    /**
     * Only the department and the two icon extras go to LiveChatActivity; the title is stored only
     * for the confirmation text of a later switch.
     */
    public void startLiveChat(String title, String department, String icon_url, String icon_bg) {
        Intent intent = new Intent(getActivity(), LiveChatActivity.class);
        intent.putExtra("department", department);

        intent.putExtra("live_chat_icon_url", icon_url);
        intent.putExtra("live_chat_icon_bg", icon_bg);

        getBaseActivity().startActivity(intent);

        // Saved after the activity starts. DepartmentClickListener reads these keys on the next
        // tap to decide whether to ask before switching.
        Hawk.put("last_department", department);
        Hawk.put("last_department_title", title);
    }

}
