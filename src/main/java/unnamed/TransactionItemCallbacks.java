package unnamed;

import java.util.UUID;

/**
 * Transaction row delete and edit callbacks keyed by id.
 */
public interface TransactionItemCallbacks {

    /**
     * Callers pass the transaction's id, which stays valid when row positions change.
     */
    void onDelete( UUID id);

    void onEdit( UUID id);
}
