/*
 * Shows wallets in a RecyclerView, one row per wallet, and routes row clicks and popup-menu
 * choices back to the WalletActions view. Each holder fills its row in bind and reports events to
 * the adapter, acting as TransactionListener, along with its adapter position. The adapter maps
 * that position back to a wallet in its current list and calls openWallet, editWallet or
 * deleteWallet. setWallets replaces the list wholesale and triggers a full rebind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zenvavio.quickfin.domain.model.Wallet;
import com.kodelous.quickfin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the listener for every holder it creates, so position-based events are resolved against
 * the list held here.
 */
public final class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TransactionListener {

    private final Context mContext;
    private final WalletView.WalletActions mView;

    // Data
    private List<? extends Wallet> wallets;


    public WalletAdapter(WalletView.WalletActions view, Context context) {
        mView = view;
        mContext = context;
        // Starts empty, so getItemCount returns 0 until setWallets is called.
        wallets = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_wallet_item, parent, false);
        // Passes this adapter in as the holder's listener.
        return new WalletViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Wallet wallet = wallets.get(position);
        // Every holder made in onCreateViewHolder is a WalletViewHolder, so rows this adapter
        // created are always bound.
        if (holder instanceof WalletViewHolder) {
            ((WalletViewHolder) holder).bind(wallet, position);
        }
    }

    public final void setWallets(List<? extends Wallet> wallets) {
        // The list is kept by reference, not copied, so editing it later without a notify call
        // leaves the rows stale.
        this.wallets = wallets;
        // Rebinds every row, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    //region /* TRANSACTION LISTENER */
    @Override
    public void onItemToggled(int position) {
        // position indexes the current list, so it must refer to the same list that was bound.
        mView.openWallet(wallets.get(position));
    }

    @Override
    public void onItemEdit(int position,  UUID id) {
        // The id argument is not used; the wallet is found by position.
        mView.editWallet(wallets.get(position));
    }

    @Override
    public void onItemDelete(int position,  UUID id) {
        // As with edit, the wallet comes from the list by position and the id is ignored.
        mView.deleteWallet(wallets.get(position));
    }
    //endregion

    //region /* VIEW HOLDER */
    public final class WalletViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener,
            PopupMenu.OnMenuItemClickListener,
            WalletMenuActions {

        /**
         * Loaded in each holder's constructor, so every new holder reads both font files from
         * assets again.
         */
        private final Typeface boldTypeface;
        private final TransactionListener listener;
        private Wallet wallet;
        private final WalletMenuActions menuListener;
        private final Typeface condensedTypeface;


        public WalletViewHolder(View v, TransactionListener listener) {
            super(v);
            this.listener = listener;
            // The holder is its own menu listener, so popup choices pass through onEdit and
            // onDelete below before reaching the adapter.
            this.menuListener = this;
            // A tap anywhere on the row goes to onClick and opens the wallet.
            v.setOnClickListener(this);
            this.boldTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/din_black.ttf");
            this.condensedTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/flamacondensed-medium-webfont.ttf");
        }


        public final void bind(Wallet wallet, int position) {
            // Kept so the menu callbacks can report this wallet's id.
            this.wallet = wallet;
            ((TextView) itemView.findViewById(com.zenvavio.quickfin.R.id.wallet_name)).setText(wallet.getName());
            ((TextView) itemView.findViewById(com.zenvavio.quickfin.R.id.wallet_name)).setTypeface(condensedTypeface);
            ((TextView) this.itemView.findViewById(com.zenvavio.quickfin.R.id.initial_balance_text)).setTypeface(boldTypeface);
            ((TextView) this.itemView.findViewById(com.zenvavio.quickfin.R.id.balance_text)).setTypeface(boldTypeface);
            ((TextView) itemView.findViewById(com.zenvavio.quickfin.R.id.wallet_balance)).setText(CurrencyFormats.getCurrencyFormat(mContext).format(wallet.getBalance()));
            ((TextView) itemView.findViewById(com.zenvavio.quickfin.R.id.wallet_balance)).setTypeface(boldTypeface);
            ((TextView) itemView.findViewById(com.zenvavio.quickfin.R.id.wallet_initial_balance)).setText(CurrencyFormats.getCurrencyFormat(mContext).format(wallet.getInitialBalance()));
            ((TextView) itemView.findViewById(com.zenvavio.quickfin.R.id.wallet_initial_balance)).setTypeface(boldTypeface);

            // Shown on the first row and hidden on the others, since holders are recycled.
            if (position == 0)
                ((ImageView) itemView.findViewById(com.zenvavio.quickfin.R.id.section_wallet)).setVisibility(View.VISIBLE);
            else
                ((ImageView) itemView.findViewById(com.zenvavio.quickfin.R.id.section_wallet)).setVisibility(View.GONE);

            // Active wallets get the colour and the others are reset, since holders are recycled.
            if (wallet.isActive())
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.deap_teal));
            else
                itemView.setBackgroundColor(Color.TRANSPARENT);
            
            ((ImageButton) itemView.findViewById(com.zenvavio.quickfin.R.id.button_wallet_menu)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // A new PopupMenu is built on every tap and anchored to the menu
                            // button.
                            PopupMenu menu = new PopupMenu(mContext,
                                    itemView.findViewById(com.zenvavio.quickfin.R.id.button_wallet_menu));
                            // Menu choices come back to onMenuItemClick on this holder.
                            menu.setOnMenuItemClickListener(WalletViewHolder.this);
                            // Uses the transaction item menu, so the ids handled below are
                            // item_edit and item_delete.
                            menu.inflate(R.menu.menu_transaction_item);
                            menu.show();
                        }
                    }
            );
        }

        //region /* POPUP MENU LISTENER  */
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {

            // Any other menu id falls through with no action.
            switch (menuItem.getItemId()) {
                case R.id.item_edit:
                    menuListener.onEdit(wallet.getId());
                    break;

                case R.id.item_delete:
                    menuListener.onDelete(wallet.getId());
                    break;
            }
            // Returns false even for the two handled items, so the click is reported as not
            // consumed.
            return false;
        }
        //endregion


        //region /* CLICK LISTENER  */
        @Override
        public void onClick(View v) {
            // getAdapterPosition() supplies this holder's position.
            listener.onItemToggled(getAdapterPosition());
        }
        //endregion


        //region /* WALLET ACTIONS */
        @Override
        public void onDelete(UUID id) {
            // The adapter turns the position into a wallet; the id travels along but is ignored
            // there.
            listener.onItemDelete(getAdapterPosition(), id);

        }

        @Override
        public void onEdit(UUID id) {
            // Same route as delete, ending in editWallet on the view.
            listener.onItemEdit(getAdapterPosition(), id);

        }
        //endregion
    }
    //endregion
}
