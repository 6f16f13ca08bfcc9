/*
 * Shows a paged inbox list: pages are requested through WebServiceModel and come back as
 * InboxListResponseEvent on the event bus. onResume sets up the toolbar and calls loadInbox, which
 * asks for page pageNumber of pageSize rows, as member messages when logged in or as broadcast
 * messages otherwise. The first successful response creates the adapter and installs a scroll
 * listener. That listener raises pageNumber and requests the next page when the last row is
 * reached. The listener and the response handler share pageNumber, loadingMore and noMoreData.
 * Tapping a row marks it read, reports the read status and opens the details fragment, while a
 * successful delete restarts from page 0 with a new adapter.
 */
package com.lorrevo.android.fragment.home.inbox;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.adapter.InboxListAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.InboxListResponseEvent;
import com.lorrevo.android.rest.internal.event.UpdateInboxStatusResponseEvent;
import com.lorrevo.android.rest.updateEvent.InboxCheckBoxOnSelectedEvent;
import com.lorrevo.android.rest.updateEvent.InboxFragmentSelectAllEvent;
import com.lorrevo.android.rest.updateEvent.InboxListAdapterItemClickEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class InboxListFragment extends BaseFragment {
    /**
     * Created by the first successful page response and set back to null after a successful
     * delete; while it exists it is on the event bus whenever the fragment is resumed.
     */
    InboxListAdapter adapter;
    /**
     * Inflated once in onCreateView and returned on later calls, so the bound fields, adapter and
     * scroll listener stay attached to the same views.
     */
    View rootView;
    /**
     * Loading footer, added to the list when a next page is requested and removed again when any
     * page response arrives.
     */
    View footerView;
    /**
     * One selection flag per row, replaced as a whole by InboxCheckBoxOnSelectedEvent; until that
     * event arrives it is empty, so select-all only swaps its icon and posts an empty list.
     */
    ArrayList<Boolean> selectedFlags = new ArrayList<>();
    /**
     * pageNumber is the page asked for, raised before a load-more, lowered again if that load
     * fails and reset to 0 after a delete; a page shorter than pageSize (20) ends paging.
     */
    int pageNumber = 0, pageSize = 20;
    /**
     * loadingMore is true from a scroll-triggered request until its response arrives and blocks a
     * second request; noMoreData stops the scroll listener once a short page has arrived.
     */
    boolean loadingMore = false, noMoreData = false;
    boolean allSelected;
    public int containerId = 0;
    /**
     * Last state reported by onScrollStateChanged; more pages load only while this is not idle, so
     * onScroll calls made by layout while the list is at rest start no request.
     */
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.rlSelectAll)
    RelativeLayout rlSelectAll;
    @BindView(R.id.btnSelectAll)
    ImageView btnSelectAll;
    @BindView(R.id.txtNoResult)
    TextView txtNoResult;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.ivBtnCustomRight)
    ImageView ivBtnCustomRight;

    @BindView(R.id.tvRight)
    TextView tvRight;


    /**
     * Flips allSelected, swaps the tick icon, writes the new value into every entry of
     * selectedFlags and posts that same list in an InboxFragmentSelectAllEvent for the other
     * subscribers to apply.
     */
    @OnClick(R.id.btnSelectAll) public void btnSelectAll(){
        if(allSelected){
            allSelected = false;
            btnSelectAll.setImageResource(R.mipmap.lorrevo_tick_unselected);
        }else{
            btnSelectAll.setImageResource(R.mipmap.lorrevo_tick_selected);
            allSelected = true;
        }

        for(int i = 0; i < selectedFlags.size(); i++){
            selectedFlags.set(i,allSelected);
        }

        InboxFragmentSelectAllEvent event = new InboxFragmentSelectAllEvent();
        event.setIsSelecteAll(selectedFlags);
        MyApplication.getInstance().eventBus.post(event);
    }

    /**
     * Logged-in users go to the store subscribe screen in this fragment's container; guests are
     * sent to MemberBaseActivity with AppState.nextStepParam as "type_data". setupToolbar sets
     * this button GONE on each resume.
     */
    @OnClick(R.id.ivBtnCustomRight)
    public void btnCustomRight(){
        if(AppPreferences.isLoggedIn()){
            // show promotion subscribe fragment
            InboxStoreSubscribeFragment fragment = new InboxStoreSubscribeFragment();
            // The new fragment needs the container id to place its own children in the same place.
            fragment.containerId = this.containerId;
            placeFragmentWithBackStack(fragment, fragment.containerId);
        }else{
            // do login
            Intent intent = new Intent(getActivity(), MemberBaseActivity.class);
            intent.putExtra("type_data",AppState.nextStepParam);
            // Started from the activity, so the result for request code 8001 is delivered to the
            // activity's onActivityResult rather than to this fragment.
            getActivity().startActivityForResult(intent, 8001);
        }
    }

    public void logLoginState(){
        LogUtil.logDebug("InboxListFragment", "isLogin:" + AppPreferences.isLoggedIn());
    }

    /**
     * The result comes back asynchronously as InboxListResponseEvent, whose handler hides the
     * loading indicator; the logged-in branch sends the member profile's uid with the page number
     * and size.
     */
    public void loadInbox() {

        showLoading();
        if (AppPreferences.isLoggedIn()) {
            WebServiceModel.getInstance(getActivity()).getInboxMsg(AppPreferences.getMemberProfile().getUid(), pageNumber, pageSize);
        } else {
            WebServiceModel.getInstance(getActivity()).getInboxMsgBroadcast(pageNumber, pageSize);
        }
    }

    /**
     * Runs on every resume: shows the title and back button, hides the logo and the right button,
     * and routes the back button to onBackPressed.
     */
    public void setupToolbar() {
        tvTitle.setVisibility(View.VISIBLE);
        ivBtnBack.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.GONE);

        ivBtnCustomRight.setVisibility(View.GONE);

        tvTitle.setText(getString(R.string.inbox_main_title));
        ivBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view from an earlier call, so ButterKnife binding and the login log happen
        // only on the first inflation.
        if(rootView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getBaseActivity());
            rootView = layoutInflater.inflate(R.layout.fragment_inbox_list, container, false);

            // Inflated without a parent so the same footer can be added to and removed from the
            // list again and again.
            footerView = layoutInflater.inflate(
                    R.layout.view_load_more_footer, null, false);

            ButterKnife.bind(this, rootView);
            logLoginState();
        }

        return rootView;
    }

    /**
     * Handles every inbox page response. With no adapter yet, it builds one, adds the rows and
     * sets noMoreData on a short page. With an adapter, rows are added only when a load-more is
     * pending; otherwise, as on the reload from onResume, the rows are dropped and the list is
     * only refreshed. Example: page 0 returns 20 rows, scrolling requests page 1, which returns 7
     * rows; 7 < 20 sets noMoreData and the listener stops. Both outcomes end by clearing
     * loadingMore and removing the footer.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxListResponseEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            LogUtil.logDebug("InboxListFragment", "isLoadMore2:"+loadingMore+", "+event.getInboxResponse().getData().size()+", "+noMoreData);

            if(adapter==null) {
                LogUtil.logDebug("InboxListFragment", "adapter null");
                // Guests get an adapter seeded with the ids saved by markMessageRead, so read
                // state is kept on the device without an account.
                if(AppPreferences.isLoggedIn()) {
                    adapter = new InboxListAdapter(getActivity());
                }else{
                    adapter = new InboxListAdapter(getActivity(), AppPreferences.getReadMessages());
                }
                MyApplication.getInstance().registerToEventBus(adapter);
                list.setAdapter(adapter);
                // On this first page, a short page sets noMoreData whether or not the new adapter
                // already reports rows before the page is added.
                if(adapter.getCount() > 0) {
                    if (event.getInboxResponse().getData().size() < pageSize) {
                        adapter.addList(event.getInboxResponse().getData());
                        noMoreData = true;
                    }else
                        adapter.addList(event.getInboxResponse().getData());
                }else{
                    adapter.addList(event.getInboxResponse().getData());
                    if (event.getInboxResponse().getData().size() < pageSize)
                        noMoreData = true;
                }
                LogUtil.logDebug("InboxListFragment", "isLoadMore2:"+loadingMore+", "+event.getInboxResponse().getData().size()+", "+noMoreData);
                // The divider colour and 5-pixel height are set once, when the first adapter is
                // attached.
                ColorDrawable sage = new ColorDrawable(this.getResources().getColor(R.color.watson_sub_grey));
                list.setDivider(sage);
                list.setDividerHeight(5);

                // Installed together with each new adapter; after a delete a new listener replaces
                // the earlier one.
                list.setOnScrollListener(new AbsListView.OnScrollListener(){

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                         int totalItemCount) {
                        LogUtil.logDebug("visibleItemCount","getLastVisiblePosition:"+list.getLastVisiblePosition()+", totalItemCount:"+totalItemCount);

                        if (noMoreData)
                            return;

                        if (scrollState != SCROLL_STATE_IDLE) {
                            // The last visible position equals totalItemCount - 1 only when the
                            // final row is on screen; with 20 rows and no footer that is position
                            // 19.
                            if (list.getLastVisiblePosition() == totalItemCount - 1) {
                                // The check and the set of loadingMore are done together, because
                                // onScroll fires many times per gesture and only one page request
                                // may be outstanding.
                                synchronized (InboxListFragment.class) {
                                    if (loadingMore == true)
                                        return;

                                    loadingMore = true;
                                    footerView.setVisibility(View.VISIBLE);
                                    // The footer is added as a non-selectable row and made visible
                                    // while the next page loads.
                                    list.addFooterView(footerView, null, false);
                                    // Raised before the request; the failure branch of the
                                    // response handler lowers it again so the same page is retried
                                    // on the next scroll.
                                    pageNumber++;
                                    adapter.setLoadingApi(true);
                                    loadInbox();

                                }
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        doNothing();
                        // The parameter shadows the field, so the outer instance's field is named
                        // explicitly.
                        InboxListFragment.this.scrollState = scrollState;
                    }

                    private void doNothing(){

                    }

                });
            }else{
                // Only a scroll-triggered response appends rows; an empty page and any page
                // shorter than pageSize both end paging.
                if (loadingMore) {
                    if(event.getInboxResponse().getData().size() == 0){
                        // no more data
                        noMoreData = true;
                    }
                    if(event.getInboxResponse().getData().size() < pageSize) {
                        adapter.addList(event.getInboxResponse().getData());
                        noMoreData = true;
                    }else
                        adapter.addList(event.getInboxResponse().getData());
                }
            }
            adapter.notifyDataSetChanged();

            // The empty-state icon and text show only when the list has no rows and the response
            // was not a load-more.
            if(!loadingMore&&adapter.getCount()==0) {
                txtNoResult.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
            }else{
                txtNoResult.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
            }

        } else {
            // Undoes the increment made by the scroll listener, since that page was never added.
            if (loadingMore) {
                pageNumber--;
            }
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }

        // the adapter is only created after a successful response
        if (adapter != null) {
            adapter.setLoadingApi(false);
        }
        // Reset on success and failure alike so the next scroll to the end can request again.
        loadingMore = false;
        footerView.setVisibility(View.GONE);
        list.removeFooterView(footerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.logDebug("InboxListFragment", "onDestroy");
        // Takes the adapter off the bus on pause; onResume registers it with the bus again.
        if(adapter!=null){
            MyApplication.getInstance().unregisterFromEventBus(adapter);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.inboxPageName, AnalyticsTracker.inboxContentType);

        setupToolbar();

        if(adapter!=null) {
            MyApplication.getInstance().registerToEventBus(adapter);
        }
        loadInbox();

    }

    /**
     * Takes the adapter's list object itself; a later select-all writes into that same list before
     * posting it back.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxCheckBoxOnSelectedEvent event){
        selectedFlags = event.getIsSelected();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(UpdateInboxStatusResponseEvent event) {
        LogUtil.logDebug("InboxListFragment", "UpdateInboxStatusResponseEvent getStatus:" + event.getStatus());
        hideLoading();
        // Only a successful "delete" reloads the list from the first page into a new adapter;
        // other statuses just close the loading indicator.
        if (event.getSuccess()) {
            if (event.getStatus().equalsIgnoreCase("delete") ) {
                // The old adapter leaves the bus before it is dropped; with adapter null, the next
                // page response takes the first-page branch and builds a fresh adapter.
                MyApplication.getInstance().unregisterFromEventBus(adapter);
                adapter = null;
                // Paging restarts from the first page with no end marker, so the reloaded list can
                // page again.
                pageNumber = 0;
                noMoreData = false;
                showLoading();
                loadInbox();
            }
        }else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InboxListAdapterItemClickEvent event) {
        LogUtil.logDebug("InboxListFragment", "inboxListAdapterItemClickEvent getStatus:" + event.getData().getStatus() + ", id:"+ event.getData().getId());
        // Only unread rows change: the id is saved locally first, then the read status is reported
        // with the member uid, or an empty uid for guests.
        if(event.getData().getStatus().equalsIgnoreCase("unread")){

            //SAVE ID
            AppPreferences.markMessageRead(event.getData().getId());
            LogUtil.logDebug("InboxListFragment", "getSavedReadMsgList123dd:" + event.getData().getId());
            if (AppPreferences.getMemberProfile() != null) {
                WebServiceModel.getInstance(getActivity()).updateInboxStatus(event.getData().getId(), "read", AppPreferences.getMemberProfile().getUid());
            } else {
                WebServiceModel.getInstance(getActivity()).updateInboxStatus(event.getData().getId(), "read", "");
            }
        }
        event.getData().getSection().equalsIgnoreCase("HBA");
        // The details screen receives the post date, title and content as string arguments under
        // the INBOX_DETAIL_* keys and opens in this fragment's container with a back stack entry.
        InboxDetailsFragment inboxDetailsFragment = new InboxDetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("INBOX_DETAIL_DATE", event.getData().getPostDate());
        bundle.putString("INBOX_DETAIL_TITLE", event.getData().getTitle());
        bundle.putString("INBOX_DETAIL_CONTENT", event.getData().getContent());

        inboxDetailsFragment.setArguments(bundle);
        placeFragmentWithBackStack(inboxDetailsFragment, containerId);
    }
}
