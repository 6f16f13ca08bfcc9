/*
 * Runs a live support chat screen on top of the Zopim chat SDK and keeps a RecyclerView in step
 * with the SDK's chat log. onCreate builds the views, then starts a session for the department
 * passed in the intent and registers connection, chat-log, account and agent observers plus a
 * local timeout receiver. Observer callbacks arrive off the UI thread and are moved onto it before
 * they touch views. The session object lives in the static LiveChatMainFragment.chatApi, which
 * text sends and attachment uploads both read. A timeout broadcast tears down every observer and
 * rebuilds the session, and onDestroy tears them down for good.
 */
package com.lorrevo.android.fragment.liveChat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.LiveChatRoomAdapter;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.internal.event.NoNetworkErrorEvent;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;
import com.thin.downloadmanager.ThinDownloadManager;
import com.zendesk.belvedere.Belvedere;
import com.zendesk.belvedere.BelvedereCallback;
import com.zendesk.belvedere.BelvedereConfig;
import com.zendesk.belvedere.BelvedereIntent;
import com.zendesk.belvedere.BelvedereResult;
import com.zendesk.belvedere.BelvedereSource;
import com.zendesk.logger.Logger;
import com.zendesk.util.CollectionUtils;
import com.zendesk.util.StringUtils;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.data.observers.AccountObserver;
import com.zopim.android.sdk.data.observers.AgentsObserver;
import com.zopim.android.sdk.data.observers.ChatItemsObserver;
import com.zopim.android.sdk.data.observers.ConnectionObserver;
import com.zopim.android.sdk.model.Account;
import com.zopim.android.sdk.model.Agent;
import com.zopim.android.sdk.model.Connection;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.model.items.ChatRating;
import com.zopim.android.sdk.model.items.RowItem;
import com.zopim.android.sdk.model.items.VisitorAttachment;
import com.zopim.android.sdk.model.items.VisitorMessage;
import com.zopim.android.sdk.util.BelvedereProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

/**
 * Chat room screen; its layout is fragment_live_chat_room and it expects intent extras for the
 * icon URL, icon background colour and department.
 */
public class LiveChatActivity extends BaseActivity {

    /**
     * Holds the rows on screen; syncChatItems matches them by id against each chat-log snapshot.
     */
    LiveChatRoomAdapter chatAdapter;

    /**
     * Stops the offline form from opening more than once for repeated OFFLINE account updates;
     * onResume clears it.
     */
    boolean offlineFormShown;

    /**
     * Ids of failed attachments whose error popup has already been shown, so each failure is
     * reported at most once.
     */
    ArrayList<String> errorItemIds = new ArrayList<>();

    ImageView iconImage, attachmentButton;
    PureCircleImageView bgImage;
    LinearLayout backLayout, attachmentLayout, cameraLayout, photoGalleryLayout, connectingLayout;
    RelativeLayout sendButton;
    EditText messageInput;
    TextView connectText, dateText;
    /**
     * Mirrors whether attachmentLayout is visible; only toggleAttachment changes it.
     */
    boolean attachmentVisible;
    /**
     * Shared with the adapter through setDownloader and released in onDestroy.
     */
    ThinDownloadManager downloadManager;

    RecyclerView chatList;

    /**
     * Department name from the intent extra "department", or empty when absent; initSession passes
     * it to the session config.
     */
    String department;

    /**
     * The SDK observers are kept in fields so that removeObservers can unregister exactly these
     * instances.
     */
    ConnectionObserver connectionObserver;
    ChatItemsObserver chatItemsObserver;
    AccountObserver accountObserver;
    AgentsObserver agentsObserver;

    /**
     * Listens for the local "chat.action.TIMEOUT" broadcast; it is non-null only between
     * initObservers and removeObservers.
     */
    private BroadcastReceiver timeoutReceiver;

