package com.zenvavio.quickfin.domain.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;
import java.util.UUID;

@DatabaseTable public class Wallet  {
  @DatabaseField(id = true) private UUID id;
  @DatabaseField private String name;
  @DatabaseField private boolean isActive = false;
  @DatabaseField private BigDecimal initialBalance = BigDecimal.ZERO;
  /**
   * Starts at zero rather than at initialBalance; the constructor does not copy it across.
   */
  @DatabaseField private BigDecimal balance = BigDecimal.ZERO;

  /**
   * No-argument constructor for ORMLite to build rows from the database.
   */
  Wallet() {
  }

  /**
   * Generates a fresh random id, so each call makes a distinct wallet; isActive stays false.
   */
  public Wallet(String name, BigDecimal initialBalance) {
    this.id = UUID.randomUUID();
    this.name = name;
    this.initialBalance = initialBalance;
  }

  public String getName() {
    return name;
  }

  public BigDecimal getInitialBalance() {
    return initialBalance;
  }

  public BigDecimal getBalance() {
    return balance;
  }

  public UUID getId() {
    return id;
  }

  public boolean isActive() {
    return isActive;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setActive(boolean active) {
    isActive = active;
  }

  public void setInitialBalance(BigDecimal initialBalance) {
    this.initialBalance = initialBalance;
  }

  public void setBalance(BigDecimal balance) {
    this.balance = balance;
  }
}
