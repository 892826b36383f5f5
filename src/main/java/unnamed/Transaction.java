package unnamed;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

/**
 * A generic interface for transaction types.
 */
public interface Transaction {

  UUID getId();

  void setTitle(String title);

  void setAmount(BigDecimal amount);

  void setDate(Date date);

  TransactionType getType();

  Date getDate();

  BigDecimal getAmount();

  String getTitle();

  /**
   * Returns the category as a TypedEntity, exposing only its id and type.
   */
  TypedEntity getCategory();
}
