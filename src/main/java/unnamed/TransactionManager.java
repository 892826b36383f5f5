/*
 * Combines the income, expense, loan, payment and wallet repositories into one transaction store,
 * building each one from the same context. Lookups by id try each repository in turn. Creation,
 * adds, updates, deletes and date-range queries handle only incomes and expenses, and do nothing
 * with any other transaction. New transactions go to the default wallet read once at construction.
 */
package unnamed;

import android.content.Context;

import com.zenvavio.quickfin.domain.model.Category;
import com.zenvavio.quickfin.domain.model.Expense;
import com.zenvavio.quickfin.domain.model.Income;
import com.zenvavio.quickfin.domain.model.Wallet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class TransactionManager implements TransactionRepository {

    private final IncomeRepository incomeRepository;
    private final ExpenseRepository expenseRepository;
    private final LoanRepository loanRepository;
    private final PaymentRepository paymentRepository;
    private final WalletRepository walletRepository;
    
    /**
     * Read once in the constructor and never refreshed, so createTransaction keeps using it even
     * if the stored default changes; getTransactions reads the default afresh instead.
     */
    private Wallet defaultWallet;

    public TransactionManager(Context context) {

        this.incomeRepository = new IncomeRepositoryImpl(context);
        this.expenseRepository = new ExpenseRepositoryImpl(context);
        this.loanRepository = new LoanRepositoryImpl(context);
        this.paymentRepository = new PaymentRepositoryImpl(context);
        this.walletRepository = new WalletRepositoryImpl(context);
        this.defaultWallet = walletRepository.getDefaultWallet();
    }

    @Override
    public Transaction getTransaction(UUID id) {

        Transaction transaction;

        // Order matters: the first repository that returns non-null wins, trying income, then
        // expense, loan and payment. If none has the id, the result is null.
        transaction = incomeRepository.getIncome(id);

        if (transaction == null) {
            transaction = expenseRepository.getExpense(id);
        }

        if (transaction == null) {
            transaction = loanRepository.getLoan(id);
        }

        if (transaction == null) {
            transaction = paymentRepository.getPayment(id);
        }

        return transaction;
    }

    @Override
    public Transaction createTransaction(Date date, BigDecimal amount, String text, TypedEntity category) {
        


        // category must be non-null, and its type picks the subclass; for example, INCOMES yields
        // an Income with a fresh random UUID.
        TransactionType type = category.getType();
        Transaction transaction = null;

        if (type != null) {
            switch (type) {
                case INCOMES:
                    // The cast assumes the TypedEntity is a Category; any other implementation
                    // throws ClassCastException.
                    transaction = new Income(UUID.randomUUID(), defaultWallet, date, amount, text, (Category) category);
                    return transaction;
                case EXPENSES:
                    transaction = new Expense(UUID.randomUUID(), defaultWallet, date, amount, text, (Category) category);
                    return transaction;
            }
        }
        
        // Still null when the type is null or is neither INCOMES nor EXPENSES.
        return transaction;
    }

    @Override
    public void addTransaction(Transaction transaction) {

        // A transaction that is neither Income nor Expense is not stored, and no error is raised.
        if (transaction instanceof Income) {
            incomeRepository.addIncome((Income)transaction);
        }
        if (transaction instanceof Expense) {
            expenseRepository.addExpense((Expense) transaction);
        }
    }

    @Override
    public void updateTransaction(Transaction transaction) {
        if (transaction instanceof Income) {
            incomeRepository.updateIncome((Income)transaction);
        } else if (transaction instanceof Expense) {
            expenseRepository.updateExpense((Expense) transaction);
        }
    }

    @Override
    public void deleteTransaction(Transaction transaction) {

        if (transaction instanceof Income) {
            incomeRepository.deleteIncome((Income)transaction);
        } else if (transaction instanceof Expense) {
            expenseRepository.deleteExpense((Expense) transaction);
        }
    }

    @Override
    public List<Transaction> getTransactions(Date from, Date to, Wallet wallet) {
        List<Transaction> transactions = new ArrayList<Transaction>();
        
        // A null wallet means the current default, read from the repository now rather than from
        // the cached field.
        if ( wallet == null) {
            wallet = walletRepository.getDefaultWallet();
        }
        
        // Incomes come first, then expenses, and nothing is sorted, so a caller that needs date
        // order must sort the list itself.
        transactions.addAll(incomeRepository.getIncomes(from, to, wallet));
        transactions.addAll(expenseRepository.getExpenses(from, to, wallet));
        
        return transactions;
    }
}
