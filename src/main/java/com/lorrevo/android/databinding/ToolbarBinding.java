/*
 * Binds the toolbar layout's views to a BaseEventHandler. It locates the views once, mirrors
 * seventeen observable fields from the handler onto view visibility, images and text, and turns
 * ten views' clicks into handler calls. A long bitmask records what is stale: setEventHandler,
 * invalidateAll and the onFieldChange callbacks only set bits and ask for a rebind.
 * executeBindings later takes and clears the mask, re-reads just the affected observables,
 * re-registers on them and pushes the values to the views. Clicks go through ItemClickListener
 * instances that carry a small source id back into onItemClick, which reads whatever handler is
 * set at that moment.
 */
package com.lorrevo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.base.BaseEventHandler;
import com.lorrevo.android.click.ItemClickListener;
import com.lorrevo.vn.android.R;

/**
 * Extends the layout's base binding, which holds the view fields and the eventHandler field passed
 * up from the constructor, and acts as its own click callback so that one switch in onItemClick
 * serves every clickable view.
 */
public class ToolbarBinding extends ToolbarLayoutBinding implements ItemClickListener.ClickCallback {

    /**
     * No other layouts are included, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array;
     * slots 14 to 26 are filled this way, while slots 0 to 13 are found by mapBindings through
     * their tags, so the two ranges never overlap.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left, 14);
        sViewsWithIds.put(R.id.ivBtnLocator, 15);
        sViewsWithIds.put(R.id.tvLeft, 16);
        sViewsWithIds.put(R.id.rl_search_panel, 17);
        sViewsWithIds.put(R.id.img_product_search, 18);
        sViewsWithIds.put(R.id.edtSearch, 19);
        sViewsWithIds.put(R.id.ll_btn_panel, 20);
        sViewsWithIds.put(R.id.ll_camera, 21);
        sViewsWithIds.put(R.id.ivBtnCamera, 22);
        sViewsWithIds.put(R.id.llBtnRight, 23);
        sViewsWithIds.put(R.id.rl_search, 24);
        sViewsWithIds.put(R.id.ivBasket, 25);
        sViewsWithIds.put(R.id.vLine, 26);
    }
    // dirty bits: 0x1..0x10000 one per observable field, 0x20000 event handler, 0x40000 everything
    private long dirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener btnCustomRightListener;
    /**
     * Each listener is an ItemClickListener built in the constructor with this binding and a fixed
     * source id from 1 to 10; onItemClick switches on that id, so two listeners sharing an id
     * would send both views to the same handler method.
     */
    private final android.view.View.OnClickListener btnCustomLeftListener;
    private final android.view.View.OnClickListener btnCloseListener;
    private final android.view.View.OnClickListener ivEditListener;
    private final android.view.View.OnClickListener btnEdtCloseListener;
    private final android.view.View.OnClickListener liveChatListener;
    private final android.view.View.OnClickListener btnSearchListener;
    private final android.view.View.OnClickListener btnBasketListener;
    private final android.view.View.OnClickListener tvRightListener;
    private final android.view.View.OnClickListener backListener;

