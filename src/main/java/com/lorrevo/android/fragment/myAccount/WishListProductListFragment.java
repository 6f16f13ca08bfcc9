/*
 * Shows the products of one wish list in a paged list and keeps it in step with server responses
 * that arrive as event-bus messages. onResume either replays a cached names event or loads the
 * wish-list names. getWishListNames picks the list at WishListHelper.currentListIndex, records its
 * key and item count, and requests entries. getWishListProductsByPK stores or appends those
 * entries and passes them to showEntries, which builds the adapter once and adds a scroll listener
 * that requests further pages. A successful remove, reported to onWishListAction, sets needsReload
 * so that the next names response reloads from page 0.
 */
package com.lorrevo.android.fragment.myAccount;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductHorizontalItemWithEntryRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListDeleteOnClickEvent;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListByPKEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListNamesEvent;
import com.lorrevo.android.rest.lorrevo.event.WishListActionEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishListProductListFragment extends BaseFragment {
  
  /**
   * Inflated layout kept between onCreateView calls, so later calls return the same view tree
   * instead of inflating and binding again.
   */
  View rootView;
  
  @BindView(R.id.ivEdit)
  ImageView ivEdit;
  
  @BindView(R.id.ivBtnBack)
  ImageView ivBtnBack;
  
  @BindView(R.id.ivLogo)
  ImageView ivLogo;
  
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  
  @BindView(R.id.rl_basket)
  RelativeLayout rl_basket;
  
  @BindView(R.id.tvBasketCount)
  TextView tvBasketCount;
  
  /**
   * Id of the container holding this fragment; the bag and edit screens are placed in it, and
   * getAddBagProductID compares event types against its container type.
   */
  public int containerId;
  
  @BindView(R.id.ll_item_number)
  LinearLayout ll_item_number;
  
  @BindView(R.id.ll_item_not_found)
  LinearLayout ll_item_not_found;
  
  @BindView(R.id.btnStartShopping)
  GeneralButton btnStartShopping;
  
  /**
   * Leaves this screen first and then posts a SwitchContainerEvent for tab 0; the switch itself is
   * done by whatever listens for that event.
   */
  @OnClick(R.id.btnStartShopping)
  public void onStartShopping() {
    onBackPressed();
    SwitchContainerEvent event = new SwitchContainerEvent();
    event.setContainerTab(0);
    MyApplication.getInstance().eventBus.post(event);
  }
  
  @BindView(R.id.rv_wish_list_product_list)
  RecyclerView rv_wish_list_product_list;
  
  @BindView(R.id.tv_item_number)
  TextView tv_item_number;
  
  /**
   * Created on the first showEntries call and reused afterwards; it is registered on the event bus
   * while the fragment is resumed.
   */
  ProductHorizontalItemWithEntryRecyclerViewAdapter adapter;
  
  /**
   * Last successful by-key response. Paged results are appended to its entry list, so it holds
   * every loaded entry, and it is the object handed to the edit screen.
   */
  GetWishListByPKEvent wishListByPkEvent;
  
  /**
   * Cached names response; when it is not null, onResume replays it instead of asking the server.
   */
  GetWishListNamesEvent wishListNamesEvent;
  
  /**
   * Analytics content type; onResume tracks it together with baseUrl followed by /wish-list as the
   * page name.
   */
  public String screenName = AnalyticsTracker.myAccountContentType;
  
  public String baseUrl = AnalyticsTracker.myAccountPageName;
  
  public WishListProductListFragment() {}
  
  /**
   * Builds the list on the first call and afterwards only refreshes the adapter's entries, so the
   * layout manager, divider and scroll listener are attached just once.
   */
  public void showEntries(ArrayList<Entry> entries) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    if (adapter == null) {
      rv_wish_list_product_list.setLayoutManager(layoutManager);
      rv_wish_list_product_list.setHasFixedSize(true);
      BottomLineItemDecoration divider = new BottomLineItemDecoration(getContext(), getResources().getColor(R.color.watson_sub_grey), 1f);
      rv_wish_list_product_list.addItemDecoration(divider);
      adapter = new ProductHorizontalItemWithEntryRecyclerViewAdapter(getActivity(), entries, 3, false);
      // The adapter receives bus events itself; onPause unregisters it and onResume registers it
      // again.
      MyApplication.getInstance().registerToEventBus(adapter);
      adapter.swipeEnabled = true;
      rv_wish_list_product_list.setAdapter(adapter);
      
      // Page count is ceiling division of the total by pageSize: 45 items give 2 + 1 = 3 pages,
      // and 40 items give exactly 2. It is computed once here, and the scroll listener keeps using
      // that value.
      int totalPages = (totalItemCount / pageSize) + (totalItemCount % pageSize == 0 ? 0 : 1);
      // The load-more footer stays visible while fewer entries are loaded than the list holds, for
      // example 20 of 45.
      allItemsLoaded = loadedItemCount >= totalItemCount;
      adapter.hasLoadMoreFooter = !allItemsLoaded;
      LogUtil.logDebug("totalPages", "totalPages:" + totalPages);
      // Load the next page once the list can no longer scroll down
      rv_wish_list_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          LogUtil.logWithTag("page load", "load page : " + currentPage);
          // currentPage is zero-based, so with 3 pages only pages 1 and 2 are requested here;
          // canScrollVertically(1) turns false once the bottom is reached.
          if (currentPage + 1 < totalPages && !recyclerView.canScrollVertically(1)) {
            // isLoading blocks further requests from repeated scroll callbacks until
            // getWishListProductsByPK handles the response, which clears the flag on both success
            // and failure.
            if (!isLoading) {
              isLoading = true;
              adapter.showLoadingFooter();
              currentPage++;
              LogUtil.logWithTag("page load", "load page : " + currentPage);
              // The loading footer appears at once, and the page request is sent one second later;
              // its result arrives as a GetWishListByPKEvent.
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  WebServiceModel.getInstance(getBaseActivity()).getWishListByPk(wishListPk, currentPage, pageSize);
                }
              }, 1000);
            }
          }
        }
      });
    } else {
      LogUtil.logDebug("WishListProductListFragment", "updateDataupdateDataupdateData:" + entries.size());
      // On later calls the footer flag is recomputed from the counts that getWishListProductsByPK
      // set, before the adapter receives the new entries.
      allItemsLoaded = loadedItemCount >= totalItemCount;
      adapter.hasLoadMoreFooter = !allItemsLoaded;
      
      adapter.updateEntries(entries);
    }
  }
  
  /**
   * Shows the loading state and requests the wish-list names; getWishListNames handles the reply.
   */
  protected void loadWishListNames() {
    showLoading();
    WebServiceModel.getInstance(getContext()).getWishListNames();
  }
  
  /**
   * Zero-based index of the last requested page.
   */
  int currentPage;
  
  /**
   * Number of entries asked for in each page request.
   */
  int pageSize = 20;
  
  /**
   * Item count of the selected list as given by the names response; it feeds the label and the
   * page count.
   */
  int totalItemCount;
  
  /**
   * Key of the selected list, passed to every by-key and delete request.
   */
  String wishListPk;
  
  /**
   * Minus one means no pending count; a larger value makes the next names response fetch that many
   * entries from page 0 in a single request.
   */
  int pendingItemCount = -1;
  
  /**
   * True while a next-page request is in flight; it tells getWishListProductsByPK to append rather
   * than replace.
   */
  boolean isLoading = false;
  
  /**
   * Number of entries held in wishListByPkEvent; comparing it with totalItemCount decides whether
   * more pages remain.
   */
  int loadedItemCount = 0;
  
  boolean allItemsLoaded = false;
  
  /**
   * Set after a successful remove, so the next names response restarts paging from page 0 instead
   * of replaying cached entries.
   */
  boolean needsReload = false;
  
  /**
   * Logs a remove_from_wishlist analytics event, using an empty price when the product has none.
   * It then sends the delete request for the current list, and the confirmation comes back through
   * onWishListAction.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void delProductFromWishList(ProductListDeleteOnClickEvent events) {
    Product product = events.getProduct();
    Bundle params = new Bundle();
    params.putString("item_id", product.getCodeWithBP());
    params.putString("item_variant", events.getProduct().getVariantCode());
    params.putString("item_name", AnalyticsTracker.getItemName(product));
    params.putString("item_category", AnalyticsTracker.getCategoryPath(product));
    params.putString("price", product.getPrice() == null ? "" : String.valueOf(product.getPrice().getValue()));
    params.putString(AnalyticsTracker.eventLabelKey, product.getCodeWithBP());
    AnalyticsTracker.trackActivityEvent(getBaseActivity(), "remove_from_wishlist", params);
    
    LogUtil.logDebug("WishListProductListFragment", "addToWishList getProductID:" + events.getSuccess());
    hideLoading();
    showLoading();
    WebServiceModel.getInstance(getBaseActivity()).delProductFromWishList(wishListPk, events.getProductId());
  }
  
  /**
   * Sets the title, back button and basket badge. The basket opens the one-page bag when
   * AppState.autoRefreshEnabled is set and the other bag screen otherwise, each in this fragment's
   * container with a back-stack entry.
   */
  public void setupToolbar() {
    showFooter();
    tvTitle.setVisibility(View.VISIBLE);
    tvTitle.setText(getString(R.string.my_acc_create_list_wish));
    ivLogo.setVisibility(View.GONE);
    ivBtnBack.setVisibility(View.VISIBLE);
    ivBtnBack.setOnClickListener((View v) -> {
      onBackPressed();
    });
    rl_basket.setVisibility(View.VISIBLE);
    rl_basket.setOnClickListener((View v) -> {
      if (AppState.autoRefreshEnabled) {
        MyBagOnePageMainFragment myBagMainFragment = new MyBagOnePageMainFragment();
        myBagMainFragment.containerId = containerId;
        placeFragmentWithBackStack(myBagMainFragment, containerId);
      } else {
        MyBagMainFragment myBagMainFragment = new MyBagMainFragment();
        myBagMainFragment.containerId = containerId;
        placeFragmentWithBackStack(myBagMainFragment, containerId);
      }
    });
    setBasketCount(AppState.cartBadgeCount, tvBasketCount);
  }
  
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void getAddBagProductID(ProductListAddToBagEvent events) {
    LogUtil.logDebug("WishListProductListFragment", "addToWishList getProductID:" + events.getSuccess());
    hideLoading();
    // Only events whose type matches this fragment's container type are handled, so add-to-bag
    // clicks from lists in other containers trigger no product detail request here.
    if (events.type == CommonUtils.getContainerType(containerId)) {
      WebServiceModel.getInstance(getActivity()).getProductDetail(events.getProductId());
    }
  }
  
  /**
   * Handles the names response. With at least one list, it takes the one at
   * WishListHelper.currentListIndex, stores its key and total, and then chooses how to load
   * entries. With no lists it shows the empty state, and on failure it shows an error dialog.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getWishListNames(GetWishListNamesEvent events) {
    LogUtil.logDebug("WishListProductListFragment", "GetWishListNamesEvent :" + events.getSuccess());
    if (events.getSuccess()) {
      wishListNamesEvent = events;
      LogUtil.logDebug("WishListProductListFragment", "GetWishListNamesEvent :" + events.getSuccess());
      if (events.getGetWishListResponse() != null && events.getGetWishListResponse().size() > 0) {
        wishListPk = events.getGetWishListResponse().get(WishListHelper.currentListIndex).getPk();
        
        totalItemCount = events.getGetWishListResponse().get(WishListHelper.currentListIndex).getTotalNumberOfProductAdded();
        
        tv_item_number.setText(String.valueOf(totalItemCount) + " " + getString(R.string.product_list_item_replace));
        // Without a pending reload, a cached by-key response is rendered again without a request;
        // if there is none, the page in currentPage is requested.
        if (!needsReload) {
          if (wishListByPkEvent != null) {
            LogUtil.logDebug("WishListProductListFragment", "GetWishListNamesEvent 1:" + events.getSuccess());
            getWishListProductsByPK(wishListByPkEvent);
          } else {
            LogUtil.logDebug("WishListProductListFragment", "GetWishListNamesEvent 2:" + events.getSuccess());
            if (pendingItemCount > -1) {
              LogUtil.logDebug("WishListProductListFragment", "GetWishListNamesEvent 3:" + events.getSuccess());
              WebServiceModel.getInstance(getBaseActivity()).getWishListByPk(wishListPk, 0, pendingItemCount);
              pendingItemCount = -1;
              currentPage = (pendingItemCount / pageSize) + (pendingItemCount % pageSize == 0 ? 0 : 1);
            } else {
              WebServiceModel.getInstance(getBaseActivity()).getWishListByPk(wishListPk, currentPage, pageSize);
            }
          }
        } else {
          LogUtil.logDebug("WishListProductListFragment", "GetWishListNamesEvent 4:" + events.getSuccess());
          // A reload after a removal asks for one page from page 0. Its response replaces the
          // cached event, so entries from earlier pages are dropped.
          needsReload = false;
          if (pendingItemCount > -1) {
            WebServiceModel.getInstance(getBaseActivity()).getWishListByPk(wishListPk, 0, pendingItemCount);
            pendingItemCount = -1;
            currentPage = (pendingItemCount / pageSize) + (pendingItemCount % pageSize == 0 ? 0 : 1);
          } else {
            LogUtil.logDebug("WishListProductListFragment", "GetWishListNamesEvent 5:" + events.getSuccess());
            currentPage = 0;
            WebServiceModel.getInstance(getBaseActivity()).getWishListByPk(wishListPk, 0, pageSize);
          }
        }
      } else {
        // An empty names list hides the count row and shows the not-found view.
        ll_item_number.setVisibility(View.GONE);
        ll_item_not_found.setVisibility(View.VISIBLE);
        LogUtil.logDebug("WishListProductListFragment", "GetWishListNamesEvent 6:" + events.getSuccess());
        hideLoading();
      }
    } else {
      showErrorDialog(events.getErrorType(), events.getErrorCode(), "", events.getMessage(), getString(R.string.btn_dismiss));
    }
  }
  
  /**
   * Handles a page of entries. A first load replaces the cached response, while the reply to a
   * scroll-triggered request is appended to the cached entries and clears isLoading. The key,
   * counts, visibility and adapter are then updated from the combined response.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void getWishListProductsByPK(GetWishListByPKEvent events) {
    hideLoading();
    if (events.getSuccess()) {
      if (!isLoading) {
        wishListByPkEvent = events;
      } else {
        LogUtil.logDebug("addAll", "addAlladdAll:");
        wishListByPkEvent.getGetWishListResponse().getEntries().addAll(events.getGetWishListResponse().getEntries());
        isLoading = false;
      }
      LogUtil.logDebug("WishListProductListFragment", "addAlladdAll:" + wishListByPkEvent.getGetWishListResponse().getEntries().size());
      wishListPk = wishListByPkEvent.getGetWishListResponse().getPk();
      loadedItemCount = wishListByPkEvent.getGetWishListResponse().getEntries().size();
      // The last loaded page follows the entries, also when the edit screen loaded more pages.
      currentPage = (loadedItemCount - 1) / pageSize;
      
      // With 45 loaded entries the line above gives 44 / 20 = 2; with none it gives -1 / 20, which
      // Java truncates to 0. An empty list hides the list, count row and edit button and shows the
      // not-found view.
      if (wishListByPkEvent.getGetWishListResponse().getEntries().size() == 0) {
        ll_item_not_found.setVisibility(View.VISIBLE);
        rv_wish_list_product_list.setVisibility(View.GONE);
        ll_item_number.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
      } else {
        ll_item_not_found.setVisibility(View.GONE);
        rv_wish_list_product_list.setVisibility(View.VISIBLE);
        ll_item_number.setVisibility(View.VISIBLE);
        ivEdit.setVisibility(View.VISIBLE);
        // The edit screen receives the accumulated response and the total. wishListNamesEvent is
        // cleared so that onResume, on return, asks the server for names again rather than
        // replaying the old ones.
        ivEdit.setOnClickListener((View v) -> {
          WishListProductEditFragment wishListProductEditFragment = new WishListProductEditFragment();
          Bundle bundle = new Bundle();
          // The container id travels to the edit screen as a string under CONTAIN_ID.
          bundle.putString("CONTAIN_ID", String.valueOf(containerId));
          wishListProductEditFragment.setArguments(bundle);
          
          wishListProductEditFragment.wishListEvent = wishListByPkEvent;
          wishListProductEditFragment.totalItems = totalItemCount;
          wishListNamesEvent = null;
          placeFragmentWithBackStack(wishListProductEditFragment, containerId);
        });
      }
      showEntries(wishListByPkEvent.getGetWishListResponse().getEntries());
      tv_item_number.setText(String.valueOf(totalItemCount) + " " + getString(R.string.product_list_item_replace));
    } else {
      // A failed next-page request rolls currentPage back and clears isLoading, so the next scroll
      // to the bottom asks for the same page again.
      if (isLoading) {
        isLoading = false;
        currentPage--;
      }
      showErrorDialog(events.getErrorType(), events.getErrorCode(), "", events.getMessage(), getString(R.string.btn_dismiss));
    }
    
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates and binds only once; later calls return the same views, with the adapter still
    // attached.
    if (rootView == null) {
      rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_wish_list_product_list, container, false);
      ButterKnife.bind(this, rootView);
    }
    return rootView;
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWishListAction(WishListActionEvent events) {
    LogUtil.logDebug("WishListProductListFragment", "addToWishList Action:" + events.getSuccess() + ", " + events.getType());
    hideLoading();
    if (events.getSuccess()) {
      if (events.getType().equalsIgnoreCase("remove")) {
        needsReload = true;
        loadWishListNames();
      }
    } else {
      showErrorDialog(events.getErrorType(), events.getErrorCode(), "", events.getMessage(), getString(R.string.btn_dismiss));
    }
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // The adapter stops receiving bus events while the fragment is paused.
    if (adapter != null) {
      MyApplication.getInstance().unregisterFromEventBus(adapter);
    }
  }
  
  @Override
  public void onResume() {
    super.onResume();
    if (adapter != null) {
      MyApplication.getInstance().registerToEventBus(adapter);
    }
    
    String pageName = baseUrl + "/wish-list";
    AnalyticsTracker.trackScreenView(getActivity(), screenName, pageName);
    
    setupToolbar();
    // A response left in AppState replaces the cached one and is used only once, since it is
    // cleared here.
    if (AppState.wishListEvent != null) {
      wishListByPkEvent = AppState.wishListEvent;
      AppState.wishListEvent = null;
    }
    
    // A cached names event is replayed locally, which can render cached entries again without a
    // request; otherwise the names are fetched from the server.
    if (wishListNamesEvent != null) {
      getWishListNames(wishListNamesEvent);
    } else {
      loadWishListNames();
    }
  }
}
