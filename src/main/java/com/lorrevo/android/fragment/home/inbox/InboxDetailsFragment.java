/*
 * Shows one inbox message whose title, body and date are read from the fragment arguments.
 * readArguments runs in onCreateView after binding. Each onResume logs a screen view keyed by the
 * title, then showDetails fills the header and content. The body goes to a WebView when
 * containsHtml finds one of a fixed set of tags, otherwise to a plain TextView. The date reads as
 * "today" when it falls on the current day.
 */
package com.lorrevo.android.fragment.home.inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.Date;

public class InboxDetailsFragment extends BaseFragment {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.wvDesc)
    WebView wvDesc;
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
     * Kept only when there are no arguments; a key missing from the bundle sets its field to null.
     */
    String date = "";
    String title = "";
    String content = "";

    /**
     * A plain substring test for a fixed list of tags: "<p>" is detected but "<p class=x>" is not.
     * null gives false, and the input is logged on every call.
     */
    public boolean containsHtml(String string) {
        LogUtil.logWithTag("BaseFragment", "input: " + string);
        boolean contains = false;
        if (string == null) {
            return contains;
        }
        contains = string.contains("<p>") || string.contains("<span>") ||
                string.contains("<br/>") || string.contains("<br />") ||
                string.contains("</a>") ||
                string.contains("<h1>") || string.contains("<h2>") ||
                string.contains("<h3>") || string.contains("<h4>") ||
                string.contains("<h5>") || string.contains("<h6>");

        return contains;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View viewRoot = getActivity().getLayoutInflater().inflate(R.layout.fragment_inbox_detail, container, false);
        ButterKnife.bind(this, viewRoot);

        // Runs after binding and before onResume, so showDetails always sees the argument values.
        readArguments();

        return viewRoot;
    }

    public void readArguments() {

        Bundle bundle;
        if ((bundle = this.getArguments()) != null) {
            date = bundle.getString("INBOX_DETAIL_DATE");
            title = bundle.getString("INBOX_DETAIL_TITLE");
            content = bundle.getString("INBOX_DETAIL_CONTENT");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen name ends with the message title: inbox content type + "/details/" + title.
        final String currentScreen = AnalyticsTracker.inboxContentType +"/details/" + title;
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.inboxPageName, currentScreen);

        showDetails();
    }

    /**
     * Called on every resume, so the text, click listener and WebView content are set again each
     * time.
     */
    public void showDetails() {
        tvTitle.setVisibility(View.VISIBLE);
        ivBtnBack.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.GONE);
        tvTitle.setText(title);
        ivBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (containsHtml(content)) {
            tvContent.setVisibility(View.GONE);
            wvDesc.setVisibility(View.VISIBLE);
            String data;
            // Wraps the body in a page that declares UTF-8, breaks long words inside spans and
            // scales images to the page width.
            data = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><style>span {" +
                    "display:block;" + "word-wrap:break-word;}"
                    + " img {max-width:100%;" + "height: auto;}" +
                    "</style></head><body style='margin:0; padding:10;'>"
                    + content + "</body></html>";
            // Turns escaped angle brackets back into real ones, so a body sent with escaped tags
            // renders as HTML; this applies to the whole page.
            data = data.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
            wvDesc.getSettings().setJavaScriptEnabled(false);
            // Inline content with no base URL, typed as HTML in UTF-8.
            wvDesc.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else {
            wvDesc.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        //set date
        String currentDate = DateTimeUtils.formatDateWithContext(getBaseActivity(), new Date(), "yyyy-MM-dd");
        // Both dates are reduced to yyyy-MM-dd, so only the day is compared. The stored date is
        // expected in "yyyy-MM-dd HH:mm:ss".
        String contentDate = DateTimeUtils.convertDateFormat(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        // The full form used for any date other than today, formatted with the general_day_format
        // string resource.
        String contentDateFull = DateTimeUtils.convertDateFormat(date, "yyyy-MM-dd HH:mm:ss", getString(R.string.general_day_format));

        if (DateTimeUtils.isSameDate(currentDate, contentDate)) {
            tvDate.setText(getString(R.string.general_today));
        } else {
            tvDate.setText(contentDateFull);
        }
    }
}
