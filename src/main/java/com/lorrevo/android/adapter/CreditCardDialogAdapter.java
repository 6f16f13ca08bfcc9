/*
 * Shows a list of cards (GetCardsResponse) as selectable rows, followed by an add-card footer only
 * while there are fewer than five cards. The constructor builds checkedStates, one flag per card,
 * from a given default card or from each card's own default flag. Row taps keep at most one flag
 * set, rebind every row and post a CreditCardDialogAdapterCheckBoxClickEvent on the application
 * event bus. Until the user taps, each bind of a card flagged default posts a separate event with
 * checkOut set. The footer button posts CreditCardDialogAdapterBtnAddCardEvent.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.CreditCardDialogAdapterBtnAddCardEvent;
import com.lorrevo.android.rest.updateEvent.CreditCardDialogAdapterCheckBoxClickEvent;
import com.lorrevo.android.rest.lorrevo.response.GetCardsResponse;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CreditCardDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cards in display order; a null list is counted as empty, and each position below its size is
     * a card row.
     */
    ArrayList<GetCardsResponse> cards;
    /**
     * Five card-face backgrounds, picked in non-compact rows by position modulo the array length.
     */
    int[] cardImages;
    /**
     * One selection flag per card, indexed like cards; binding and the row click read it by
     * position, so it must stay the same size as cards.
     */
    ArrayList<Boolean> checkedStates;
    /**
     * Reused for every user selection, so a field not set on a given tap, such as position when a
     * tap deselects, keeps its earlier value.
     */
    CreditCardDialogAdapterCheckBoxClickEvent checkBoxClickEvent;
    /**
     * When true, rows hide the name and number text and show a small generic card icon instead of
     * a card face.
     */
    boolean compact;
    private final Context context;
    /**
     * Set on the first row or checkbox tap and never cleared here; while it is false, binding a
     * default card posts a checkout event.
     */
    boolean userClicked;
    private final LayoutInflater inflater;

    /**
     * Card row holder; ButterKnife.bind in its constructor fills the fields through
     * CreditCardDialogAdapter$CreditCardItemHolder_ViewBinding.
     */
    public static class CreditCardItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbx)
        AppCompatCheckBox cbx;
        @BindView(R.id.imgCardFace)
        ImageView imgCardFace;
        @BindView(R.id.imgCardLogo)
        ImageView imgCardLogo;
        @BindView(R.id.ll_root)
        View ll_root;
        @BindView(R.id.tvCardName)
        TextView tvCardName;
        @BindView(R.id.tvCardNo)
        TextView tvCardNo;
        @BindView(R.id.tvCreditCardName)
        TextView tvCreditCardName;
        @BindView(R.id.tvCreditCardNumber)
        TextView tvCreditCardNumber;
        @BindView(R.id.tvDefault)
        TextView tvDefault;

        CreditCardItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder with the add-card button and a text that is shown only when there are no
     * cards.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gtvBtnAddCard)
        GeneralTitleView gtvBtnAddCard;
        @BindView(R.id.tv_no_default_card)
        TextView tvNoDefaultCard;

        FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A card starts selected when its token equals defaultCard's token ignoring case, or, with no
     * defaultCard, when its isDefault1 flag is set; e.g. tokens A, B, C with a defaultCard token
     * "b" give [false, true, false]. With a defaultCard given, its token must be non-null, and
     * several cards can start selected if several match.
     */
    public CreditCardDialogAdapter(Context context, ArrayList<GetCardsResponse> cards, GetCardsResponse defaultCard, boolean compact) {
        this.cardImages = new int[]{R.mipmap.card1, R.mipmap.card2, R.mipmap.card3, R.mipmap.card4, R.mipmap.card5};
        this.checkedStates = new ArrayList<>();
        this.checkBoxClickEvent = new CreditCardDialogAdapterCheckBoxClickEvent();
        this.context = context;
        this.cards = cards;
        this.inflater = LayoutInflater.from(context);
        this.compact = compact;
        this.checkedStates.clear();
        // A null card list leaves checkedStates empty.
        if (this.cards != null) {
            for (int i = 0; i < this.cards.size(); i++) {
                if (defaultCard != null) {
                    if (defaultCard.getToken().equalsIgnoreCase(this.cards.get(i).getToken())) {
                        this.checkedStates.add(Boolean.valueOf(true));
                    } else {
                        this.checkedStates.add(Boolean.valueOf(false));
                    }
                } else if (this.cards.get(i).isDefault1()) {
                    this.checkedStates.add(Boolean.valueOf(true));
                } else {
                    this.checkedStates.add(Boolean.valueOf(false));
                }
            }
            LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "mDatas:" + this.cards.size());
        }
    }

    @Override
    public int getItemCount() {
        if (this.cards == null) {
            return 1;
        }
        if (this.cards.size() < 5) {
            return this.cards.size() + 1;
        }
        return this.cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "viewType:" + viewType);
        // Any type other than 0 is inflated as the footer.
        if (viewType == 0) {
            return new CreditCardItemHolder(this.inflater.inflate(R.layout.view_credit_card_dialog_item, parent, false));
        }
        return new FooterHolder(this.inflater.inflate(R.layout.view_credit_card_management_footer, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (this.cards == null || this.cards.size() == 0) {
            return 1;
        }
        if (this.cards.size() >= 5 || position != this.cards.size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int cardNoVisibility = View.VISIBLE;
        LogUtil.logDebug("CheckoutHomeDeliveryAdapter", "holder:" + holder);
        int visibility;
        if (holder instanceof CreditCardItemHolder) {
            // Type 0 is only given below cards.size(), so this index is in range for both cards
            // and checkedStates.
            final GetCardsResponse card = this.cards.get(position);
            final CreditCardItemHolder creditCardItemHolder = (CreditCardItemHolder) holder;
            TextView textView = creditCardItemHolder.tvCardName;
            int cardNameVisibility;
            // Compact mode hides the name and number text and shows a generic card icon.
            if (this.compact) {
                cardNameVisibility = View.GONE;
            } else {
                cardNameVisibility = View.VISIBLE;
            }
            textView.setVisibility(cardNameVisibility);
            textView = creditCardItemHolder.tvCardNo;
            if (this.compact) {
                cardNoVisibility = View.GONE;
            }
            textView.setVisibility(cardNoVisibility);
            if (this.compact) {
                GlideApp.with(this.context).load(Integer.valueOf(R.mipmap.icon_smallcreditcard)).into(creditCardItemHolder.imgCardFace);
            } else {
                creditCardItemHolder.tvCreditCardName.setTextColor(ContextCompat.getColor(this.context, R.color.watson_main_green));
                creditCardItemHolder.tvCardName.setText(card.getCardName());
                creditCardItemHolder.tvCardNo.setText(CommonUtils.formatCardNumber(card.getMaskedCardNumber()));
                // e.g. position 7 gives index 7 % 5 = 2, the third image.
                GlideApp.with(this.context).load(Integer.valueOf(this.cardImages[position % this.cardImages.length])).into(creditCardItemHolder.imgCardFace);
            }
            creditCardItemHolder.imgCardLogo.setImageResource(CommonUtils.getCardLogoResource(card.getMaskedCardNumber(), true));
            creditCardItemHolder.tvCreditCardName.setText(card.getCardName());
            creditCardItemHolder.tvCreditCardNumber.setText(CommonUtils.formatCardNumber(card.getMaskedCardNumber()));
            // The default label follows the card's own isDefault1 flag, not the current selection.
            if (card.isDefault1()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            creditCardItemHolder.tvDefault.setVisibility(visibility);
            // A row tap toggles the tapped card and clears every other flag, so at most one card
            // stays selected; position goes into the shared event only when the tap selects.
            // notifyDataSetChanged rebinds all rows so their checkboxes match checkedStates, and
            // selected is read from this row's checkbox, which was just set to the new state.
            creditCardItemHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreditCardDialogAdapter.this.userClicked = true;
                    for (int i = 0; i < CreditCardDialogAdapter.this.checkedStates.size(); i++) {
                        if (position == i) {
                            if (CreditCardDialogAdapter.this.checkedStates.get(position).booleanValue()) {
                                CreditCardDialogAdapter.this.checkedStates.set(position, Boolean.valueOf(false));
                                creditCardItemHolder.cbx.setChecked(false);
                            } else {
                                CreditCardDialogAdapter.this.checkedStates.set(position, Boolean.valueOf(true));
                                creditCardItemHolder.cbx.setChecked(true);
                                CreditCardDialogAdapter.this.checkBoxClickEvent.setPosition(position);
                            }
                        } else {
                            CreditCardDialogAdapter.this.checkedStates.set(i, Boolean.valueOf(false));
                        }
                    }
                    CreditCardDialogAdapter.this.notifyDataSetChanged();
                    CreditCardDialogAdapter.this.checkBoxClickEvent.setCardId(card.getToken());
                    CreditCardDialogAdapter.this.checkBoxClickEvent.setGetCardsResponse(card);
                    CreditCardDialogAdapter.this.checkBoxClickEvent.setSelected(creditCardItemHolder.cbx.isChecked());
                    MyApplication.getInstance().eventBus.post(CreditCardDialogAdapter.this.checkBoxClickEvent);
                }
            });
            // A checkbox tap never deselects: the box is forced checked, and only an unselected
            // card goes on to the row click, which selects it and posts the event; an already
            // selected card stays as it is and nothing is posted.
            creditCardItemHolder.cbx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreditCardDialogAdapter.this.userClicked = true;
                    if (!CreditCardDialogAdapter.this.checkedStates.get(position).booleanValue()) {
                        creditCardItemHolder.cbx.setChecked(true);
                        creditCardItemHolder.ll_root.performClick();
                    } else {
                        creditCardItemHolder.cbx.setChecked(true);
                    }
                }
            });
            // Sets the box from checkedStates after the listeners, since a recycled holder still
            // shows the previous row's state.
            if (this.checkedStates.get(position).booleanValue()) {
                creditCardItemHolder.cbx.setChecked(true);
            } else {
                creditCardItemHolder.cbx.setChecked(false);
            }
            // Before the first user tap, every bind of a card flagged isDefault1 posts a new event
            // with checkOut set, so each rebind in that time posts it again.
            if (card.isDefault1() && !this.userClicked) {
                CreditCardDialogAdapterCheckBoxClickEvent checkBoxClickEvent = new CreditCardDialogAdapterCheckBoxClickEvent();
                checkBoxClickEvent.setCardId(card.getToken());
                checkBoxClickEvent.setGetCardsResponse(card);
                checkBoxClickEvent.setCheckOut(true);
                MyApplication.getInstance().eventBus.post(checkBoxClickEvent);
                return;
            }
            return;
        }
        // Only reached while there are fewer than five cards, since no footer exists otherwise.
        FooterHolder footerHolder = (FooterHolder) holder;
        footerHolder.gtvBtnAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().eventBus.post(new CreditCardDialogAdapterBtnAddCardEvent());
            }
        });
        // The no-default-card text shows only when the card list is null or empty.
        if (this.cards != null && this.cards.size() > 0) {
            footerHolder.tvNoDefaultCard.setVisibility(View.GONE);
        } else {
            footerHolder.tvNoDefaultCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets every flag to value and rebinds; it leaves userClicked unchanged, posts no event, and
     * with true leaves all cards selected at once.
     */
    public void setAllChecked(boolean value) {
        for (int i = 0; i < this.checkedStates.size(); i++) {
            this.checkedStates.set(i, Boolean.valueOf(value));
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the adapter position itself as the item id.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }
}
