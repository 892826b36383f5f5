package unnamed;

import com.zenvavio.quickfin.domain.model.Wallet;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Storage for every transaction type behind a single interface. createTransaction only builds an
 * object; it is stored only once addTransaction is called with it.
 */
public interface TransactionRepository {

    /**
     * Constructs a new {@link Transaction} from the set values.
     *
     * @param date The transaction date
     * @param amount The transaction amount
     * @param title The transaction title
     * @param typedEntity A {@link TypedEntity} object e.g a category
     * @return A new {@link Transaction} based on the arguments
     */
    public Transaction createTransaction(Date date, BigDecimal amount, String title, TypedEntity typedEntity);

    /**
     * Gets an existing transaction for the provided id
     *
     * @param transactionId The transaction id
     * @return A {@link Transaction} object with the id
     */
    public Transaction getTransaction(UUID transactionId);

    /**
     * Gets a list of {@link Transaction}s with within the provided start and end dates and with an
     * optional wallet.
     *
     * @param startDate The transaction start date
     * @param endDate The transaction end date
     * @param wallet The transction wallet
     * @return A list of {@link Transaction}s
     */
    public List<Transaction> getTransactions(Date startDate, Date endDate, Wallet wallet);

    /**
     * Adds a new transaction to the repository.
     *
     * @param transaction A {@link Transaction} object
     */
    public void addTransaction(Transaction transaction);

    /**
     * Updates an existing transaction in the repository.
     *
     * @param transaction A {@link Transaction} object with updated fields
     */
    public void updateTransaction(Transaction transaction);

    /**
     * Deletes an existing transaction from the repository
     * @param transaction A {@link Transaction} object with the id
     */
    public void deleteTransaction(Transaction transaction);
}
