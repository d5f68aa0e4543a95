/*
 * Lists saved payment cards under one fixed header row. Adapter position 0 is always the header,
 * and position n shows card n-1 from data. Header taps and remove taps reach the adapter through a
 * PaymentListGestureDirector callback, which forwards them to the fragment listener. The
 * isEditMode flag is shared by that callback, by binding and by the director, and setIsEditMode
 * keeps all three in step.
 */
package com.talbebex.android.ui.screens.settings.payments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbebex.android.R;
import com.talbebex.android.domain.data_models.PaymentCardDataModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes returned by getItemViewType and read back in onCreateViewHolder to choose the
     * layout.
     */
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_ITEM = 1;

    /**
     * The adapter's own list of cards. setData copies into it, so later changes to the caller's
     * list are not shown until setData runs again.
     */
    private List<PaymentCardDataModel> data = new ArrayList<PaymentCardDataModel>();
    private PaymentListGestureDirector gestureDirector;

    private Context context;
    private PaymentSettingsFragmentListener listener;
    /**
     * When true, header taps are ignored and each card row shows its remove control.
     */
    private boolean isEditMode;

    public SettingsCardsAdapter(Context context,
                                final PaymentSettingsFragmentListener listener, final RecyclerView recyclerView) {
        this.context = context;
        this.listener = listener;

        gestureDirector = new PaymentListGestureDirector(recyclerView, new PaymentListGestureDirector.Callback() {

            @Override
            public void onHeaderClick() {
                // Adding a card is allowed only outside edit mode.
                if (!isEditMode) {
                    listener.onNewCard();
                }
            }

            @Override
            public void onRemoveClick(View child) {
                View tvDelete = child.findViewById(R.id.payment_tv_delete);
                View vItemContainer = child.findViewById(R.id.payment_card_container);
                // adapter position minus the header row
                int removePosition = recyclerView.getChildAdapterPosition(child) - 1;
                // Example: a child at adapter position 3 maps to data index 2.
                PaymentCardDataModel removeItem = data.get(removePosition);
                // The swiped row is slid back and its delete label hidden before the refresh, so
                // the recycled view does not stay open. The card is not removed from data here;
                // only the listener receives it.
                vItemContainer.setTranslationX(0);
                tvDelete.setVisibility(View.GONE);
                notifyDataSetChanged();
                listener.onDeleteCard(removeItem);
            }

        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only position 0 gets the header layout. Every other position inflates a card row.
        if (viewType == VIEW_TYPE_HEADER) {
            View headerView = inflater.inflate(R.layout.payment_settings_header, parent, false);
            return new CreditCardHeaderViewHolder(headerView);
        } else {
            View itemView = inflater.inflate(R.layout.payment_settings_item, parent, false);
            return new CreditCardItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_ITEM) {
            // The header takes position 0. For example, position 1 reads data index 0.
            final int correctedPosition = position - 1;
            PaymentCardDataModel item = data.get(correctedPosition);
            CreditCardItemViewHolder creditCardItemViewHolder = (CreditCardItemViewHolder) viewHolder;

            // The divider above a row is shown only for the first card.
            creditCardItemViewHolder.vTopLine.setVisibility(correctedPosition == 0 ? View.VISIBLE : View.GONE);

            String cardEnding = item.getDescription();
            // A description of "4242" is shown as "...4242".
            creditCardItemViewHolder.tvCardEnding.setText(String.format("...%s", cardEnding));

            String dateFormatted = item.getFormattedExpireDate();
            creditCardItemViewHolder.tvCardDate.setText(dateFormatted);

            creditCardItemViewHolder.ivCard.setImageResource(item.getIcon());

            // Each bind hides the delete label and slides the card back, so a view reused from a swiped row starts closed.
            creditCardItemViewHolder.tvDelete.setVisibility(View.GONE);
            creditCardItemViewHolder.vCardContainer.setTranslationX(0);
            final int gestureWidth = context.getResources().getDimensionPixelSize(R.dimen.remove_button_width);

            // The remove control follows edit mode on every bind, so recycled rows pick up the
            // current mode.
            if (isEditMode) {
                creditCardItemViewHolder.vRemove.setVisibility(View.VISIBLE);
            } else {
                creditCardItemViewHolder.vRemove.setVisibility(View.GONE);
                creditCardItemViewHolder.tvDelete.setVisibility(View.GONE);
                creditCardItemViewHolder.vCardContainer.setTranslationX(0);
            }
        }
    }

    /**
     * The flag is stored and passed to the gesture director before the full refresh, so rebinding
     * sees the new mode.
     */
    public void setIsEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        gestureDirector.setEditMode(isEditMode);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra item for the header. An empty list still yields 1, showing the header alone.
        return data.size() + 1;
    }

    public void setData(List<PaymentCardDataModel> data) {
        // Clears and refills the existing list instead of replacing it. A null argument makes
        // ArrayList.addAll throw.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return VIEW_TYPE_HEADER;
        else
            return VIEW_TYPE_ITEM;
    }

    class CreditCardHeaderViewHolder extends RecyclerView.ViewHolder {

        public CreditCardHeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Row holder whose view fields are filled in by the ButterKnife binding at construction.
     */
    class CreditCardItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.talbebex.android.prod.R.id.payment_tv_card_ending)
        TextView tvCardEnding;

        @BindView(com.talbebex.android.prod.R.id.payment_tv_card_date)
        TextView tvCardDate;

        @BindView(com.talbebex.android.prod.R.id.payment_iv_card)
        ImageView ivCard;

        @BindView(R.id.payment_v_remove)
        View vRemove;

        @BindView(R.id.payment_settings_item_top_line)
        View vTopLine;

        @BindView(R.id.payment_tv_delete)
        TextView tvDelete;

        @BindView(R.id.payment_card_container)
        View vCardContainer;

        public CreditCardItemViewHolder(View itemView) {
            super(itemView);
            // This bind must happen before onBindViewHolder touches any field, or those fields are
            // still null.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Implemented by the hosting screen. onNewCard follows a header tap outside edit mode, and
     * onDeleteCard receives the card whose row was tapped for removal.
     */
    public interface PaymentSettingsFragmentListener {
        void onNewCard();

        void onDeleteCard(PaymentCardDataModel card);
    }
}
