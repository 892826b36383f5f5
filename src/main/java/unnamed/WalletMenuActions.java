/*
 * Menu callbacks for a wallet row, each given the wallet's id.
 */
package unnamed;

import java.util.UUID;

public interface WalletMenuActions {

    void onDelete(UUID id);

    void onEdit(UUID id);
}
