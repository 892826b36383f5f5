/*
 * Holds the transactions of one date and a balance worked out once in the constructor. Incomes and
 * loans add their amounts, expenses and loan payments subtract them, and any other type leaves the
 * balance unchanged.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public final class TransactionSummary {

    private final List<Transaction> transactions;
    private final Date date;

    private BigDecimal balance;

    public TransactionSummary(List<? extends Transaction> transactions, Date date) {

        // Unchecked cast that keeps the caller's list by reference; later changes to that list are
        // not reflected in balance.
        this.transactions = (List<Transaction>) transactions;
        this.date = date;

        balance = BigDecimal.ZERO;

        for (Transaction transaction : this.transactions) {
            // For example, an income of 100, a loan of 50 and an expense of 30 give a balance of
            // 120.
            if (transaction.getType() == TransactionType.INCOMES || transaction.getType() == TransactionType.LOAN) {
                balance = balance.add(transaction.getAmount());
            } else if (transaction.getType() == TransactionType.EXPENSES || transaction.getType() == TransactionType.LOAN_PAYMENT) {
                balance = balance.subtract(transaction.getAmount());
            }
        }
    }

    public final List<Transaction> getTransactions() {
        return transactions;
    }

    public final Date getDate() {
        return date;
    }

    public final BigDecimal getBalance() {
        return balance;
    }
}
