/*
 * Task that deletes a transaction and returns the deleted object.
 */
package unnamed;

public interface DeleteTransaction extends Task {

    public interface DeleteTransactionCallback {

        void onTransactionDeleted(Transaction transaction);
    }
}
