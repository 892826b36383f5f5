package unnamed;

/**
 * An interface defining classes that save a {@link Transaction}.
 */
public interface TransactionSaver extends Stoppable {

    /**
     * Persists the given transaction; stoppable so that pending work can be halted.
     */
    void saveTransaction(Transaction transaction);

    public interface TransactionSaveCallback {

        void onComplete();
    }
}
