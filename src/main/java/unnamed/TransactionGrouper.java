package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Groups a list of {@link Transaction} objects by day.
 */
public class TransactionGrouper {

	/**
	 * Groups a list of transactions by date and returns a list for
	 * {@link TransactionSummary} objects containing the summaries of the
	 * transactions that fall on that day.
	 * 
	 * @param transactions
	 *            The list of {@link Transaction} objects to be grouped
	 * @return A list for {@link TransactionSummary} objects
	 */
	public static List<TransactionSummary> groupByDate(List<Transaction> transactions) {
		List<TransactionSummary> groupedTransactions = new ArrayList<TransactionSummary>();

		// An empty or null input gives an empty, modifiable list.
		if (transactions == null || transactions.size() == 0) {
			return groupedTransactions;
		}

		/**
		 * Create temps for the transactions and the date
		 */
		List<Transaction> temps = new ArrayList<Transaction>();
		// Each summary keeps the full date and time of the first transaction in its group, not the
		// stripped day.
		Date date = transactions.get(0).getDate();

		for (int i = 0; i < transactions.size(); i++) {
			Transaction transaction = transactions.get(i);

			if (i == 0) {
				temps = new ArrayList<Transaction>();
				date = transaction.getDate();
			}

			temps.add(transaction);

			if (i == transactions.size() - 1) {
				groupedTransactions.add(new TransactionSummary(temps, date));
			} else {
				Transaction nextTransaction = transactions.get(i + 1);

				// Time of day is ignored when comparing. Example: 09:00 and 21:30 on the same day
				// fall into one group.
				if (!DateUtils.stripTime(nextTransaction.getDate()).equals(DateUtils.stripTime(date))) {
					groupedTransactions.add(new TransactionSummary(temps, date));
					temps = new ArrayList<Transaction>();
					date = nextTransaction.getDate();
				}
			}
		}

		return groupedTransactions;
	}
}
