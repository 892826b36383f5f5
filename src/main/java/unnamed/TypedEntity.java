package unnamed;

import java.util.UUID;

/**
 * An interface for Entities that have an id and type.
 */
public interface TypedEntity {

  /**
   * Stable identifier used to look this entity up in repositories.
   */
  UUID getId();

  TransactionType getType();
}
