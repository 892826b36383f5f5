/*
 * Item callbacks from the list: toggle, edit or delete at a position.
 */
package unnamed;

import java.util.UUID;

public interface TransactionListener {

  void onItemToggled(int position);

  void onItemEdit(int position, UUID id);

  void onItemDelete(int position, UUID id);
}
