/*
 * Shows tutorial pages fetched from the web service in a ViewPager with tab dots. onCreate binds
 * the views and requests the list. The TutorialPageListEvent handler stores pageList, installs the
 * adapter and starts listening for page changes; the page-change handler swaps the button labels
 * and content text. Skipping, or pressing start on the last page, clears the show-tutorial
 * preference and closes the activity.
 */
package com.lorrevo.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.internal.event.TutorialPageListEvent;
import com.lorrevo.android.rest.internal.response.TutorialPageListResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.AppPreferences;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TutorialActivity extends BaseActivity {

    ViewPager viewPager;

    TabLayout tabLayout;
    TextView contentText;
    GeneralButton skipButton;
    GeneralButton startButton;
    LinearLayout loadingLayout;

    /**
     * Null until a successful response arrives; the start button checks for that, and the page
     * listener is only attached after it is set.
     */
    ArrayList<TutorialPageListResponse.Data> pageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tutorial_layout);
        initViews();
        loadTutorialPages();

        AnalyticsTracker.trackScreenView(this, AnalyticsTracker.staticPageContentType, AnalyticsTracker.tutorialPageName);
    }

    /**
     * The loading layout stays visible until the response event hides it, on success or failure
     * alike.
     */
    public void loadTutorialPages() {
        showLoading(loadingLayout);
        WebServiceModel.getInstance(this).getTutorialPageList();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTutorialListEvent(TutorialPageListEvent event) {
        hideLoading(loadingLayout);
        // On failure the pager gets no adapter, so the start button does nothing and only skip
        // closes the screen.
        if (event.getSuccess()) {
            pageList = event.getResponse().getDataList();

            LogUtil.logDebug("TutorialActivity", "dataList:" + pageList.size());

            viewPager.setAdapter(new com.lorrevo.android.fragment.tutorial.ViewPager.TutorialPagerAdapter(this, event.getResponse().getDataList()));
            // Called by hand so the first page's text and buttons are set before the listener is
            // attached.
            pageChangeListener.onPageSelected(0);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Setting the flag to false makes the splash screen's isShowTutorial check skip this activity
     * on later launches.
     */
    public void completeTutorial() {
        AppPreferences.setShowTutorial(false);
        finish();
    }

    public void initViews() {
        viewPager = findViewById(R.id.vp);
        tabLayout = findViewById(R.id.tabDots);
        contentText = findViewById(R.id.tvContent);
        loadingLayout = findViewById(R.id.ll_loading);

        skipButton = findViewById(R.id.btnSkip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeTutorial();
            }
        });
        startButton = findViewById(R.id.btnStart);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before pages load, or when the list is empty, a tap does nothing.
                if (pageList == null || pageList.size() == 0)
                    return;

                // With three pages, taps on pages 0 and 1 move forward one page, and a tap on page
                // 2 completes the tutorial.
                if (viewPager.getCurrentItem() != pageList.size() - 1)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                else
                    completeTutorial();
            }
        });

        // Passing true keeps the dots in sync when the adapter is set later by the event handler.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With an empty list the buttons and text are left as they are.
            if (pageList.size() == 0)
                return;

            // The last page hides "skip" and turns "next" into "start"
            if (position == pageList.size() - 1) {
                // With four pages, only position 3 takes this branch; positions 0 to 2 show skip
                // and the next label.
                skipButton.setVisibility(View.GONE);
                startButton.setText(getString(R.string.tutorial_btn_start));
            } else {
                skipButton.setVisibility(View.VISIBLE);
                startButton.setText(getString(R.string.tutorial_btn_next));
            }
            // The text comes from the data item at the selected position, so pages and text stay
            // in the same order as the response list.
            contentText.setText(pageList.get(position).getContent());
        }
    };
}
