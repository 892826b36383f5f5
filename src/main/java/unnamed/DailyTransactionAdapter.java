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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * RecyclerView adapter showing one card per day; tapping a card switches it between a contracted
 * summary and an expanded list of that day's transactions.
 */
public final class DailyTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements TransactionListener {

  private final SummaryView.SummaryActions view;
  private final Context context;
  /**
   * Adapter positions currently shown expanded. They are not shifted when items are inserted or
   * removed, so an index can end up pointing at a different day.
   */
  private Set<Integer> expandedPositions;
  private List<TransactionSummary> transactions;

  public DailyTransactionAdapter(SummaryView.SummaryActions mView, Context mContext) {
    Intrinsics.checkParameterIsNotNull(mView, "mView");
    Intrinsics.checkParameterIsNotNull(mContext, "mContext");
    view = mView;
    context = mContext;
    expandedPositions = (Set) new HashSet();
    transactions = (List) new ArrayList();
  }

  /**
   * The view type comes from getItemViewType, so a toggled position gets a new holder of the other
   * kind.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == CardType.EXPANDED_CARD.ordinal()) {
      View view = inflater.inflate(R.layout.card_expanded_daily_transaction_item, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      TransactionListener listener = (TransactionListener) this;
      return (RecyclerView.ViewHolder) new ExpandedCardHolder(view, listener);
    } else {
      View view = inflater.inflate(R.layout.card_daily_transaction_item, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      TransactionListener listener = (TransactionListener) this;
      return (RecyclerView.ViewHolder) new ContractedCardHolder(view, listener);
    }
  }

  /**
   * Contracted cards bind the summary directly. Expanded cards hand the whole summary to the
   * embedded ExpandedTransactionView.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    TransactionSummary dailyTransaction = transactions.get(position);
    if (holder instanceof ContractedCardHolder) {
      ((ContractedCardHolder) holder).bind(dailyTransaction);
    } else if (holder instanceof ExpandedCardHolder) {
      View itemView = holder.itemView;
      ((ExpandedTransactionView) itemView.findViewById(ResourceIds.Ids.card_expanded_transaction_view))
          .setDailyTransactions(dailyTransaction);
    }
  }

  /**
   * Replaces the list reference without copying it and redraws every row. Expanded positions are
   * kept as they were.
   */
  public final void setTransactions(List<TransactionSummary> transactions) {
    Intrinsics.checkParameterIsNotNull(transactions, "transactions");
    this.transactions = transactions;
    notifyDataSetChanged();
  }

  /**
   * Enum ordinals serve as view types. Reordering CardType changes which layout each value
   * selects.
   */
  @Override public int getItemViewType(int position) {
    if (expandedPositions.contains(Integer.valueOf(position))) {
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
    Intrinsics.checkParameterIsNotNull(id, "id");
    view.openTransaction(id);
  }

  /**
   * If the only transaction of an expanded day is deleted, the day card goes away, so its position
   * is cleared from the expanded set first. Otherwise the next day moving into that index would
   * open expanded.
   */
  @Override public void onItemDelete(int position, UUID id) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    if (expandedPositions.contains(position)) {
      if (transactions.get(position).getTransactions().size() == 1) {
        expandedPositions.remove(position);
      }
    }
    view.deleteTransaction(id);
  }

  private enum CardType {
    CONTRACTED_CARD,
    EXPANDED_CARD;

    CardType() {
    }
  }

  /**
   * Holder for the collapsed card. A click anywhere on the card toggles it.
   */
  public static final class ContractedCardHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    private final TransactionListener listener;

    public ContractedCardHolder(View v, TransactionListener listener) {
      super(v);
      Intrinsics.checkParameterIsNotNull(v, "v");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.listener = listener;
      v.setOnClickListener((View.OnClickListener) this);
    }

    /**
     * Sets the title to the total_transactions string formatted with the day's date, and shows the
     * day balance in the locale currency format.
     */
    public final void bind(TransactionSummary dailyTransaction) {
      Intrinsics.checkParameterIsNotNull(dailyTransaction, "dailyTransaction");
      View itemView = this.itemView;
      Context context = ((TextView) itemView.findViewById(ResourceIds.Ids.transaction_item_title)).getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "itemView.transaction_item_title.context");
      String date = DateUtils.formatDate(dailyTransaction.getDate());
      Intrinsics.checkExpressionValueIsNotNull(date, "DateUtils.toString(dailyTransaction.date)");
      View itemTitle = itemView.findViewById(ResourceIds.Ids.transaction_item_title);
      TextView textView = (TextView) itemTitle;
      StringCompanionObject obj = StringCompanionObject.INSTANCE;
      String from = context.getString(R.string.total_transactions);
      Intrinsics.checkExpressionValueIsNotNull(from, "context.getString(R.string.total_transactions)");
      Object[] args = {date};
      String format = String.format(from, Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
      textView.setText((CharSequence) format);
      View view = itemView.findViewById(ResourceIds.Ids.expanded_transaction_total_value);
      TextView balanceValue = (TextView) view;
      balanceValue.setText(
          CurrencyFormats.getCurrencyFormat(context).format(dailyTransaction.getBalance()));
    }

    @Override public void onClick(View v) {
      Intrinsics.checkParameterIsNotNull(v, "v");
      // getAdapterPosition can return NO_POSITION while a layout is pending; onItemToggled ignores
      // it.
      listener.onItemToggled(getAdapterPosition());
    }
  }

  /**
   * Holder for the expanded card. Card clicks toggle it, and edit or delete on a single
   * transaction inside it are forwarded with the card's position.
   */
  public static final class ExpandedCardHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, WalletItemCallbacks {

    private final TransactionListener listener;

    public ExpandedCardHolder(View v, TransactionListener listener) {
      super(v);
      Intrinsics.checkParameterIsNotNull(v, "v");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.listener = listener;
      v.setOnClickListener((View.OnClickListener) this);
      View expandedTransactionView = itemView;
      ((ExpandedTransactionView) expandedTransactionView.findViewById(ResourceIds.Ids.card_expanded_transaction_view)).setmIndividualClickListener(
          (WalletItemCallbacks) this);
    }

    @Override public void onClick(View v) {
      Intrinsics.checkParameterIsNotNull(v, "v");
      listener.onItemToggled(getAdapterPosition());
    }

    @Override public void onDelete(UUID id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      listener.onItemDelete(getAdapterPosition(), id);
    }

    @Override public void onEdit(UUID id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      listener.onItemEdit(getAdapterPosition(), id);
    }
  }
}
