package unnamed;

import java.util.UUID;

/**
 * Row level delete and edit callbacks keyed by id.
 */
public interface WalletItemCallbacks {

    void onDelete( UUID id);

    void onEdit( UUID id);
}
