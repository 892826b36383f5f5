/*
 * Shows one card per day's TransactionSummary in a RecyclerView, either contracted (date title and
 * total) or expanded (an ExpandedTransactionView holding that day's transactions).
 * expandedPositions decides the view type, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. The holders report taps, edits and deletes back through
 * TransactionListener. The adapter toggles expansion itself and forwards edit and delete, by
 * transaction id, to the SummaryActions view.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvavio.kotlinapp.presentation.ui.customviews.ExpandedTransactionView;
import com.zenvavio.quickfin.ResourceIds;
import com.kodelous.quickfin.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class DailyTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements TransactionListener {

  /**
   * Receives edit and delete requests by id; rows change only when setTransactions supplies a new
   * list.
   */
  private final SummaryView.SummaryActions view;
  private final Context context;
  /**
   * Indexes into transactions whose cards are shown expanded; they are positions, not ids.
   */
  private Set<Integer> expandedPositions;
  private List<TransactionSummary> transactions;

  public DailyTransactionAdapter(SummaryView.SummaryActions mView, Context mContext) {
    view = mView;
    context = mContext;
    expandedPositions = new HashSet<>();
    transactions = new ArrayList<>();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The view type is a CardType ordinal; any value other than EXPANDED_CARD's gets the
    // contracted layout.
    if (viewType == CardType.EXPANDED_CARD.ordinal()) {
      View view = inflater.inflate(R.layout.card_expanded_daily_transaction_item, parent, false);
      return new ExpandedCardHolder(view, this);
    } else {
      View view = inflater.inflate(R.layout.card_daily_transaction_item, parent, false);
      return new ContractedCardHolder(view, this);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TransactionSummary dailyTransaction = transactions.get(position);
    // The holder's class, not the view type, picks how to bind; an expanded card hands the whole
    // summary to its ExpandedTransactionView.
    if (holder instanceof ContractedCardHolder) {
      ((ContractedCardHolder) holder).bind(dailyTransaction);
    } else if (holder instanceof ExpandedCardHolder) {
      ((ExpandedTransactionView) holder.itemView.findViewById(ResourceIds.Ids.card_expanded_transaction_view))
          .setDailyTransactions(dailyTransaction);
    }
  }

  public final void setTransactions(List<TransactionSummary> transactions) {
    this.transactions = transactions;
    // Makes every visible card rebind and ask again for its view type.
    notifyDataSetChanged();
  }

  /**
   * Example: with expandedPositions {2}, position 2 returns 1 (EXPANDED_CARD) and every other
   * position returns 0 (CONTRACTED_CARD).
   */
  @Override public int getItemViewType(int position) {
    if (expandedPositions.contains(position)) {
      return CardType.EXPANDED_CARD.ordinal();
    } else {
      return CardType.CONTRACTED_CARD.ordinal();
    }
  }

  @Override public int getItemCount() {
    return transactions.size();
  }

  /**
   * Flips the expanded state of one position. The notifyItemChanged call makes RecyclerView ask
   * for the view type again and rebind. A tap while a layout is pending has no position and is
   * ignored.
   */
  @Override public void onItemToggled(int position) {
    if (position == RecyclerView.NO_POSITION) return;
    if (!expandedPositions.contains(position)) {
      expandedPositions.add(position);
    } else {
      expandedPositions.remove(position);
    }
    notifyItemChanged(position);
  }

  @Override public void onItemEdit(int position, UUID id) {
    // The position is not used; only the id matters for editing.
    view.openTransaction(id);
  }

  @Override public void onItemDelete(int position, UUID id) {
    // If the expanded day holds a single transaction, deleting it empties that day, so its
    // position leaves the set first. For example, expanded position 3 with one transaction is
    // removed, but with two it stays expanded.
    if (expandedPositions.contains(position)) {
      if (transactions.get(position).getTransactions().size() == 1) {
        expandedPositions.remove(position);
      }
    }
    view.deleteTransaction(id);
  }

  /**
   * The ordinals 0 and 1 are the view type values, so order matters.
   */
  private enum CardType {
    CONTRACTED_CARD,
    EXPANDED_CARD
  }

  public static final class ContractedCardHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    private final TransactionListener listener;

    public ContractedCardHolder(View v, TransactionListener listener) {
      super(v);
      this.listener = listener;
      v.setOnClickListener(this);
    }

    /**
     * The title is the total_transactions format string filled with the DateUtils-formatted date,
     * and the total uses the context's currency format.
     */
    public final void bind(TransactionSummary dailyTransaction) {
      Context context = ((TextView) itemView.findViewById(ResourceIds.Ids.transaction_item_title)).getContext();
      String date = DateUtils.formatDate(dailyTransaction.getDate());
      TextView textView = (TextView) itemView.findViewById(ResourceIds.Ids.transaction_item_title);
      String from = context.getString(R.string.total_transactions);
      textView.setText(String.format(from, date));
      TextView balanceValue = (TextView) itemView.findViewById(ResourceIds.Ids.expanded_transaction_total_value);
      balanceValue.setText(
          CurrencyFormats.getCurrencyFormat(context).format(dailyTransaction.getBalance()));
    }

    @Override public void onClick(View v) {
      // getAdapterPosition can return NO_POSITION while a layout is pending; onItemToggled ignores
      // it.
      listener.onItemToggled(getAdapterPosition());
    }
  }

  public static final class ExpandedCardHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, TransactionItemCallbacks {

    private final TransactionListener listener;

    /**
     * The card itself toggles expansion, while per-transaction edit and delete from the inner view
     * arrive at onEdit and onDelete with this card's position.
     */
    public ExpandedCardHolder(View v, TransactionListener listener) {
      super(v);
      this.listener = listener;
      v.setOnClickListener(this);
      ((ExpandedTransactionView) itemView.findViewById(ResourceIds.Ids.card_expanded_transaction_view)).setIndividualClickListener(this);
    }

    @Override public void onClick(View v) {
      listener.onItemToggled(getAdapterPosition());
    }

    @Override public void onDelete(UUID id) {
      listener.onItemDelete(getAdapterPosition(), id);
    }

    @Override public void onEdit(UUID id) {
      listener.onItemEdit(getAdapterPosition(), id);
    }
  }
}
