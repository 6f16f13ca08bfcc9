/*
 * Shows the member's invite code and lets the user share an invitation message built from it. Each
 * onResume sets up the toolbar and click handlers, copies the invite code from the stored member
 * profile into the text field, and asks the web service for the friend template. The template
 * arrives later through onMessageEvent. That handler fills the visible title and body and also the
 * shareTitle and shareContent fields. shareInviteLink reads those two fields together with the
 * current code text, so a share made before the template arrives goes out with an empty title and
 * content.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.FriendGetFriendTemplateResponseEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteFriendFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btnShare)
    GeneralButton btnShare;

    @BindView(R.id.imgInvite)
    ImageView imgInvite;

    @BindView(R.id.tvInviteCode)
    EditText tvInviteCode;

    @BindView(R.id.tvInviteTitle)
    TextView tvInviteTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Starts empty rather than null so shareInviteLink can concatenate it before any template has
     * arrived. onMessageEvent sets it from the FGF_TITLE or FGF_CONTENT entry and resets it to
     * empty when IS_FGF_ENABLED is not true.
     */
    private String shareTitle = "";
    private String shareContent = "";


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_invite_friend, container, false);
        // Must run before any bound field is touched; setupViews in onResume relies on these
        // fields being set.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so returning to the screen reloads the code from
        // preferences and requests the template again.
        setupViews();
        loadFriendTemplate();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadFriendTemplate() {
        // Only sends the request. The result comes back later as a
        // FriendGetFriendTemplateResponseEvent, which is handled by onMessageEvent.
        WebServiceModel.getInstance(getContext()).requestFriendGetFriendTemplate();
    }

    public void setupViews() {
        ivBtnBack.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.myAccount_main_label_inviteFriend_title));

        btnShare.setOnClickListener(this);

        // The button and the image both go through onClick to the same share action.
        imgInvite.setOnClickListener(this);


        hideFooter();

        MemberProfile profile = AppPreferences.getMemberProfile();
        if (profile != null) {
            // With no profile or an empty code, the field is left as the layout defines it.
            if (!TextUtils.isEmpty(profile.getIwaInviteCode())){
                tvInviteCode.setText(profile.getIwaInviteCode());
                // Disabling the field stops edits, so the text read by shareInviteLink stays the
                // profile's code.
                tvInviteCode.setEnabled(false);
            }
        }

    }

    /**
     * The binding class attaches this to the ivBtnBack view.
     */
    @OnClick
    public void onBackBtnClick() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to the same share. Clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.btnShare:
                shareInviteLink();
                break;
            case R.id.imgInvite:
                shareInviteLink();
                break;
        }
    }

    public void shareInviteLink() {
        // The code is taken from the text field, not the profile, so whatever the field shows is
        // what gets shared.
        String code = tvInviteCode.getText().toString();
        // Fills the share_url format string with the base address, the fixed "REGI" segment and
        // the code.
        String url = getString(R.string.share_url, "https://mshare.shop.example/app_api/", "REGI", code );

        // Layout is content, a blank line, the link, two blank lines, then the localized code
        // label. For example, content "Join us" and code "AB12" give "Join
        // us\n\n<link>\n\n\n<label>:AB12".
        String messageBody =  this.shareContent + "\n\n" +
                                url+"\n\n\n" +
                                getString(R.string.myAccount_main_label_inviteFriend_code_title) +":" + code ;

        // The same body is passed in two argument positions and the link separately; CommonUtils
        // decides how each is used.
        CommonUtils.share(getContext(),
                this.shareTitle, messageBody,
                messageBody, url );
    }

    /**
     * POSTING delivers the event on the thread that posted it, and this handler updates views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FriendGetFriendTemplateResponseEvent response) {
        if (response.getSuccess()) {
            if (response != null
                    && response.getFriendGetFriendResponse().getData() != null
                    && !TextUtils.isEmpty(response.getFriendGetFriendResponse().getData().toString())) {
                try {
                    // Entries are applied in list order, and keys are compared ignoring case. A
                    // later entry with the same key overwrites an earlier one.
                    for (int i = 0; i < response.getFriendGetFriendResponse().getData().size(); i++) {
                        if (response.getFriendGetFriendResponse().getData().get(i).getKey().equalsIgnoreCase("FGF_TITLE")) {
                            tvInviteTitle.setText(response.getFriendGetFriendResponse().getData().get(i).getValue());
                            this.shareTitle = response.getFriendGetFriendResponse().getData().get(i).getValue();
                        }
                        if (response.getFriendGetFriendResponse().getData().get(i).getKey().equalsIgnoreCase("FGF_CONTENT")) {
                            tvContent.setText(response.getFriendGetFriendResponse().getData().get(i).getValue());
                            this.shareContent = response.getFriendGetFriendResponse().getData().get(i).getValue();
                        }
                        if (response.getFriendGetFriendResponse().getData().get(i).getKey().equalsIgnoreCase("IS_FGF_ENABLED")) {

                            // Any value other than "true" (case ignored), such as "false" or "0",
                            // hides the title and content. It also empties both share strings, so
                            // the message then carries only the link and the code.
                            if (response.getFriendGetFriendResponse().getData().get(i).getValue().equalsIgnoreCase("true")) {
                                tvInviteTitle.setVisibility(View.VISIBLE);
                                tvContent.setVisibility(View.VISIBLE);
                            } else {
                                tvInviteTitle.setVisibility(View.GONE);
                                tvContent.setVisibility(View.GONE);
                                shareContent  = "";
                                shareTitle  = "";
                            }
                        }

                    }
                } catch (NullPointerException npe) {
                    // Reached when a null shows up anywhere in the response chain or in an entry.
                    // Entries handled before the failure keep their effect.
                    LogUtil.logError("InviteFriendFragment", "friend get friend template is null");
                }
            }
        }
    }
}
