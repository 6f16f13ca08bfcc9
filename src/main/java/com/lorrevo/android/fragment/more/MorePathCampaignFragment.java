/*
 * Builds the path-campaign page from content lists held in AppState. On each resume it clears five
 * section containers and refills them, adding a tappable row for each content entry and pairing it
 * with a WebViewFragment set up for either a URL or inline HTML. For each section, a fragment
 * list, a position list and a title list grow in step. Tapping a row posts a HandlePageChangeEvent
 * on the app event bus carrying that section's lists and the row's index. onPageChangeEvent then
 * opens a MoreTabFragment on that row unless handlePatternPageChange takes the event.
 */
package com.lorrevo.android.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;
import com.lorrevo.android.rest.updateEvent.HandlePageChangeEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MorePathCampaignFragment extends BaseFragment {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * These are the five section containers; loadSection's second switch decides which section
     * goes into which container, not these names.
     */
    @BindView(R.id.ll_about_lorrevo)
    LinearLayout ll_about_lorrevo;
    @BindView(R.id.ll_estore)
    LinearLayout ll_estore;
    @BindView(R.id.ll_member_services)
    LinearLayout ll_member_services;
    @BindView(R.id.ll_customer_services)
    LinearLayout ll_customer_services;
    @BindView(R.id.ll_customer_legal)
    LinearLayout ll_customer_legal;

    /**
     * The three lists of a section grow together as rows are added, so index k in each refers to
     * the same row. The whole set is replaced with new lists on every resume.
     */
    ArrayList<WebViewFragment> aboutLorrevoFragments = new ArrayList<WebViewFragment>();
    ArrayList<WebViewFragment> estoreFragments = new ArrayList<WebViewFragment>();
    ArrayList<WebViewFragment> memberFragments = new ArrayList<WebViewFragment>();
    ArrayList<WebViewFragment> customerServiceFragments = new ArrayList<WebViewFragment>();
    ArrayList<WebViewFragment> legalFragments = new ArrayList<WebViewFragment>();
    /**
     * Positions record each row's index within its source content list. Every entry gets a row, so
     * within one load they run 0, 1, 2 and so on.
     */
    ArrayList<Integer> aboutLorrevoPositions = new ArrayList<Integer>();
    ArrayList<Integer> estorePositions = new ArrayList<Integer>();
    ArrayList<Integer> memberPositions = new ArrayList<Integer>();
    ArrayList<Integer> customerServicePositions = new ArrayList<Integer>();
    ArrayList<Integer> legalPositions = new ArrayList<Integer>();
    /**
     * These titles are handed to MoreTabFragment, which passes them to its pager adapter with the
     * matching fragments.
     */
    ArrayList<String> aboutLorrevoTitles = new ArrayList<String>();
    ArrayList<String> estoreTitles = new ArrayList<String>();
    ArrayList<String> memberTitles = new ArrayList<String>();
    ArrayList<String> customerServiceTitles = new ArrayList<String>();
    ArrayList<String> legalTitles = new ArrayList<String>();

    /**
     * Set by whoever places this fragment. Events, child web-view arguments and row taps all carry
     * it, and incoming events are matched against it.
     */
    public int containerId;
    /**
     * Both values are passed to handlePatternPageChange with each matching event.
     */
    public String analyticsScreen = AnalyticsTracker.settingsContentType;
    public String basePathUrl = AnalyticsTracker.morePageName;

    /**
     * Runs on each resume. It hides the logo in favor of the page title and routes the back arrow
     * to onBackPressed.
     */
    public void setupToolbar() {
        showFooter();
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.more_pathcampagin_title));
        ivBtnBack.setVisibility(View.VISIBLE);

        ivBtnBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Uses the activity's inflater rather than the one passed in, and does not attach to
        // container, leaving that to the fragment manager.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_path_campaign_layout, container,
                false);
        // Binding has to happen here, before onResume reads the bound containers.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * POSTING runs this handler on the posting thread. For row taps that is the UI thread, so it
     * can place a fragment directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageChangeEvent(HandlePageChangeEvent event) {
        // Events with no content type are ignored, as are events from another container. Both ids
        // go through toContainerKey before the comparison, so two ids that map to the same key
        // count as a match.
        if (event.getContentType() != null && CommonUtils.toContainerKey(event.getContainerId()) == CommonUtils.toContainerKey(containerId)) {
            LogUtil.log("More landing item onClick" + event.getContentType() + ", id:" + event.getId() + ", url:" + event.getUrl());
            // This page opens a tab view only when handlePatternPageChange returns false. It
            // copies the section title, fragments, titles and tapped index from the event.
            if (handlePatternPageChange(event, containerId, basePathUrl, analyticsScreen) == false) {
                MoreTabFragment moreFragment = new MoreTabFragment();
                moreFragment.containerId = containerId;
                moreFragment.title = event.getTitle();
                moreFragment.fragments = event.getFragments();
                moreFragment.titles = event.getTitles();
                moreFragment.selectedPosition = event.getSelectedPos();
                // Placed with a back stack entry in the same container, so back returns to this
                // list.
                placeFragmentWithBackStack(moreFragment, moreFragment.containerId);
            }
        } else {
            LogUtil.log("not in more PathCampaign landing");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is sent on every resume, including resumes forced by setMenuVisibility.
        String membersPageName = AnalyticsTracker.morePageName + "/path-campaign";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.settingsContentType, membersPageName);
        setupToolbar();

        // getStatementList runs only when analyticsLabel and languageCode differ, ignoring case.
        // In either case, the rows below are built from whatever AppState holds at this moment.
        if (AppState.analyticsLabel.equalsIgnoreCase(AppState.languageCode) == false) {
            getStatementList();
        }

        //清空各个容器内的子view
        ll_about_lorrevo.removeAllViews();
        // Emptying the containers first stops each resume from appending a second copy of every
        // row.
        ll_estore.removeAllViews();
        ll_member_services.removeAllViews();
        ll_customer_services.removeAllViews();
        ll_customer_legal.removeAllViews();

        //清空上一次的数据
        aboutLorrevoFragments = new ArrayList<WebViewFragment>();
        // New list objects are made instead of calling clear(). Lists already handed to an event
        // or a MoreTabFragment keep their old contents, while row listeners read these fields at
        // tap time and see the new lists.
        estoreFragments = new ArrayList<WebViewFragment>();
        memberFragments = new ArrayList<WebViewFragment>();
        customerServiceFragments = new ArrayList<WebViewFragment>();
        legalFragments = new ArrayList<WebViewFragment>();
        aboutLorrevoPositions = new ArrayList<Integer>();
        estorePositions = new ArrayList<Integer>();
        memberPositions = new ArrayList<Integer>();
        customerServicePositions = new ArrayList<Integer>();
        legalPositions = new ArrayList<Integer>();
        aboutLorrevoTitles = new ArrayList<String>();
        estoreTitles = new ArrayList<String>();
        memberTitles = new ArrayList<String>();
        customerServiceTitles = new ArrayList<String>();
        legalTitles = new ArrayList<String>();

        //加载条例
        loadSection("lorrevoOnline");
        // Each name must match a case in loadSection, which fixes the content list, heading and
        // container for that name.
        loadSection("lorrevoMember");
        loadSection("customerServices");
        loadSection("aboutUs");
        loadSection("legal");
    }

    @Override
    public void setMenuVisibility(final boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // When the page becomes visible while it is top of containerId, onResume reruns in full
        // and rebuilds the toolbar, analytics and every section.
        if (menuVisible == true) {
            if (isTopFragment(containerId) == true) {
                onResume();
            }
        }
    }

    /**
     * Picks a content list and a heading from the section name, then creates one row and one
     * WebViewFragment per entry and records them in that section's three lists. An unknown name
     * keeps termsContents and an empty heading. Its rows are built but added to no container,
     * because the second switch has no default.
     */
    public void loadSection(String section) {
        // termsContents is only a fallback; each of the five cases replaces it.
        ArrayList<StaticContentResponse.StaticContentData> contentData = AppState.termsContents;
        String tilestr="";
        switch (section) {
            case "lorrevoOnline":
                contentData = AppState.lorrevoOnlineContents;
                tilestr=getString(R.string.more_path_campaign_page_lorrevo_estore_title);
                // This case clears its container again, so calling loadSection for it outside
                // onResume replaces its rows rather than adding to them. The other sections rely
                // on the clearing in onResume.
                ll_estore.removeAllViews();
                break;
            case "lorrevoMember":
                // Section names and AppState lists do not match by name: lorrevoMember reads
                // deliveryContents, customerServices reads returnsContents, aboutUs reads
                // termsContents and legal reads aboutContents.
                contentData = AppState.deliveryContents;
                tilestr=getString(R.string.more_path_campaign_page_intimate_service_title);
                break;
            case "customerServices":
                contentData = AppState.returnsContents;
                tilestr=getString(R.string.more_path_campaign_page_customer_service_title);
                break;
            case "aboutUs":
                contentData = AppState.termsContents;
                tilestr=getString(R.string.more_path_campaign_page_about_lorrevo_title);
                break;
            case "legal":
                contentData = AppState.aboutContents;
                tilestr=getString(R.string.more_path_campaign_page_statement_title);
                break;
            default:
                break;
        }
        // A null or empty list produces no rows for the section.
        for (int i = 0; contentData != null && i < contentData.size(); i++) {
            String contentType = contentData.get(i).getContentType();
            String title = contentData.get(i).getTitle();
            String content = contentData.get(i).getContent();
            GeneralTitleView tv = new GeneralTitleView(getContext());
            tv.setArrowColor(getResources().getColor(R.color.watson_sub_grey));
            tv.setBackgroundColor(getResources().getColor(R.color.white));
            tv.hideBottomLine(false);
            tv.showArrow(false);
            tv.setTitle(contentData.get(i).getTitle());
            // The fragment is only created here. It is shown later, when MoreTabFragment's pager
            // displays it.
            WebViewFragment fragment = new WebViewFragment();
            Bundle args = new Bundle();
            args.putInt("container_id", containerId);
            args.putString("title", title);
            // A content type of URL in any letter case stores content under url. Any other type
            // stores it under htmlData. For example, "url" with a link stores the link as url, and
            // "html" stores the markup as htmlData.
            if (contentType.toUpperCase().equals("URL")) {
                args.putString("url", content);
            } else {
                args.putString("htmlData", content);
            }
            // The toolbar flag, container_id and title travel in the arguments for the web-view
            // page to read.
            args.putBoolean("toolbar", true);
            fragment.setArguments(args);
            fragment.cookieDomain = AnalyticsTracker.settingsContentType;
            // For example, an item titled Delivery in the member section gets morePageName +
            // "/path-campaign/" + that section's heading string + "/Delivery".
            fragment.cookieName = AnalyticsTracker.morePageName + "/path-campaign/"+tilestr+"/" + title;
            // Each section adds to its own container and lists, so a tap hands over only the rows
            // of its own section.
            switch (section) {
                case "lorrevoOnline":
                    ll_estore.addView(tv);
                    estoreFragments.add(fragment);
                    estorePositions.add(i);
                    estoreTitles.add(title);
                    // i is copied into an effectively final local so the anonymous listener can
                    // capture this row's index.
                    int finalI2 = i;
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Scans the positions for this row's index. Each index appears once
                            // per load, so one event is posted, with selectedPos equal to that
                            // index. For example, with three rows, tapping the second posts
                            // selectedPos 1 along with the three-item lists.
                            for (int value : estorePositions) {
                                if (finalI2 == value) {
                                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                                    event.setContainerId(containerId);
                                    // The row's content string goes into the content type slot,
                                    // and onPageChangeEvent ignores events where it is null.
                                    event.setContentType(content);
                                    event.setTitle(getString(R.string.more_path_campaign_page_lorrevo_estore_title));
                                    event.setFragments(estoreFragments);
                                    event.setTitles(estoreTitles);
                                    event.setSelectedPos(value);
                                    // EventBus delivers synchronously to POSTING subscribers, so a
                                    // subscribed onPageChangeEvent runs before this click returns.
                                    MyApplication.getInstance().eventBus.post(event);
                                }
                            }
                        }
                    });
                    break;
                case "lorrevoMember":
                    ll_member_services.addView(tv);
                    memberFragments.add(fragment);
                    memberPositions.add(i);
                    memberTitles.add(title);
                    int finalI3 = i;
                    // Same flow as the estore row, using the member lists and heading.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int value : memberPositions) {
                                if (finalI3 == value) {
                                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                                    event.setContainerId(containerId);
                                    event.setContentType(content);
                                    event.setTitle(getString(R.string.more_path_campaign_page_intimate_service_title));
                                    event.setFragments(memberFragments);
                                    event.setTitles(memberTitles);
                                    event.setSelectedPos(value);
                                    MyApplication.getInstance().eventBus.post(event);
                                }
                            }
                        }
                    });
                    break;
                case "customerServices":
                    ll_customer_services.addView(tv);
                    customerServiceFragments.add(fragment);
                    customerServicePositions.add(i);
                    customerServiceTitles.add(title);
                    int finalI4 = i;
                    // Same flow as the estore row, using the customer-service lists and heading.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int value : customerServicePositions) {
                                if (finalI4 == value) {
                                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                                    event.setContainerId(containerId);
                                    event.setContentType(content);
                                    event.setTitle(getString(R.string.more_path_campaign_page_customer_service_title));
                                    event.setFragments(customerServiceFragments);
                                    event.setTitles(customerServiceTitles);
                                    event.setSelectedPos(value);
                                    MyApplication.getInstance().eventBus.post(event);
                                }
                            }
                        }
                    });
                    break;
                case "aboutUs":
                    ll_about_lorrevo.addView(tv);
                    aboutLorrevoFragments.add(fragment);
                    aboutLorrevoPositions.add(i);
                    aboutLorrevoTitles.add(title);
                    int finalI1 = i;
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same flow as the estore row, plus debug logs of the position list
                            // size and of each index compared.
                            LogUtil.logDebug("aboutBrightwellPos", "aboutBrightwellPos31:" + aboutLorrevoPositions.size());
                            for (int value : aboutLorrevoPositions) {
                                LogUtil.logDebug("aboutBrightwellPos", "aboutBrightwellPos:" + value + ", " + finalI1);
                                if (finalI1 == value) {
                                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                                    event.setContainerId(containerId);
                                    event.setContentType(content);
                                    event.setTitle(getString(R.string.more_path_campaign_page_about_lorrevo_title));
                                    event.setFragments(aboutLorrevoFragments);
                                    event.setTitles(aboutLorrevoTitles);
                                    event.setSelectedPos(value);
                                    MyApplication.getInstance().eventBus.post(event);
                                }
                            }
                        }
                    });
                    break;
                case "legal":
                    ll_customer_legal.addView(tv);
                    legalFragments.add(fragment);
                    legalPositions.add(i);
                    legalTitles.add(title);
                    int finalI5 = i;
                    // Same flow as the estore row, using the legal lists and the statement
                    // heading.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int value : legalPositions) {
                                if (finalI5 == value) {
                                    HandlePageChangeEvent event = new HandlePageChangeEvent();
                                    event.setContainerId(containerId);
                                    event.setContentType(content);
                                    event.setTitle(getString(R.string.more_path_campaign_page_statement_title));
                                    event.setFragments(legalFragments);
                                    event.setTitles(legalTitles);
                                    event.setSelectedPos(value);
                                    MyApplication.getInstance().eventBus.post(event);
                                }
                            }
                        }
                    });
                    break;
            }
        }
    }
}
