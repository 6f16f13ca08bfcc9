/*
 * Shows an alphabetical list of brands with sticky section headers and a letter side bar for
 * jumping between sections, and sends a tapped brand to its landing page or to a not-found screen.
 * onResume either requests the list from the web service or reuses the list cached in
 * LandingNavigationHelper.brandLists. A network reply arrives in onBrandListEvent, which fills
 * that cache. Both paths sort by prefix and call updateBrandList, which rebuilds the adapter and
 * sizes the side bar, then calls setupLetterBar to build the condensed dot index once the layout
 * is measured. Taps on brands reach this class as a BrandListAdapterOnItemClickEvent on the event
 * bus.
 */
package com.lorrevo.android.fragment.product;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrevo.android.adapter.BrandListAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.BrandListAdapterOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.BrandListEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LandingNavigationHelper;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.SideBar;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class BrandListFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivLogo)
    ImageView ivLogo;


    @BindView(R.id.ivBtnBack)
    ImageView ivBtnBack;


    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.rl_basket)
    RelativeLayout rl_basket;

    @BindView(R.id.rv_brand_list)
    RelativeLayout rv_brand_list;
    @BindView(R.id.tv_dialog)
    TextView tv_dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.ll_fake_dot_scroll)
    LinearLayout ll_fake_dot_scroll;
    /**
     * Inflated once and kept when the view is created again, so the bound fields stay valid for as
     * long as this fragment instance lives.
     */
    View rootView;
    /**
     * Rebuilt on every updateBrandList call. The side bar and row listeners read this field when
     * they fire, so they always use the current adapter.
     */
    BrandListAdapter adapter;
    @BindView(R.id.ll_item_not_found)
    View ll_item_not_found;
    @BindView(R.id.lv_brand_list)
    ExpandableStickyListHeadersListView lv_brand_list;
    /**
     * Sorted in place by prefix before display. When it is taken from
     * LandingNavigationHelper.brandLists it is the same list object, so sorting also reorders that
     * shared cache.
     */
    ArrayList<BrandListResponse.BrandList> brandLists;
    /**
     * Id of the container view that every screen opened from here is placed into, with a
     * back-stack entry.
     */
    int containerId;
    /**
     * Side bar height at full size, captured on the first update that sees a laid-out bar. Zero
     * means it has not been measured yet. Caching it stops later updates from scaling a bar that
     * is already shrunk a second time.
     */
    private int sideBarFullHeight = 0;
    /**
     * Set from outside before the fragment resumes; onResume then calls showTitle with
     * pendingTitle.
     */
    public boolean hasPendingTitle = false;
    public String pendingTitle = "";

    /**
     * Switches the toolbar from logo mode to titled mode: the back button, title and basket are
     * shown and the logo is hidden.
     */
    public void showTitle(String title) {
        toolbar.setVisibility(View.VISIBLE);
        ivBtnBack.setVisibility(View.VISIBLE);
        ivLogo.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        rl_basket.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * Orders brand sections with String.compareTo on their prefixes. This compares UTF-16 code
     * units, so uppercase sorts before lowercase and, for example, "Z" comes before "a".
     */
    public class PrefixComparator implements Comparator<BrandListResponse.BrandList> {
        @Override
        public int compare(BrandListResponse.BrandList lhs, BrandListResponse.BrandList rhs) {
            return lhs.getPrefix().compareTo(rhs.getPrefix());
        }
    }


    /**
     * Binds brandLists to the list view, or shows the not-found panel when the list is null or
     * empty. It needs the views bound, so it only runs from onResume or the list event, after
     * onCreateView.
     */
    public void updateBrandList() {

        LogUtil.logDebug("brandListMainAdapter", "brandListMainAdapter:" + (adapter == null) + ", " + (brandLists != null && brandLists.size() != 0) + ", " + rv_brand_list.getVisibility() + ", " + lv_brand_list.getVisibility());
        if (brandLists != null && brandLists.size() != 0) {
            rv_brand_list.setVisibility(View.VISIBLE);
            ll_item_not_found.setVisibility(View.GONE);
            adapter = new BrandListAdapter(getActivity(), brandLists);
            sideBar.letters = adapter.getPrefixArray();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sideBar.getLayoutParams();
            // scale the side bar to the share of the 27 possible index letters in use
            if (sideBarFullHeight == 0) {
                // getHeight is 0 until the bar has been laid out, so the capture is tried again on
                // the next call.
                sideBarFullHeight = sideBar.getHeight();
            }
            // Example: a 540 px bar with 10 letters in use gives 540 * 10 / 27 = 200 px.
            // Multiplying before dividing stops integer division from truncating the ratio to
            // zero.
            int singleHeight = sideBarFullHeight * sideBar.letters.length / 27;
            // While the full height is still unknown, the bar keeps its layout height and is only
            // centred.
            if (sideBarFullHeight > 0) {
                layoutParams.height = singleHeight;
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            sideBar.setLayoutParams(layoutParams);
            sideBar.setTextView(tv_dialog);
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setOnTouchingLetterChangedListener(
                    new SideBar.OnTouchingLetterChangedListener() {
                        @Override
                        public void onTouchingLetterChanged(String letter) {
                            // findPositionByStroke returns -1 when no section matches the touched
                            // letter; the list then stays where it is.
                            int position = adapter.findPositionByStroke(letter);
                            if (position != -1) {
                                lv_brand_list.setSelection(position);
                            }
                        }
                    });

            lv_brand_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Shows the tapped row's brand name as a short toast.
                    BrandListResponse.Brands brand = (BrandListResponse.Brands) adapter.getItem(position);
                    Toast.makeText(getActivity(), brand.getName(),
                            Toast.LENGTH_SHORT).show();
                }
            });
            lv_brand_list.setAdapter(adapter);
            ColorDrawable sage = new ColorDrawable(Color.parseColor("#F6F6F6"));
            lv_brand_list.setDivider(sage);

            // Jumps to the row index held in the shared AppState.itemCount.
            lv_brand_list.setSelection(AppState.itemCount);
            // Runs after setAdapter so the letter bar is built from this same adapter's prefix
            // list.
            setupLetterBar(adapter);
        } else {
            rv_brand_list.setVisibility(View.GONE);
            ll_item_not_found.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.ivBtnBack)
    public void onBackClick() {
        // Hides the toolbar before handing the back press to the base fragment.
        toolbar.setVisibility(View.GONE);
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread because it opens fragments. Stores the tapped brand id in
     * LandingNavigationHelper.brandListTag, then opens the brand only if that code is present in
     * the cached brand list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrandListAdapterOnItemClickEvent(BrandListAdapterOnItemClickEvent event) {
        LogUtil.logDebug("BrandListFragment", "onBrandListAdapterOnItemClickEvent :" + event.getSuccess());

        LandingNavigationHelper.brandListTag = event.getBrandId();
        boolean isMatchBrandCode = LandingNavigationHelper.hasBrandCode(LandingNavigationHelper.brandLists, LandingNavigationHelper.brandListTag);
        LogUtil.logDebug("BrandListFragment", "brandLists:" + LandingNavigationHelper.brandLists.size());
        LogUtil.logDebug("BrandListFragment", "isMatchBrandCode:" + isMatchBrandCode);
        // For a known code, openBrandOrList receives whether the brand landing is shown for that
        // brand name, the brand id, the source tag "HomePageCallBack_Brand" and the container.
        if (isMatchBrandCode) {
            String brandName = LandingNavigationHelper.getBrandName(LandingNavigationHelper.brandLists, LandingNavigationHelper.brandListTag);
            boolean isShowBrandLanding = LandingNavigationHelper.isBrandLandingShown(brandName);
            LogUtil.logDebug("BrandListFragment", "brandName:" + brandName);
            LogUtil.logDebug("BrandListFragment", "isShowBrandLanding:" + isShowBrandLanding);
            LandingNavigationHelper.openBrandOrList(isShowBrandLanding, brandName, LandingNavigationHelper.brandListTag, "HomePageCallBack_Brand", containerId, getBaseActivity());
        } else {

            // Unknown brand codes open a not-found screen with its toolbar visible, so the user
            // can go back.
            ItemNotFoundFragment itemNotFoundFragment = new ItemNotFoundFragment();
            itemNotFoundFragment.showToolbar = true;
            placeFragmentWithBackStack(itemNotFoundFragment, containerId);

        }
    }

    /**
     * Handles the reply to the request made in onResume. Replies meant for other screens are
     * ignored by comparing the response type with this class's simple name.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBrandListEvent(BrandListEvent event) {
        if (!event.getResponseType().equalsIgnoreCase(BrandListFragment.class.getSimpleName()))
            return;
        hideLoading();
        if (event.getSuccess()) {

            // Caching the list here lets the next onResume skip the network request.
            LandingNavigationHelper.brandLists = event.getBrandListResponse().getBrandList();
            brandLists = event.getBrandListResponse().getBrandList();
            Collections.sort(brandLists, new PrefixComparator());


            updateBrandList();
        } else {
            // On failure the list views stay as they were, and an error dialog with a dismiss
            // button is shown.
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(), getString(R.string.btn_dismiss));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound only once; later calls return the same view.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.view_brand_list_layout, container, false);
            ButterKnife.bind(this, rootView);
        }
        // A view can have only one parent, so the kept view is detached from its previous
        // container. Without this, adding it again would throw IllegalStateException.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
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

        // Every resume reports the all-brands screen view, including returns from screens opened
        // here.
        String path = AnalyticsTracker.brandListPageName + "/all-brands";
        AnalyticsTracker.trackScreenView(getActivity(), AnalyticsTracker.brandListContentType, path);

        if (hasPendingTitle) {
            showTitle(pendingTitle);
        }
        refreshData();
        LogUtil.logDebug("brandListMainAdapter", "brandListMainAdapterccccc:" + (LandingNavigationHelper.brandLists == null));
        // A null cache means the list has never loaded. The spinner is shown and the list is
        // requested, tagged with this class's simple name so that onBrandListEvent accepts the
        // reply.
        if (LandingNavigationHelper.brandLists == null) {
            showLoading();
            WebServiceModel.getInstance(getActivity()).getBrandList(BrandListFragment.class.getSimpleName());
        } else {
            brandLists = LandingNavigationHelper.brandLists;
            Collections.sort(brandLists, new PrefixComparator());
            updateBrandList();
        }
    }

    /**
     * Hook called from onResume before the list is loaded; its body is empty.
     */
    public void refreshData() {
    }

    @OnClick(R.id.rl_basket)
    public void rl_basketClick() {
        // AppState.autoRefreshEnabled selects which bag screen opens. Both get the same container
        // id and go on the back stack.
        if (AppState.autoRefreshEnabled) {

            MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
            fragment.containerId = containerId;


            placeFragmentWithBackStack(fragment, containerId);
        } else {
            MyBagMainFragment fragment = new MyBagMainFragment();
            fragment.containerId = containerId;
            placeFragmentWithBackStack(fragment, containerId);
        }
    }

    /**
     * Builds the condensed index beside the side bar after the next layout pass, once
     * ll_fake_dot_scroll has a measured size. With more than 25 prefixes, the side bar letters
     * turn transparent and the prefixes are shown as labels and dots. Otherwise the side bar
     * colours are set back and the dot column is hidden.
     */
    public void setupLetterBar(BrandListAdapter brandListAdapter) {
        ArrayList<BrandListResponse.Brands> brandArrayList = brandListAdapter.brands;
        final ArrayList<String> prefixArrayList = brandListAdapter.getPrefixList();
        LogUtil.logDebug("BrandListFragment", " prefixArrayList:" + new Gson().toJson(prefixArrayList));
        LogUtil.logDebug("BrandListFragment", " prefixArrayList:" + prefixArrayList.size());
        ViewTreeObserver vto = ll_fake_dot_scroll.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                          @Override
                                          public void onGlobalLayout() {
                                              // The listener removes itself on its first call, so
                                              // the index is built once per setupLetterBar call.
                                              // Before Jelly Bean, only the older method name
                                              // exists.
                                              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                                  ll_fake_dot_scroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                              } else {
                                                  ll_fake_dot_scroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                              }
                                              int width = ll_fake_dot_scroll.getMeasuredWidth();
                                              int height = ll_fake_dot_scroll.getMeasuredHeight();
                                              LogUtil.logDebug("BrandListFragment", "height:" + height + " ;width:" + width + " ;singleHeight:" + (height / prefixArrayList.size()));
                                              if (prefixArrayList != null && prefixArrayList.size() > 25) {
                                                  // too many prefixes: hide the side bar letters and show a condensed list with dots instead
                                                  sideBar.setTextColor(getResources().getColor(R.color.transparent), getResources().getColor(R.color.transparent));
                                                  ll_fake_dot_scroll.setVisibility(View.VISIBLE);
                                                  ll_fake_dot_scroll.removeAllViews();
                                                  // Every third prefix from index 0 becomes a label.
                                                  // The next entry becomes one dot that stands for two
                                                  // prefixes, so the loop skips one extra index.
                                                  // Example with 27 prefixes: labels at 0, 3, ..., 24;
                                                  // a dot at 25 with no skip, because 25 is second to
                                                  // last; and the last prefix, at 26, as a label.
                                                  for (int i = 0; i < prefixArrayList.size(); i++) {
                                                      TextView textView = new TextView(getContext());
                                                      textView.setWidth(width);
                                                      textView.setGravity(Gravity.CENTER);
                                                      textView.setTypeface(null, Typeface.BOLD);
                                                      textView.setTextColor(getResources().getColor(R.color.watson_main_green));
                                                      textView.setBackgroundColor(getResources().getColor(R.color.transparent));
                                                      // Each row gets weight 1, so the column's spare
                                                      // space is shared equally among the rows.
                                                      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 1);
                                                      textView.setLayoutParams(layoutParams);
                                                      if (i % 3 == 0) {
                                                          textView.setTextSize(10);
                                                          textView.setText(prefixArrayList.get(i));
                                                          ll_fake_dot_scroll.addView(textView);
                                                      } else if (i != prefixArrayList.size() - 1) {
                                                          textView.setTextSize(10);
                                                          textView.setText("•");
                                                          ll_fake_dot_scroll.addView(textView);
                                                          if (i != prefixArrayList.size() - 2) {
                                                              i++;
                                                          }
                                                      } else if (i == prefixArrayList.size() - 1) {
                                                          // The last prefix is always shown as a label, even
                                                          // when its index is not a multiple of 3.
                                                          textView.setTextSize(10);
                                                          textView.setText(prefixArrayList.get(i));
                                                          ll_fake_dot_scroll.addView(textView);
                                                      }
                                                  }
                                              } else {
                                                  // With 25 or fewer prefixes the side bar shows them
                                                  // itself, so its letters get colour values of -1
                                                  // again and the dot column is hidden.
                                                  sideBar.setTextColor(-1, -1);
                                                  ll_fake_dot_scroll.setVisibility(View.GONE);
                                              }
                                          }
                                      }


        );
    }


}