    /**
     * mapBindings walks the view tree under root and returns an array of 27 slots, indices 0 to
     * 26, which the private constructor then casts into typed fields.
     */
    public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices here must agree with sViewsWithIds and with the layout's tags; a wrong
     * index yields a ClassCastException or the wrong view in a field. The 17 passed up is the
     * number of observable local field ids, 0 to 16, used by onFieldChange and updateRegistration.
     */
    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[26]
            );
        // Views found through tags have those tags reset to null once they are held in fields,
        // leaving the tag slot free.
        this.ivNavigationBack.setTag(null);
        this.ivWishlist.setTag(null);
        this.ivClose.setTag(null);
        this.ivFilter.setTag(null);
        this.ivShare.setTag(null);
        this.ivHelp.setTag(null);
        this.ivProfile.setTag(null);
        this.ivScan.setTag(null);
        this.ivMore.setTag(null);
        this.rlTop.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        this.tvRight.setTag(null);
        this.tvAction.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        btnCustomRightListener = new ItemClickListener(this, 6);
        btnCustomLeftListener = new ItemClickListener(this, 2);
        btnCloseListener = new ItemClickListener(this, 9);
        ivEditListener = new ItemClickListener(this, 7);
        btnEdtCloseListener = new ItemClickListener(this, 3);
        liveChatListener = new ItemClickListener(this, 10);
        btnSearchListener = new ItemClickListener(this, 4);
        btnBasketListener = new ItemClickListener(this, 8);
        tvRightListener = new ItemClickListener(this, 5);
        backListener = new ItemClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings both attaches the click listeners
        // and reads every observable, even before any handler is set.
        invalidateAll();
    }

    /**
     * Stores the new handler, marks bit 0x20000 so the next pass re-reads every observable from
     * it, notifies observers of variable id 2, then schedules the rebind. Null is accepted: the
     * rebind then unregisters every slot and pushes defaults such as false and 0 to the views.
     */
    @Override
    public void setEventHandler(com.lorrevo.android.base.BaseEventHandler EventHandler) {
        this.eventHandler = EventHandler;
        synchronized(this) {
            // Only the flag update is under the lock; executeBindings takes the same lock to copy
            // and clear the mask, so this bit cannot fall between those two steps.
            dirtyFlags |= 0x20000L;
        }
        // Variable id 2 is the same id that setVariable accepts for the handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Generic setter used by the binding framework; only variable id 2, the event handler, is
     * accepted, and any other id returns false without touching state. A value that is not a
     * BaseEventHandler fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the event handler variable id
        if (2 == variableId) {
            setEventHandler((com.lorrevo.android.base.BaseEventHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones value the field starts with, means a rebind is
            // still due; the mask is cleared only inside executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it: 0x40000 alone already makes every
                // block in executeBindings run and also attaches the click listeners, so other
                // pending bits would add nothing.
                dirtyFlags = 0x40000L;
        }
        // Schedules a later executeBindings pass rather than updating views here.
        requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the slot given to
     * updateRegistration, 0 to 16, and selects the handler with the matching cast. An unknown slot
     * returns false, which asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTvTitleTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onBtnCloseVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onBasketVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBtnCustomLeftImgChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onIvEditVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onTvTitleChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onIvLogoVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onBtnCustomLeftVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onBtnSearchVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onTvTitleVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onToolBarVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onTvRightVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onBasketCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onBtnBackVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onBtnCustomRightVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onBtnCustomRightImgChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onBtnLiveChatVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: field id 0 sets the slot's bit, which is 1 shifted
     * left by the local field id (slot 0 gives 0x1, slot 12 gives 0x1000), and returns true so a
     * rebind is scheduled; any other field id returns false and leaves the mask alone.
     */
    private boolean onTvTitleTextChanged(androidx.databinding.ObservableField<String> TvTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnCloseVisibilityChanged(androidx.databinding.ObservableBoolean BtnCloseVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBasketVisibilityChanged(androidx.databinding.ObservableBoolean BasketVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnCustomLeftImgChanged(androidx.databinding.ObservableInt BtnCustomLeftImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Placed out of order but still slot 13, so its bit is 0x2000, matching case 13 in
     * onFieldChange and the 0x62000 masks in executeBindings.
     */
    private boolean onBtnBackVisibilityChanged(androidx.databinding.ObservableBoolean BtnBackVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the ObservableInt from getTvTitleText, separate from the string title in slot
     * 0; the two feed different setters on tvAction.
     */
    private boolean onTvTitleChanged(androidx.databinding.ObservableInt TvTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onIvEditVisibilityChanged(androidx.databinding.ObservableBoolean IvEditVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onIvLogoVisibilityChanged(androidx.databinding.ObservableBoolean IvLogoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnCustomLeftVisibilityChanged(androidx.databinding.ObservableBoolean BtnCustomLeftVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnSearchVisibilityChanged(androidx.databinding.ObservableBoolean BtnSearchVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onTvTitleVisibilityChanged(androidx.databinding.ObservableBoolean TvTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10's bit 0x400 is the one value that executeBindings turns into a View constant itself
     * instead of passing a boolean to a BaseEventHandler helper.
     */
    private boolean onToolBarVisibilityChanged(androidx.databinding.ObservableBoolean ToolBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onTvRightVisibilityChanged(androidx.databinding.ObservableBoolean TvRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onBasketCountChanged(androidx.databinding.ObservableInt BasketCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnCustomRightVisibilityChanged(androidx.databinding.ObservableBoolean BtnCustomRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnCustomRightImgChanged(androidx.databinding.ObservableInt BtnCustomRightImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnLiveChatVisibilityChanged(androidx.databinding.ObservableBoolean BtnLiveChatVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each observable block runs when its own bit, 0x20000
     * (new handler) or 0x40000 (full rebind) is set, which is why every test includes 0x60000. All
     * values are read first and written to views afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change arriving after this point sets a
            // bit in the cleared field and triggers another pass instead of being wiped out by
            // this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so every block in this pass works from the same handler.
        BaseEventHandler eventHandler = this.eventHandler;
        // Defaults for each observable and its value; when the handler or an observable is null
        // these stay null, false or 0, and that is what the views receive.
        androidx.databinding.ObservableField<String> eventHandlerTvTitleText = null;
        String eventHandlerTvTitleTextGet = null;
        ObservableBoolean eventHandlerBtnCloseVisibility = null;
        boolean eventHandlerBtnCloseVisibilityGet = false;
        ObservableBoolean eventHandlerBasketVisibility = null;
        boolean eventHandlerBasketVisibilityGet = false;
        ObservableInt eventHandlerBtnCustomLeftImg = null;
        int eventHandlerBtnCustomLeftImgGet = 0;
        ObservableBoolean eventHandlerIvEditVisibility = null;
        boolean eventHandlerIvEditVisibilityGet = false;
        ObservableInt eventHandlerTvTitle = null;
        int eventHandlerTvTitleGet = 0;
        ObservableBoolean eventHandlerIvLogoVisibility = null;
        boolean eventHandlerIvLogoVisibilityGet = false;
        ObservableBoolean eventHandlerBtnCustomLeftVisibility = null;
        boolean eventHandlerBtnCustomLeftVisibilityGet = false;
        ObservableBoolean eventHandlerBtnSearchVisibility = null;
        boolean eventHandlerBtnSearchVisibilityGet = false;
        ObservableBoolean eventHandlerTvTitleVisibility = null;
        boolean eventHandlerTvTitleVisibilityGet = false;
        ObservableBoolean eventHandlerToolBarVisibility = null;
        boolean eventHandlerToolBarVisibilityGet = false;
        int eventHandlerToolBarVisibilityViewVisibility = 0;
        ObservableBoolean eventHandlerTvRightVisibility = null;
        boolean eventHandlerTvRightVisibilityGet = false;
        ObservableInt eventHandlerBasketCount = null;
        int eventHandlerBasketCountGet = 0;
        ObservableBoolean eventHandlerBtnBackVisibility = null;
        boolean eventHandlerBtnBackVisibilityGet = false;
        ObservableBoolean eventHandlerBtnCustomRightVisibility = null;
        boolean eventHandlerBtnCustomRightVisibilityGet = false;
        ObservableInt eventHandlerBtnCustomRightImg = null;
        int eventHandlerBtnCustomRightImgGet = 0;
        ObservableBoolean eventHandlerBtnLiveChatVisibility = null;
        boolean eventHandlerBtnLiveChatVisibilityGet = false;

        // Example: after setEventHandler the mask is 0x20000, and 0x20000 & 0x60001 is nonzero, so
        // the title string is fetched again; if only tvTitleTextString changed the mask is 0x1, so
        // only this block and its setter run.
        if (((dirtyFlags & 0x60001L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.tvTitleTextString
                eventHandlerTvTitleText = eventHandler.getTvTitleTextString();
            }
            // Runs even when the observable is null, so a replaced or removed observable stops
            // reporting to slot 0 and a new one starts; skipping it would leave the binding
            // listening to a stale object.
            updateRegistration(0, eventHandlerTvTitleText);
            if (eventHandlerTvTitleText != null) {
                // read eventHandler.tvTitleTextString.get()
                eventHandlerTvTitleTextGet = eventHandlerTvTitleText.get();
            }
        }
        if (((dirtyFlags & 0x60002L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BtnCloseVisibility
                eventHandlerBtnCloseVisibility = eventHandler.getBtnCloseVisibility();
            }
            updateRegistration(1, eventHandlerBtnCloseVisibility);
            if (eventHandlerBtnCloseVisibility != null) {
                // read eventHandler.BtnCloseVisibility.get()
                eventHandlerBtnCloseVisibilityGet = eventHandlerBtnCloseVisibility.get();
            }
        }
        if (((dirtyFlags & 0x60004L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BasketVisibility
                eventHandlerBasketVisibility = eventHandler.getBasketVisibility();
            }
            updateRegistration(2, eventHandlerBasketVisibility);
            if (eventHandlerBasketVisibility != null) {
                // read eventHandler.BasketVisibility.get()
                eventHandlerBasketVisibilityGet = eventHandlerBasketVisibility.get();
            }
        }
        if (((dirtyFlags & 0x60008L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BtnCustomLeftImg
                eventHandlerBtnCustomLeftImg = eventHandler.getBtnCustomLeftImg();
            }
            updateRegistration(3, eventHandlerBtnCustomLeftImg);
            if (eventHandlerBtnCustomLeftImg != null) {
                // read eventHandler.BtnCustomLeftImg.get()
                eventHandlerBtnCustomLeftImgGet = eventHandlerBtnCustomLeftImg.get();
            }
        }
        if (((dirtyFlags & 0x60010L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.IvEditVisibility
                eventHandlerIvEditVisibility = eventHandler.getIvEditVisibility();
            }
            updateRegistration(4, eventHandlerIvEditVisibility);
            if (eventHandlerIvEditVisibility != null) {
                // read eventHandler.IvEditVisibility.get()
                eventHandlerIvEditVisibilityGet = eventHandlerIvEditVisibility.get();
            }
        }
        if (((dirtyFlags & 0x60020L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.TvTitleText
                eventHandlerTvTitle = eventHandler.getTvTitleText();
            }
            updateRegistration(5, eventHandlerTvTitle);
            if (eventHandlerTvTitle != null) {
                // read eventHandler.TvTitleText.get()
                eventHandlerTvTitleGet = eventHandlerTvTitle.get();
            }
        }
        if (((dirtyFlags & 0x60040L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.IvLogoVisibility
                eventHandlerIvLogoVisibility = eventHandler.getIvLogoVisibility();
            }
            updateRegistration(6, eventHandlerIvLogoVisibility);
            if (eventHandlerIvLogoVisibility != null) {
                // read eventHandler.IvLogoVisibility.get()
                eventHandlerIvLogoVisibilityGet = eventHandlerIvLogoVisibility.get();
            }
        }
        if (((dirtyFlags & 0x60080L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BtnCustomLeftVisibility
                eventHandlerBtnCustomLeftVisibility = eventHandler.getBtnCustomLeftVisibility();
            }
            updateRegistration(7, eventHandlerBtnCustomLeftVisibility);
            if (eventHandlerBtnCustomLeftVisibility != null) {
                // read eventHandler.BtnCustomLeftVisibility.get()
                eventHandlerBtnCustomLeftVisibilityGet = eventHandlerBtnCustomLeftVisibility.get();
            }
        }
        if (((dirtyFlags & 0x60100L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BtnSearchVisibility
                eventHandlerBtnSearchVisibility = eventHandler.getBtnSearchVisibility();
            }
            updateRegistration(8, eventHandlerBtnSearchVisibility);
            if (eventHandlerBtnSearchVisibility != null) {
                // read eventHandler.BtnSearchVisibility.get()
                eventHandlerBtnSearchVisibilityGet = eventHandlerBtnSearchVisibility.get();
            }
        }
        if (((dirtyFlags & 0x60200L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.TvTitleVisibility
                eventHandlerTvTitleVisibility = eventHandler.getTvTitleVisibility();
            }
            updateRegistration(9, eventHandlerTvTitleVisibility);
            if (eventHandlerTvTitleVisibility != null) {
                // read eventHandler.TvTitleVisibility.get()
                eventHandlerTvTitleVisibilityGet = eventHandlerTvTitleVisibility.get();
            }
        }
        // Unlike the other visibility flags, this one becomes View.VISIBLE for true and View.GONE
        // for false here and is applied with setVisibility further down.
        if (((dirtyFlags & 0x60400L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.ToolBarVisibility
                eventHandlerToolBarVisibility = eventHandler.getToolBarVisibility();
            }
            updateRegistration(10, eventHandlerToolBarVisibility);
            if (eventHandlerToolBarVisibility != null) {
                // read eventHandler.ToolBarVisibility.get()
                eventHandlerToolBarVisibilityGet = eventHandlerToolBarVisibility.get();
            }


            if((dirtyFlags & 0x60400L) != 0) {
                if(eventHandlerToolBarVisibilityGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read eventHandler.ToolBarVisibility.get() ? View.VISIBLE : View.GONE
                eventHandlerToolBarVisibilityViewVisibility = eventHandlerToolBarVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if (((dirtyFlags & 0x60800L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.TvRightVisibility
                eventHandlerTvRightVisibility = eventHandler.getTvRightVisibility();
            }
            updateRegistration(11, eventHandlerTvRightVisibility);
            if (eventHandlerTvRightVisibility != null) {
                // read eventHandler.TvRightVisibility.get()
                eventHandlerTvRightVisibilityGet = eventHandlerTvRightVisibility.get();
            }
        }
        // Slot 12: its bit 0x1000 plus 0x60000 gives 0x61000; a change to the basket count alone
        // leaves the mask at 0x1000, so only this block and the changeBasketCount call below run.
        if (((dirtyFlags & 0x61000L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BasketCount
                eventHandlerBasketCount = eventHandler.getBasketCount();
            }
            updateRegistration(12, eventHandlerBasketCount);
            if (eventHandlerBasketCount != null) {
                // read eventHandler.BasketCount.get()
                eventHandlerBasketCountGet = eventHandlerBasketCount.get();
            }
        }
        if (((dirtyFlags & 0x62000L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BtnBackVisibility
                eventHandlerBtnBackVisibility = eventHandler.getBtnBackVisibility();
            }
            updateRegistration(13, eventHandlerBtnBackVisibility);
            if (eventHandlerBtnBackVisibility != null) {
                // read eventHandler.BtnBackVisibility.get()
                eventHandlerBtnBackVisibilityGet = eventHandlerBtnBackVisibility.get();
            }
        }
        if (((dirtyFlags & 0x64000L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BtnCustomRightVisibility
                eventHandlerBtnCustomRightVisibility = eventHandler.getBtnCustomRightVisibility();
            }
            updateRegistration(14, eventHandlerBtnCustomRightVisibility);
            if (eventHandlerBtnCustomRightVisibility != null) {
                // read eventHandler.BtnCustomRightVisibility.get()
                eventHandlerBtnCustomRightVisibilityGet = eventHandlerBtnCustomRightVisibility.get();
            }
        }
        if (((dirtyFlags & 0x68000L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BtnCustomRightImg
                eventHandlerBtnCustomRightImg = eventHandler.getBtnCustomRightImg();
            }
            updateRegistration(15, eventHandlerBtnCustomRightImg);
            if (eventHandlerBtnCustomRightImg != null) {
                // read eventHandler.BtnCustomRightImg.get()
                eventHandlerBtnCustomRightImgGet = eventHandlerBtnCustomRightImg.get();
            }
        }
        // Slot 16 is the highest observable bit, 0x10000; 0x20000 and 0x40000 sit directly above
        // it, so adding another observable slot means moving those two bits and every mask that
        // includes them.
        if (((dirtyFlags & 0x70000L) != 0)) {

            if (eventHandler != null) {
                // read eventHandler.BtnLiveChatVisibility
                eventHandlerBtnLiveChatVisibility = eventHandler.getBtnLiveChatVisibility();
            }
            updateRegistration(16, eventHandlerBtnLiveChatVisibility);
            if (eventHandlerBtnLiveChatVisibility != null) {
                // read eventHandler.BtnLiveChatVisibility.get()
                eventHandlerBtnLiveChatVisibilityGet = eventHandlerBtnLiveChatVisibility.get();
            }
        }
        // Click listeners are attached only on a full rebind, which the constructor triggers; the
        // listener objects never change, and onItemClick reads the current handler at tap time, so
        // a new handler needs no reattaching.
        if ((dirtyFlags & 0x40000L) != 0) {
            // Pairing as written: ivNavigationBack gets source 3, ivWishlist 1, ivClose 9,
            // ivFilter 2, ivShare 6, ivHelp 10, ivProfile 4, ivScan 7, rlTop 8 and tvRight 5.
            this.ivNavigationBack.setOnClickListener(btnEdtCloseListener);
            this.ivWishlist.setOnClickListener(backListener);
            this.ivClose.setOnClickListener(btnCloseListener);
            this.ivFilter.setOnClickListener(btnCustomLeftListener);
            this.ivShare.setOnClickListener(btnCustomRightListener);
            this.ivHelp.setOnClickListener(liveChatListener);
            this.ivProfile.setOnClickListener(btnSearchListener);
            this.ivScan.setOnClickListener(ivEditListener);
            this.rlTop.setOnClickListener(btnBasketListener);
            this.tvRight.setOnClickListener(tvRightListener);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // Each view update uses the same mask as the block that read its value, so a value is
            // written only in a pass where it was re-read; ivWishlist follows slot 13.
            BaseEventHandler.toggleVisibility(this.ivWishlist, eventHandlerBtnBackVisibilityGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            BaseEventHandler.toggleVisibility(this.ivClose, eventHandlerBtnCloseVisibilityGet);
        }
        // ivFilter has two inputs, its image from slot 3 and its visibility from slot 7, each
        // applied only when its own bit or a shared bit is set.
        if ((dirtyFlags & 0x60008L) != 0) {
            BaseEventHandler.setImageSrc(this.ivFilter, eventHandlerBtnCustomLeftImgGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            BaseEventHandler.toggleVisibility(this.ivFilter, eventHandlerBtnCustomLeftVisibilityGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // ivShare likewise takes its image from slot 15 and its visibility from slot 14.
            BaseEventHandler.setImageSrc(this.ivShare, eventHandlerBtnCustomRightImgGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            BaseEventHandler.toggleVisibility(this.ivShare, eventHandlerBtnCustomRightVisibilityGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            BaseEventHandler.toggleVisibility(this.ivHelp, eventHandlerBtnLiveChatVisibilityGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            BaseEventHandler.toggleVisibility(this.ivProfile, eventHandlerBtnSearchVisibilityGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            BaseEventHandler.toggleVisibility(this.ivScan, eventHandlerIvEditVisibilityGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // ivMore takes its visibility from slot 6, the value returned through
            // getIvLogoVisibility.
            BaseEventHandler.toggleVisibility(this.ivMore, eventHandlerIvLogoVisibilityGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // rlTop follows slot 2, and it is also the view that carries the basket click
            // listener.
            BaseEventHandler.toggleVisibility(this.rlTop, eventHandlerBasketVisibilityGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // Without a handler the value read above stays false, so the toolbar is set to GONE.
            this.toolbar.setVisibility(eventHandlerToolBarVisibilityViewVisibility);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // tvTitle receives the basket count from slot 12, not a title.
            BaseEventHandler.changeBasketCount(this.tvTitle, eventHandlerBasketCountGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            BaseEventHandler.toggleVisibility(this.tvRight, eventHandlerTvRightVisibilityGet);
        }
        // tvAction gets three updates: the int title from slot 5, then the string title from slot
        // 0, then visibility from slot 9; on a full rebind or handler change all three run in this
        // order, so the string setter always runs after the int one.
        if ((dirtyFlags & 0x60020L) != 0) {
            BaseEventHandler.setTitleText(this.tvAction, eventHandlerTvTitleGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            BaseEventHandler.setTitleTextString(this.tvAction, eventHandlerTvTitleTextGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            BaseEventHandler.toggleVisibility(this.tvAction, eventHandlerTvTitleVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Called by each ItemClickListener with its source id and the tapped view; the handler is
        // read at tap time, so a click before a handler is set, or after it is set to null, does
        // nothing. The view argument is not passed on.
        final BaseEventHandler eventHandler = this.eventHandler;
        final boolean eventHandlerNotNull = eventHandler != null;
        // Each case matches the number given to one listener in the constructor; an id with no
        // case is ignored.
        switch(sourceId) {
            case 6: {
                if (eventHandlerNotNull) {
                    eventHandler.onBtnCustomRightClick();
                }
                break;
            }
            case 2: {
                if (eventHandlerNotNull) {
                    eventHandler.onBtnCustomLeftClick();
                }
                break;
            }
            case 9: {
                if (eventHandlerNotNull) {
                    eventHandler.onBtnCloseClick();
                }
                break;
            }
            case 7: {
                if (eventHandlerNotNull) {
                    eventHandler.onIvEditClick();
                }
                break;
            }
            case 3: {
                if (eventHandlerNotNull) {
                    // Source 3 comes from btnEdtCloseListener, which executeBindings attaches to
                    // ivNavigationBack.
                    eventHandler.onBtnEdtCloseClick();
                }
                break;
            }
            case 10: {
                if (eventHandlerNotNull) {
                    eventHandler.onLiveChatBtnClick();
                }
                break;
            }
            case 4: {
                if (eventHandlerNotNull) {
                    eventHandler.onBtnSearchClick();
                }
                break;
            }
            case 8: {
                if (eventHandlerNotNull) {
                    // Source 8 comes from btnBasketListener, attached to rlTop.
                    eventHandler.onBtnBasketClick();
                }
                break;
            }
            case 5: {
                if (eventHandlerNotNull) {
                    eventHandler.onTvRightClick();
                }
                break;
            }
            case 1: {
                if (eventHandlerNotNull) {
                    // Source 1 comes from backListener, which executeBindings attaches to
                    // ivWishlist.
                    eventHandler.onBackPressed();
                }
                break;
            }
        }
    }
}
