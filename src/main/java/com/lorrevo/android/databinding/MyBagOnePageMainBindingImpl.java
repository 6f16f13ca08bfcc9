/*
 * Binds the one-page bag screen layout. A static table gives each view id a slot in the array that
 * mapBindings fills, and the private constructor passes those slots to the superclass. The
 * constructor then creates nine ItemClickListener objects, numbered 1 to 9, each of which calls
 * back into onItemClick with its number. invalidateAll raises bit 0x2 so the first executeBindings
 * attaches the listeners. setHandlers only stores the handler and raises 0x1, because each click
 * reads mHandlers at the moment it happens.
 */
package com.lorrevo.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorrevo.vn.android.R;

/**
 * Implements ClickCallback so that one onItemClick method serves every listener this class
 * creates, telling them apart by the number each was built with.
 */
public class MyBagOnePageMainBindingImpl extends MyBagOnePageMainBinding implements com.lorrevo.android.click.ItemClickListener.ClickCallback {

    /**
     * The layout includes no other layouts, so null is handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have no binding expression to fixed slots 11 to 43. That
     * top slot matches the array size 44 given to mapBindings. Slots 0 to 10 are not in this
     * table; the constructor still reads them, and mapBindings fills them from the layout's own
     * markers.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llEmptyWithoutLogin, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.toolbarLine, 14);
        sViewsWithIds.put(R.id.svRoot, 15);
        sViewsWithIds.put(R.id.scrollViewBg, 16);
        sViewsWithIds.put(R.id.main_content_view, 17);
        sViewsWithIds.put(R.id.svRootEmpty, 18);
        sViewsWithIds.put(R.id.llEmptyWithLogin, 19);
        sViewsWithIds.put(R.id.llSaveForLater, 20);
        sViewsWithIds.put(R.id.tvSaveForLaterViewAll, 21);
        sViewsWithIds.put(R.id.rvSaveForLater, 22);
        sViewsWithIds.put(R.id.llYouMayAlsoLike, 23);
        sViewsWithIds.put(R.id.llYouMayAlsoLikeViewAll, 24);
        sViewsWithIds.put(R.id.tvYouMayAlsoLikeViewAll, 25);
        sViewsWithIds.put(R.id.rvYouMayAlsoLike, 26);
        sViewsWithIds.put(R.id.llProductHistory, 27);
        sViewsWithIds.put(R.id.tvProductHistoryViewAll, 28);
        sViewsWithIds.put(R.id.rvProductHistory, 29);
        sViewsWithIds.put(R.id.llSmartRecommendation, 30);
        sViewsWithIds.put(R.id.tvSmartRecommendationViewAll, 31);
        sViewsWithIds.put(R.id.rvSmartRecommendation, 32);
        sViewsWithIds.put(R.id.vLine1, 33);
        sViewsWithIds.put(R.id.imgPromotionIcon, 34);
        sViewsWithIds.put(R.id.txtTitle, 35);
        sViewsWithIds.put(R.id.tvPromotionUsed, 36);
        sViewsWithIds.put(R.id.imgPromotionArrow, 37);
        sViewsWithIds.put(R.id.vLine2, 38);
        sViewsWithIds.put(R.id.clFooter, 39);
        sViewsWithIds.put(R.id.clOrderTotal, 40);
        sViewsWithIds.put(R.id.tvTotal, 41);
        sViewsWithIds.put(R.id.tvTotalUnitCount, 42);
        sViewsWithIds.put(R.id.tvOrderTotal, 43);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 5 is held only in this class, not in the superclass. executeBindings gives it
     * mCallback4, so a tap on it reaches openLogin.
     */
    private final com.lorrevo.android.view.GeneralButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener is created once in the constructor and never replaced. The digit in its name
     * is the source id that onItemClick receives.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Collects the views into a 44-slot array through mapBindings, using the two static tables,
     * then delegates to the private constructor.
     */
    public MyBagOnePageMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observed local fields because this layout watches no observable
     * object. As a result, onFieldChange never has anything to handle.
     */
    private MyBagOnePageMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.view.View) bindings[16]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.ScrollView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[38]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the marker does not
        // stay on the view afterwards.
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.closeIcon.setTag(null);
        this.footerLayout.setTag(null);
        this.couponLayout.setTag(null);
        this.deliveryLayout.setTag(null);
        this.totalLayout.setTag(null);
        // Slot 4 is kept as a private field rather than passed to the superclass, and its tag is
        // cleared like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[4];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.lorrevo.android.view.GeneralButton) bindings[5];
        this.mboundView5.setTag(null);
        this.lorrevoLayout.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to its binding
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.lorrevo.android.click.ItemClickListener(this, 5);
        // Each listener pairs this object with a fixed id, and that id is all onItemClick gets to
        // tell sources apart. Ids must therefore stay matched to the cases there.
        mCallback1 = new com.lorrevo.android.click.ItemClickListener(this, 1);
        mCallback9 = new com.lorrevo.android.click.ItemClickListener(this, 9);
        mCallback6 = new com.lorrevo.android.click.ItemClickListener(this, 6);
        mCallback2 = new com.lorrevo.android.click.ItemClickListener(this, 2);
        mCallback7 = new com.lorrevo.android.click.ItemClickListener(this, 7);
        mCallback3 = new com.lorrevo.android.click.ItemClickListener(this, 3);
        mCallback4 = new com.lorrevo.android.click.ItemClickListener(this, 4);
        mCallback8 = new com.lorrevo.android.click.ItemClickListener(this, 8);
        // Runs after every listener field is assigned, so the binding pass it schedules attaches
        // the final listener objects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags: the all-ones start value is replaced by 0x2
                // alone, the bit that wires the listeners. Bit 0x1 for handlers needs no work in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including the 0x1 bit left by setHandlers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised, the same id that setHandlers reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing. The cast throws
        // ClassCastException when the value is of another type.
        if (2 == variableId) {
            setHandlers((com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler Handlers) {
        // Stored before the flag is raised. Because onItemClick reads this field on each click, a
        // new handler takes effect at once, even before the rebind runs.
        this.mHandlers = Handlers;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1, so the rebind requested here attaches
            // nothing and only clears the flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with zero observed fields no change callback arrives, and returning
        // false asks for no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A setter running
        // meanwhile therefore raises its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass after invalidateAll, where the flags are 0x2. False after
        // setHandlers alone, since 0x1 & 0x2 = 0. Listeners are thus attached once and then left
        // in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback9);
            this.subtitleText.setOnClickListener(mCallback2);
            this.closeIcon.setOnClickListener(mCallback3);
            this.couponLayout.setOnClickListener(mCallback6);
            this.deliveryLayout.setOnClickListener(mCallback5);
            this.totalLayout.setOnClickListener(mCallback7);
            // The only listener set on a view held by this class rather than the superclass.
            this.mboundView5.setOnClickListener(mCallback4);
            this.couponText.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Sources map as follows: 1 backIcon to goBack, 2 subtitleText to openEditBag, 3
        // closeIcon to openLiveChat, 4 mboundView5 to openLogin, 5 deliveryLayout to
        // openSaveForLater, 6 couponLayout to openPromotions, 7 totalLayout to onCheckoutClicked, 8
        // couponText (tvSmartRecommendationViewAll) to openProductList, 9 titleText to
        // openEditBag. Every case reads mHandlers once and ignores the click when it is null. An
        // unknown id does nothing.
        switch(sourceId) {
            // Each case copies mHandlers into a local before the null test, so the handler that
            // was tested is the one that gets called.
            case 5: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.openSaveForLater();
                }
                break;
            }
            case 1: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.goBack();
                }
                break;
            }
            case 9: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.openEditBag();
                }
                break;
            }
            case 6: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.openPromotions();
                }
                break;
            }
            case 2: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.openEditBag();
                }
                break;
            }
            case 7: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onCheckoutClicked();
                }
                break;
            }
            case 3: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.openLiveChat();
                }
                break;
            }
            case 4: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.openLogin();
                }
                break;
            }
            case 8: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.openProductList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
