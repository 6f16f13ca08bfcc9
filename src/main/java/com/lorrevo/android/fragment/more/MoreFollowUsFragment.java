/*
 * Lists the follow-us static content entries as tappable rows and opens each in an installed app
 * or an in-app WebViewFragment. onResume tracks a screen view, sets up the header and either
 * requests the followUs content or, when AppState already holds it for the current language,
 * renders it at once. onStaticContentEvent caches a non-empty response in AppState and renders it,
 * and a counter keeps the loader up until every started request has answered. setMenuVisibility
 * reruns onResume when the fragment becomes visible at the top of its container.
 */
package com.lorrevo.android.fragment.more;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.StaticContentEvent;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFollowUsFragment extends BaseFragment {
    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;

    @BindView(R.id.ll_follow_us)
    LinearLayout ll_follow_us;

    /**
     * Points at the shared AppState.faqContents list rather than a copy; reassigned on every
     * render.
     */
    ArrayList<StaticContentResponse.StaticContentData> staticContents;
    /**
     * Last value passed to setMenuVisibility; this class only writes it.
     */
    boolean menuVisible;
    public int containerId;

    /**
     * Each call raises loadingCount by one and onStaticContentEvent lowers it, so overlapping
     * requests keep the loader until all of them answer.
     */
    public void requestStaticContent() {
        showLoading();
        loadingCount++;
        // Asks for the followUs content for the current tab page; the answer arrives as
        // StaticContentEvent.
        WebServiceModel.getInstance(getActivity()).getStaticContent("followUs", getTabCurrentPage());
    }

    public void setupHeader() {
        // Unlike the FAQ page, this page keeps the footer visible.
        showFooter();
        ivLogo.setVisibility(View.GONE);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.more_followus_title));
        ivBtnBack.setVisibility(View.VISIBLE);

        ivBtnBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Requests started but not yet answered, shared by requestStaticContent and decrementLoading.
     */
    int loadingCount = 0;

    /**
     * Example: two requests raise the count to 2; the first answer brings it to 1 and keeps the
     * loader, the second brings it to 0 and hides it.
     */
    public void decrementLoading() {
        loadingCount--;
        if (loadingCount == 0)
            hideLoading();
    }

    /**
     * Rebuilds the list from AppState.faqContents; removing the old rows first keeps repeated
     * calls, on each resume and each answer, from duplicating them.
     */
    public void showStaticContents() {
        staticContents = AppState.faqContents;

        ll_follow_us.removeAllViews();
        for (int i = 0; i < staticContents.size(); i++) {
            String contentType = staticContents.get(i).getContentType();
            String title = staticContents.get(i).getTitle();
            String content = staticContents.get(i).getContent();
            GeneralTitleView generalTitle = new GeneralTitleView(getContext());
            generalTitle.setArrowColor( getResources().getColor(R.color.watson_sub_grey));
            generalTitle.setBackgroundColor( getResources().getColor(R.color.white));
            generalTitle.hideBottomLine(false);
            generalTitle.showArrow(true);

            generalTitle.setTitle(staticContents.get(i).getTitle());
            // The switch matches this title exactly and case-sensitively against the case labels
            // below, so any other title falls through to the default web view.
            String tabTitle = staticContents.get(i).getTitle();

            generalTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewFragment fragment = new WebViewFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt("container_id", containerId);
                    bundle.putString("title", title);
                    // A content type of URL in any letter case passes content as the url argument;
                    // any other type passes it as htmlData.
                    if (contentType.toUpperCase().equals("URL"))
                        bundle.putString("url", content);
                    else
                        bundle.putString("htmlData", content);

                    LogUtil.logWithTag("link", "link here : " + content);
                    // Stays empty for titles handled by the default branch, so the analytics event
                    // is still logged, but with an empty name.
                    String contentSocialType = "";

                    // Open the social app when installed, otherwise show the content in a web view
                    switch (tabTitle) {
                        case "Facebook":

                            // The app is started only when isAppInstalled finds a launchable
                            // activity; otherwise the bundle built above opens the in-app web
                            // view.
                            if( isAppInstalled(getContext(), "com.facebook.katana") ){
                                Intent intent = new Intent( Intent.ACTION_VIEW );
                                intent.setPackage( "com.facebook.katana" );

                                String facebookUrl = content;

                                // The content address goes to the app as the href parameter of the
                                // app's own URI scheme.
                                String facebookUrlScheme = "fb://facewebmodal/f?href=" + facebookUrl;
                                intent.setData( Uri.parse( facebookUrlScheme ) );
                                startActivity( intent );
                            } else {
                                fragment.setArguments(bundle);
                                placeFragmentWithBackStack(fragment, containerId);
                            }

                            contentSocialType = "facebook";
                            break;
                        case "Twitter":
                            if( isAppInstalled(getContext(), "com.twitter.android") ){
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setPackage( "com.twitter.android" );
                                Uri twitterPackageName = Uri.parse(content);
                                intent.setData( twitterPackageName);
                                // If the app cannot handle the URI, ActivityNotFoundException
                                // falls back to the same in-app web view used when the app is
                                // absent.
                                try {
                                    startActivity( intent );
                                } catch (ActivityNotFoundException e) {
                                    fragment.setArguments(bundle);
                                    placeFragmentWithBackStack(fragment, containerId);
                                }
                            } else {
                                fragment.setArguments(bundle);
                                placeFragmentWithBackStack(fragment, containerId);
                            }

                            contentSocialType = "twitter";
                            break;
                        case "Instagram":
                            if( isAppInstalled(getContext(), "com.instagram.android") ){
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setPackage( "com.instagram.android" );
                                Uri instagramUri = Uri.parse(content);
                                intent.setData( instagramUri);
                                try {
                                    startActivity( intent );
                                } catch (ActivityNotFoundException e) {
                                    fragment.setArguments(bundle);
                                    placeFragmentWithBackStack(fragment, containerId);
                                }
                            } else {
                                fragment.setArguments(bundle);
                                placeFragmentWithBackStack(fragment, containerId);
                            }
                            contentSocialType = "instragram";
                            break;

                        case "YouTube":
                            if( isAppInstalled(getContext(), "com.google.android.youtube") ){
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setPackage( "com.google.android.youtube" );
                                Uri youtubeUri = Uri.parse(content);
                                intent.setData( youtubeUri);
                                try {
                                    startActivity( intent );
                                } catch (ActivityNotFoundException e) {
                                    fragment.setArguments(bundle);
                                    placeFragmentWithBackStack(fragment, containerId);
                                }
                            } else {
                                fragment.setArguments(bundle);
                                placeFragmentWithBackStack(fragment, containerId);
                            }
                            contentSocialType = "youtube";
                            break;
                        case "WeChat":
                            if( isAppInstalled(getContext(), "com.tencent.mm") ){
                                // This branch ignores content and just opens the app's launcher
                                // screen in a new task.
                                Intent intent = new Intent();
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);

                            } else {
                                fragment.setArguments(bundle);
                                placeFragmentWithBackStack(fragment, containerId);
                            }
                            contentSocialType = "wechat";
                            break;
                        case "LINE":
                            // Both constants hold the same package, so the installed check and the
                            // targeted package agree.
                            String LINE_PACKAGE_NAME = "jp.naver.line.android";
                            String LINE_PACKAGE_NAME_VN = "jp.naver.line.android";

                            if( isAppInstalled(getContext(), LINE_PACKAGE_NAME) ){
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setPackage( LINE_PACKAGE_NAME_VN );
                                Uri twitterPackageName = Uri.parse(content);
                                intent.setData( twitterPackageName);
                                startActivity( intent );
                            } else {
                                fragment.setArguments(bundle);
                                placeFragmentWithBackStack(fragment, containerId);
                            }
                            contentSocialType = "line";
                            break;
                        case "LinkedIn":
                            if( isAppInstalled(getContext(), "com.linkedin.android") ){
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setPackage( "com.linkedin.android" );
                                Uri linkedinPackageName = Uri.parse(content);
                                intent.setData( linkedinPackageName);
                                startActivity( intent );
                            } else {
                                fragment.setArguments(bundle);
                                placeFragmentWithBackStack(fragment, containerId);
                            }
                            contentSocialType = "linkedIn";
                            break;
                        default:
                            fragment.setArguments(bundle);
                            placeFragmentWithBackStack(fragment, containerId);
                            break;
                    }

                    // A social_visit event is logged after the branch finishes, with the social
                    // type as both the achievement id and the level name.
                    Bundle logEventParam = new Bundle();
                    logEventParam.putString("achievement_id", contentSocialType);
                    logEventParam.putString(AnalyticsTracker.levelNameParam, contentSocialType);
                    AnalyticsTracker.trackActivityEvent(getBaseActivity(),
                            "social_visit", logEventParam);
                }
            });

            ll_follow_us.addView(generalTitle);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds a fresh view on every call; the rows are filled later from onResume,
        // not here.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_follow_us_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume logs a screen view named by the more page name with a social-communities
        // suffix.
        String contentId = AnalyticsTracker.morePageName + "/social-communities";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.settingsContentType,
                contentId);
        setupHeader();
        // Fetches when the cache belongs to another language or was never loaded; otherwise
        // renders the cache without a network call.
        if (AppState.analyticsCategoryId!= AppState.languageCode || AppState.faqContents == null) {
            requestStaticContent();
        } else {
            showStaticContents();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStaticContentEvent(StaticContentEvent event) {
        // Decrements first, so the loader count falls even when the request failed.
        decrementLoading();
        if (event.getSuccess()) {
            // Only a non-null, non-empty list replaces the cache and its language tag; on failure
            // or empty data the rows already shown stay.
            if (event.getStaticContentResponse().getData() != null) {
                if (event.getStaticContentResponse().getData().size() != 0) {
                    AppState.analyticsCategoryId = AppState.languageCode;
                    AppState.faqContents = event.getStaticContentResponse().getData();
                    showStaticContents();
                }
            }
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        menuVisible = visible;
        // When the fragment is shown and is the top fragment in its container, onResume is called
        // directly to refresh the header, analytics and content, possibly alongside the
        // lifecycle's own onResume.
        if (visible && isTopFragment(containerId)) {
            onResume();
        }
    }


    /**
     * Treats a package as installed only when it has a launch intent that resolves to at least one
     * default activity; a package without a launcher entry counts as not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (mIntent != null) {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);

            if (list.isEmpty()) return false;

            return true;
        }

        return false;
    }
}