    /**
     * Retrieve input views
     */
    public void initView() {
        LogUtil.logDebug("LiveChatActivity", "initView");


        bgImage = (PureCircleImageView) findViewById(R.id.imgBg);
        iconImage = (ImageView) findViewById(R.id.imgIcon);
        dateText = (TextView) findViewById(R.id.tvDate);
        // getExtras() must be non-null, so the activity has to be started with extras; missing
        // keys fall back to empty strings.
        String iconUrl = getIntent().getExtras().getString("live_chat_icon_url", "");
        String bgColor = getIntent().getExtras().getString("live_chat_icon_bg", "");
        // A non-empty colour must be a string Color.parseColor accepts, such as "#RRGGBB", or
        // parseColor throws IllegalArgumentException; an empty value uses the live_chat_cs
        // resource colour.
        if (!TextUtils.isEmpty(bgColor)) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bgColor));
            bgImage.setImageDrawable(colorDrawable);
        } else {
            ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.live_chat_cs));
            bgImage.setImageDrawable(colorDrawable);
        }

        // An empty URL still goes to Glide, and the placeholder image stays shown.
        GlideApp.with(this).load(iconUrl).placeholder(R.mipmap.lorrevo_default_product_image).into(iconImage);

        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        attachmentLayout = (LinearLayout) findViewById(R.id.ll_attachment);
        attachmentButton = (ImageView) findViewById(R.id.imgAttachment);
        attachmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAttachment();
            }
        });
        cameraLayout = (LinearLayout) findViewById(R.id.ll_camera);
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });
        photoGalleryLayout = (LinearLayout) findViewById(R.id.ll_photo_gallery);
        photoGalleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });
        sendButton = (RelativeLayout) findViewById(R.id.rl_btn_send_msg);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        connectingLayout = (LinearLayout) findViewById(R.id.ll_connecting);
        connectText = (TextView) findViewById(R.id.tvConnect);

        // Scroll to the last message when the keyboard opens
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                // chatAdapter is created further down in initView, so the null check covers a
                // keyboard event that arrives before then; scrolling to count - 1 shows the newest
                // row.
                if (keyboardVisible) {
                    if (chatAdapter != null)
                        chatList.getLayoutManager().scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }


        });


        messageInput = (EditText) findViewById(R.id.edtMsg);
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is shown only while the input holds text, so an empty message
                // cannot be sent from it.
                if (editable.length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }
        });
        // The adapter and list must exist before initSession and initObservers below, because the
        // chat-log observer can call syncChatItems, which uses both.
        chatList = (RecyclerView) findViewById(R.id.rv_chat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setHasFixedSize(true);
        // Starts empty; syncChatItems fills it from the first chat-log snapshot.
        chatAdapter = new LiveChatRoomAdapter(this, new ArrayList<>());

        chatList.setAdapter(chatAdapter);
        downloadManager = new ThinDownloadManager();
        chatAdapter.setDownloader(downloadManager);
        // The same colour string used for the header background is handed to the adapter,
        // including the empty string when no extra was given.
        chatAdapter.setAgentColor(bgColor);

        department = getIntent().getExtras().getString("department", "");
        // Must run before initObservers, since the observers are added to the data source of the
        // session created here.
        initSession();
        initObservers();
    }

    /**
     * Show/hide attachment layout
     */
    public void toggleAttachment() {
        hideKeyboard();
        hideFooter();
        // Flips the flag and the layout's visibility together so the two stay in agreement.
        if (attachmentVisible) {
            attachmentVisible = false;
            attachmentLayout.setVisibility(View.GONE);
        } else {
            attachmentVisible = true;
            attachmentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Go back to previous screen
     */
    public void goBack() {
        // Calls the superclass back handling directly.
        super.onBackPressed();
    }

    /**
     * Send message
     */
    public void sendMessage() {
        // Uses the session created in initSession; the text is sent as typed, without trimming.
        LiveChatMainFragment.chatApi.send(messageInput.getText().toString());
        // Clearing the field fires the TextWatcher, which hides the send button again.
        messageInput.setText("");
    }

    /**
     * Open camera for taking photo
     */
    public void openCamera() {
        // Both camera and storage permissions are requested together; a refusal shows an error
        // popup and opens nothing.
        Nammu.askForPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                // Opens every provider intent whose source is the camera; the captured file comes
                // back through onActivityResult.
                List<BelvedereIntent> intents = BelvedereProvider.INSTANCE.getInstance(LiveChatActivity.this).getBelvedereIntents();
                for (BelvedereIntent intent : intents) {
                    if (intent.getSource() == BelvedereSource.Camera) {
                        intent.open(LiveChatActivity.this);
                    }
                }
            }

            @Override
            public void permissionRefused() {
                showPopupGeneralDialog("", getString(R.string.permission_error_camera_msg), getString(R.string.button_confirm_upper));
            }
        });
    }

    /**
     * Open gallery for choosing image
     */
    public void openGallery() {
        Nammu.askForPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                // Builds a separate Belvedere config for the gallery: images only, multiple
                // selection allowed, debug off.
                BelvedereConfig.Builder builder = Belvedere.from(LiveChatActivity.this);
                builder.withDebug(false);
                builder.withContentType("image/*");
                builder.withAllowMultiple(true);
                List<BelvedereIntent> intents = builder.build().getBelvedereIntents();
                for (BelvedereIntent intent : intents) {
                    // Only gallery-source intents are opened; the chosen files are delivered to
                    // onActivityResult like camera results.
                    if (intent.getSource() == BelvedereSource.Gallery) {
                        intent.open(LiveChatActivity.this);
                    }
                }

            }

            @Override
            public void permissionRefused() {
                showPopupGeneralDialog(getString(R.string.permission_error_title), getString(R.string.permission_error_msg), getString(R.string.button_confirm_upper));
            }
        });
    }

    /**
     * Init chat session with the selected department
     */
    public void initSession() {
        // The connecting banner stays until handleConnection reports NO_CONNECTION or CONNECTED.
        connectingLayout.setVisibility(View.VISIBLE);
        connectText.setText(getString(R.string.live_chat_connect));
        LogUtil.logDebug("LiveChatActivity", "department:" + department);
        // Replaces the shared static session, so any code that reads LiveChatMainFragment.chatApi
        // afterwards uses this department's session.
        LiveChatMainFragment.chatApi = new ZopimChatApi.SessionConfig().department(department).build(this);

        // Visitor details are set only for a logged-in member with a stored profile; guests chat
        // without them.
        if (AppPreferences.isLoggedIn() && AppPreferences.getMemberProfile() != null) {
            MemberProfile memberProfile = AppPreferences.getMemberProfile();
            String name = memberProfile.getName();
            String email = memberProfile.getContactAddress().getEmail();
            String countryCode = memberProfile.getContactAddress().getIwaPhonePrefix();
            String phoneNumber = memberProfile.getContactAddress().getMobilePhone();
            // The phone field joins prefix and number with one space, so a prefix P and number N
            // become "P N".
            VisitorInfo visitorInfo = new VisitorInfo.Builder().name(name).email(email).
                    phoneNumber(countryCode + " " + phoneNumber).build();
            ZopimChatApi.setVisitorInfo(visitorInfo);
        }
    }

    /**
     * Init observers
     */
    public void initObservers() {
        //Add Connection listener
        handleConnection(ZopimChatApi.getDataSource().getConnection());
        // The current connection state was applied on the line above; this observer handles later
        // changes and forwards each to handleConnection.
        connectionObserver = new ConnectionObserver() {
            @Override
            public void update(final Connection connection) {
                handleConnection(connection);
            }
        };
        ZopimChatApi.getDataSource().addConnectionObserver(connectionObserver).trigger();
        //Add time out receiver
        timeoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A timeout removes every observer and the receiver, opens a fresh session and
                // registers everything again; removing first keeps duplicate observers and
                // receivers from stacking up.
                if (intent != null && "chat.action.TIMEOUT".equals(intent.getAction())) {
                    removeObservers();
                    initSession();
                    initObservers();
                } else {
                    connectingLayout.setVisibility(View.GONE);
                }
            }
        };

        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app reach it.
        LocalBroadcastManager.getInstance(LiveChatActivity.this).registerReceiver(timeoutReceiver, new IntentFilter("chat.action.TIMEOUT"));
        //Add chatitem listener
        chatItemsObserver = new ChatItemsObserver(this) {
            // The chat log arrives as a TreeMap keyed by item id; syncChatItems walks it in key
            // order.
            @Override
            protected void updateChatItems(final TreeMap<String, RowItem> chatItems) {
                LogUtil.logDebug("LiveChatActivity", "updateChatItems");
                // The update is moved to the UI thread because syncChatItems changes the adapter
                // and views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        syncChatItems(chatItems);
                    }
                });
            }
        };
        ZopimChatApi.getDataSource().addChatLogObserver(chatItemsObserver).trigger();

        //Add account listener
        accountObserver = new AccountObserver() {
            @Override
            public void update(Account account) {
                LogUtil.logDebug("LiveChatActivity", "account:" + account.getStatus());
                // Only the OFFLINE status acts; the offline form opens with request code 9001, and
                // that result makes onActivityResult finish this screen.
                if (account.getStatus() == Account.Status.OFFLINE) {
                    if (offlineFormShown) return;
                    offlineFormShown = true;
                    Intent intent = new Intent(LiveChatActivity.this, LiveChatOfflineFormActivity.class);
                    startActivityForResult(intent, 9001);
                }
            }
        };
        ZopimChatApi.getDataSource().addAccountObserver(accountObserver);
        //Add agent listener
        agentsObserver = new AgentsObserver() {
            // Agent updates are only logged.
            @Override
            public void update(Map<String, Agent> map) {
                LogUtil.logDebug("LiveChatActivity", "map:" + map);
            }
        };
        // The account and agent observers are added without the trigger() call used for connection
        // and chat items.
        ZopimChatApi.getDataSource().addAgentsObserver(agentsObserver);
    }

    /**
     * Remove observers
     */
    public void removeObservers() {
        // Connection, chat-log and receiver removals are null-guarded, so calling this twice, for
        // example after a timeout and again in onDestroy, skips them safely.
        if (connectionObserver != null) {
            ZopimChatApi.getDataSource().deleteConnectionObserver(connectionObserver);
            connectionObserver = null;
        }
        if (chatItemsObserver != null) {
            ZopimChatApi.getDataSource().deleteChatLogObserver(chatItemsObserver);
            chatItemsObserver = null;
        }
        if (timeoutReceiver != null) {
            LocalBroadcastManager.getInstance(LiveChatActivity.this).unregisterReceiver(timeoutReceiver);
            timeoutReceiver = null;
        }
        // Account and agent observers are deleted without a null check, then clear() and
        // deleteObservers() run on the data source.
        ZopimChatApi.getDataSource().deleteAccountObserver(accountObserver);
        accountObserver = null;
        ZopimChatApi.getDataSource().deleteAgentsObserver(agentsObserver);
        agentsObserver = null;
        ZopimChatApi.getDataSource().clear();
        ZopimChatApi.getDataSource().deleteObservers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        LogUtil.logDebug("LiveChatActivity", "onActivityResult requestCode : " + requestCode);
        LogUtil.logDebug("LiveChatActivity", "onActivityResult resultCode : " + resultCode);
        // Any result from the offline form, whatever its resultCode, closes the chat screen.
        if (requestCode == 9001) {
            finish();
        } else {
            // Every other request code goes to Belvedere, which turns camera or gallery results
            // into files.
            BelvedereProvider.INSTANCE.getInstance(this).getFilesFromActivityOnResult(requestCode, resultCode, dataIntent, new BelvedereCallback<List<BelvedereResult>>() {
                @Override
                public void success(List<BelvedereResult> result) {
                    LogUtil.logDebug("LiveChatActivity", "success");
                    // Only the first file in the list is sent, even when the gallery returned
                    // several; an empty or null list sends nothing.
                    if (CollectionUtils.isNotEmpty(result)) {
                        LogUtil.logDebug("LiveChatActivity", "file path:" + result.get(0).getFile().getAbsolutePath());
                        LiveChatMainFragment.chatApi.send(result.get(0).getFile());
                    }
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_live_chat_room);
        // initView also starts the session and observers, so the chat connects as soon as the
        // screen is created.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logDebug("LiveChatActivity", "onDestroy");
        // Unregisters everything before the download manager is released, so observers stop
        // calling into this activity first.
        removeObservers();

        downloadManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the offline form open again the next time an OFFLINE update arrives after this
        // screen resumes.
        offlineFormShown = false;

    }

    @Override
    public void onStop() {
        super.onStop();

        LogUtil.logDebug("LiveChatActivity", "onStop");
    }

    /**
     * Only NO_CONNECTION and CONNECTED change the screen; a null connection or any other status is
     * ignored. Both branches post to the UI thread because observer callbacks may come from
     * another thread.
     */
    public void handleConnection(final Connection connection) {
        if (connection != null) {
            switch (connection.getStatus()) {
                // Loss of connection hides the banner and the loading indicator, and posts
                // NoNetworkErrorEvent on the app event bus.
                case NO_CONNECTION:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.logDebug("LiveChatActivity", "NO_CONNECTION");
                            hideLoading();
                            MyApplication.getInstance().eventBus.post(new NoNetworkErrorEvent());
                            connectingLayout.setVisibility(View.GONE);
                        }
                    });
                    break;
                case CONNECTED:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            connectText.setText(getString(R.string.live_chat_connected));
                            // The "connected" text stays visible for 2000 ms before the banner is
                            // hidden.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    connectingLayout.setVisibility(View.GONE);
                                }
                            }, 2000);
                            LogUtil.logDebug("LiveChatActivity", "CONNECTED");
                            hideLoading();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Brings the adapter in line with a chat-log snapshot in two passes. First, each row is
     * updated when its id is still present, or removed otherwise. Second, items still left in the
     * map are added as new rows. For rows A, B, C and a snapshot of A (changed), C, D, the first
     * pass updates A, removes B and keeps C, and the second pass adds D. uploadItems is the same
     * map object as chatItems, so the caller's map loses every handled entry.
     */
    public void syncChatItems(TreeMap<String, RowItem> chatItems) {
        // Incoming chat items; items already shown are removed from it below
        final TreeMap<String, RowItem> uploadItems = chatItems;
        // Update existing row items.
        for (int i = 0; i < chatAdapter.getItemCount(); i++) {
            RowItem localItem = chatAdapter.getItem(i);
            // Each processed item overwrites the date label, so it ends up showing the date of the
            // last item handled.
            showItemDate(localItem);
            RowItem uploadItem;
            // A row without a local id is treated as absent from the chat log and removed.
            if (StringUtils.isEmpty(localItem.getId())) {
                // Forcing null sends an id-less row down the removal branch below.
                uploadItem = null;
            } else {
                uploadItem = uploadItems.get(localItem.getId());
            }
            LogUtil.logDebug("LiveChatActivity", "uploadItem:" + uploadItem);
            // Item is no longer in the chat log
            if (uploadItem == null) {
                chatAdapter.removeItem(i);
                // removeItem shifts later rows up by one, so i is stepped back to read the row
                // that now sits at this index.
                i--;
                // Item is still in the chat log
            } else {
                // An equal item needs no redraw; a changed one is merged into the existing row
                // object, which keeps its position.
                if (!localItem.equals(uploadItem)) {
                    // update the local item
                    Logger.d(LiveChatActivity.class.getSimpleName(), "Update " + localItem.getType());

                    localItem.update(uploadItem);

                    // alert data change
                    chatAdapter.notifyItemChanged(i);
                    // When a rating at the bottom changes, the scroll is posted so it runs after
                    // the change has been handed to the adapter.
                    if (localItem instanceof ChatRating && i == chatAdapter.getItemCount() - 1) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                chatList.getLayoutManager().scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        });
                    }

                }

                // Mark as handled so it is not added again
                uploadItems.remove(uploadItem.getId());
            }
        }

        // Iterate through remaining chat items (ie. new ones)
        for (RowItem newItem : uploadItems.values()) {
            // The remaining entries are items the adapter does not yet hold, in the map's key
            // order.
            showItemDate(newItem);
            if (newItem instanceof VisitorAttachment) {
                VisitorAttachment item = (VisitorAttachment) newItem;
                // An attachment with no upload URL is skipped. If it carries an error, a popup is
                // shown only when its id is not already in errorItemIds, and the id is then
                // recorded.
                if (item.getUploadUrl() == null) {
                    LogUtil.logDebug("LiveChatActivity", "getError():" + item.getError());
                    boolean shouldShowError = item.getError() != null && !errorItemIds.contains(item.getId());
                    if (shouldShowError) {
                        showPopupGeneralDialog("", getString(R.string.live_chat_error1), getString(R.string.btn_try_again));
                        errorItemIds.add(item.getId());
                    }

                    continue;
                }
            } else if (newItem instanceof VisitorMessage) {
                VisitorMessage item = (VisitorMessage) newItem;
                LogUtil.logDebug("LiveChatActivity", "visitorMessage getMsg:" + item.getMessage());
                LogUtil.logDebug("LiveChatActivity", "visitorMessage getMsg:" + item.getMessage().contains("Visitor uploaded:"));
                // Visitor messages whose text contains "Visitor uploaded:" are skipped.
                if (item.getMessage().contains("Visitor uploaded:")) {

                    continue;
                }
            }
            // New rows are appended at the end, and each addition scrolls the list to the last
            // row.
            chatAdapter.addItem(newItem);
            // alert data change
            Logger.d(LiveChatActivity.class.getSimpleName(), "Added RowItem " + newItem);

            chatAdapter.notifyItemChanged(chatAdapter.getItemCount());
            Logger.d(LiveChatActivity.class.getSimpleName(), "Auto-scroll");
            chatList.getLayoutManager().scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Compares the item's timestamp with the current date, both formatted as yyyy-MM-dd, and shows
     * the "today" string on a match or the item's formatted date otherwise.
     */
    public void showItemDate(RowItem item) {
        String currentDate = DateTimeUtils.formatDateWithContext(this, new Date(), "yyyy-MM-dd");
        String itemDate = DateTimeUtils.formatTimestamp(item.getTimestamp(), "yyyy-MM-dd");
        if (DateTimeUtils.isSameDate(currentDate, itemDate)) {
            dateText.setText(getString(R.string.general_today));
        } else {
            dateText.setText(itemDate);
        }
    }

}
