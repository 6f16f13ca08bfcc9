/*
 * Offline message form for live chat. The user fills in name, email and comment and may pick
 * gallery images; submitForm sends everything through the shared LiveChatMainFragment.chatApi.
 * initViews wires the views and, for a logged-in member, prefills the name and a locked email.
 * setAttachments redraws the thumbnail strip from selectedFiles and ends with an add button that
 * opens the Belvedere gallery picker, whose files return in onActivityResult. After sending, a
 * five-second delay ends the chat, shows a success dialog and finishes with result 9001.
 */
package com.lorrevo.android.fragment.liveChat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.view.EditTextWithHeader;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;
import com.zendesk.belvedere.Belvedere;
import com.zendesk.belvedere.BelvedereCallback;
import com.zendesk.belvedere.BelvedereConfig;
import com.zendesk.belvedere.BelvedereIntent;
import com.zendesk.belvedere.BelvedereResult;
import com.zendesk.belvedere.BelvedereSource;
import com.zendesk.util.CollectionUtils;
import com.zopim.android.sdk.util.BelvedereProvider;

import java.io.File;
import java.util.List;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class LiveChatOfflineFormActivity extends BaseActivity {

    LinearLayout loadingView;
    ImageView closeButton;
    EditTextWithHeader nameField;
    EditTextWithHeader emailField;
    EditText commentField;
    GeneralButton sendButton;

    LinearLayout attachmentContainer;

    /**
     * Holds the files from the last gallery pick, or null before any pick. submitForm sends each
     * one, and the remove buttons shrink the list in place.
     */
    List<BelvedereResult> selectedFiles;

    public void initViews() {
        closeButton = findViewById(R.id.imgClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nameField = findViewById(R.id.edtWHName);
        emailField = findViewById(R.id.edtWHEmail);
        commentField = findViewById(R.id.edtComment);
        attachmentContainer = findViewById(R.id.ll_attachment);
        loadingView = findViewById(R.id.ll_loading);
        sendButton = findViewById(R.id.gbBtnSend);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });

        // The email is locked only when a stored profile exists; guests type both fields
        // themselves.
        if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile() != null) {
            MemberProfile profile = AppPreferences.getMemberProfile();

            emailField.setEnabled(false);
            nameField.setText(profile.getName());
            emailField.setText(profile.getContactAddress().getEmail());

        }

        // Draws the initial strip, which holds only the add button.
        setAttachments(null);
    }

    /**
     * Only the email and the comment are required. Each empty case shows a retry dialog and
     * returns before anything is sent, while an empty name is still passed on.
     */
    public void submitForm() {
        String name = nameField.getText().toString();
        String email = emailField.getText().toString();
        String comment = commentField.getText().toString();

        if (TextUtils.isEmpty(email)) {
            showPopupGeneralDialog("", getString(R.string.live_chat_offline_email_empty), getString(R.string.btn_try_again));
            return;
        }

        if (TextUtils.isEmpty(comment)) {
            showPopupGeneralDialog("", getString(R.string.live_chat_offline_comment_empty), getString(R.string.btn_try_again));
            return;
        }

        // The profile is null for guests, and then no phone number is set.
        MemberProfile profile = AppPreferences.getMemberProfile();

        LiveChatMainFragment.chatApi.setName(name);
        if (profile != null) {
            String phonePrefix = profile.getContactAddress().getIwaPhonePrefix();
            String phoneNumber = profile.getContactAddress().getMobilePhone();
            // Prefix and number are joined by one space; for example, prefix +1 and number 5551234
            // give "+1 5551234".
            LiveChatMainFragment.chatApi.setPhoneNumber(phonePrefix + " " + phoneNumber);
        }
        LiveChatMainFragment.chatApi.setEmail(email);

        // Placeholders %x, %y and %z are filled in one pass, so inserted text is not replaced
        // again.
        String msg = getString(R.string.live_chat_offline_comment_msg);
        msg = fillPlaceholders(msg, name, email, comment);
        LiveChatMainFragment.chatApi.send(msg);

        // The null check sits in the loop condition, so the loop is skipped when nothing was
        // picked.
        for (int i = 0; selectedFiles != null && i < selectedFiles.size(); i++) {
            File file = selectedFiles.get(i).getFile();
            LogUtil.logDebug("LiveChatOfflineFormActivity", "send file");
            LiveChatMainFragment.chatApi.send(file);
        }

        showLoading();

        // give the chat time to deliver the message before ending it
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The chat may have ended during the delay, so its state is checked again before
                // endChat.
                if ((LiveChatMainFragment.chatApi != null) && (!LiveChatMainFragment.chatApi.hasEnded())) {
                    LiveChatMainFragment.chatApi.endChat();
                }
                hideLoading();
                showPopupGeneralDialog("", getString(R.string.live_chat_offline_success_msg), getString(R.string.btn_dismiss_cap), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this path sets result 9001; closing through the X button or back
                        // finishes without setting a result.
                        setResult(9001);
                        finish();
                    }
                });
            }
        }, 5000);


    }

    /**
     * Scans left to right. A '%' followed by x, y or z is replaced by the matching argument and
     * both characters are skipped. Any other character is copied as it is, including a '%' before
     * another letter, a trailing '%', or a placeholder whose argument is null. For example, "From
     * %x (%y): %z%" with x=N, y=E and z=Hi gives "From N (E): Hi%".
     */
    private static String fillPlaceholders(String template, String x, String y, String z) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < template.length()) {
            if (template.charAt(i) == '%' && i + 1 < template.length()) {
                char c = template.charAt(i + 1);
                String value = c == 'x' ? x : c == 'y' ? y : c == 'z' ? z : null;
                if (value != null) {
                    out.append(value);
                    i += 2;
                    continue;
                }
            }
            out.append(template.charAt(i));
            i++;
        }
        return out.toString();
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.logDebug("LiveChatOfflineFormActivity", "onActivityResult requestCode : " + requestCode);
        LogUtil.logDebug("LiveChatOfflineFormActivity", "onActivityResult resultCode : " + resultCode);

        // The provider turns the picker result into files. An empty result leaves the current
        // attachments as they are, while a non-empty one replaces them entirely.
        BelvedereProvider.INSTANCE.getInstance(this).getFilesFromActivityOnResult(requestCode, resultCode, data, new BelvedereCallback<List<BelvedereResult>>() {
            @Override
            public void success(List<BelvedereResult> belvedereResults) {
                LogUtil.logDebug("LiveChatOfflineFormActivity", "success");
                LogUtil.logDebug("LiveChatOfflineFormActivity", "belvedereResults :" + belvedereResults.size());

                if (CollectionUtils.isNotEmpty(belvedereResults)) {
                    setAttachments(belvedereResults);

                    // Only the first file's path is logged.
                    LogUtil.logDebug("LiveChatOfflineFormActivity", "file path:" + belvedereResults.get(0).getFile().getAbsolutePath());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat_offline_form);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.logDebug("LiveChatOfflineFormActivity", "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        LogUtil.logDebug("LiveChatOfflineFormActivity", "onStop");
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // setOnClickListener marks the view clickable even with a null listener, so the visible
        // overlay swallows taps meant for the form behind it.
        loadingView.setOnClickListener(null);
    }

    /**
     * Stores the given list itself and rebuilds every thumbnail, each a 100dp square with 5dp side
     * margins loaded by Glide from its file. Views are added in list order, so view index i
     * matches selectedFiles index i, which the remove buttons rely on.
     */
    public void setAttachments(List<BelvedereResult> files) {
        selectedFiles = files;

        attachmentContainer.removeAllViews();

        for (int i = 0; files != null && i < files.size(); i++) {
            File file = files.get(i).getFile();

            View view = LayoutInflater.from(this).inflate(R.layout.view_live_chat_offline_attachment, null, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    CommonUtils.dpToPx(100, this),
                    CommonUtils.dpToPx(100, this)
            );
            layoutParams.setMargins(CommonUtils.dpToPx(5, this), 0, CommonUtils.dpToPx(5, this), 0);
            view.setLayoutParams(layoutParams);

            ImageView imageView = view.findViewById(R.id.imgAttachment);
            GlideApp.with(LiveChatOfflineFormActivity.this)
                    .load(file)
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(imageView);

            // Captured per thumbnail. After a removal the whole strip is rebuilt, so the indices
            // are renumbered from the shortened list.
            final int index = i;

            ImageView removeButton = view.findViewById(R.id.imgBtnRemove);
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LogUtil.logDebug("LiveChatOfflineFormActivity", "index:" + index);

                    // Removing the same index from the list and the container, then redrawing,
                    // keeps both in step; this needs the list to be mutable.
                    selectedFiles.remove(index);
                    attachmentContainer.removeViewAt(index);
                    setAttachments(selectedFiles);
                }
            });

            attachmentContainer.addView(view);
        }

        // button that opens the gallery to add another attachment
        ImageView addView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                CommonUtils.dpToPx(100, this),
                CommonUtils.dpToPx(100, this)
        );
        layoutParams.setMargins(CommonUtils.dpToPx(5, this), 0, CommonUtils.dpToPx(5, this), 0);
        addView.setLayoutParams(layoutParams);

        addView.setImageResource(R.mipmap.live_chat_btn_camera);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission comes first. Only after it is granted is the picker built,
                // limited to images and allowing multiple picks, and only its gallery intent is
                // opened, with the result returning to onActivityResult.
                Nammu.askForPermission(
                        LiveChatOfflineFormActivity.this,
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        new PermissionCallback() {
                            @Override
                            public void permissionGranted() {
                                BelvedereConfig.Builder builder = Belvedere.from(LiveChatOfflineFormActivity.this);
                                builder.withDebug(true);
                                builder.withContentType("image/*");
                                builder.withAllowMultiple(true);

                                for (BelvedereIntent intent : builder.build().getBelvedereIntents()) {
                                    if (intent.getSource() == BelvedereSource.Gallery) {
                                        intent.open(LiveChatOfflineFormActivity.this);
                                    }
                                }
                            }

                            @Override
                            public void permissionRefused() {
                                // A refusal only shows an error dialog, and the strip stays
                                // unchanged.
                                showPopupGeneralDialog(
                                        getString(R.string.permission_error_title),
                                        getString(R.string.permission_error_msg),
                                        getString(R.string.button_confirm_upper)
                                );
                            }
                        }
                );
            }
        });
        // Added last, so the add button always follows the thumbnails and each thumbnail's view
        // index still equals its list index.
        attachmentContainer.addView(addView);

    }
}
