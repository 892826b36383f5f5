package com.zenvavio.quickfin.domain.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

import unnamed.TransactionDetails;
import unnamed.TransactionType;
import unnamed.TypedEntity;

@DatabaseTable
public class Payment implements TransactionDetails {
    @DatabaseField(id = true) private UUID id;
    @DatabaseField private Date date;
    @DatabaseField private BigDecimal amount;
    @DatabaseField(foreign = true) private Wallet wallet;
    @DatabaseField(foreign = true) private Loan loan;
    @DatabaseField private String description;
    /**
     * Defaults to LOAN_PAYMENT and has no setter.
     */
    @DatabaseField private TransactionType type = TransactionType.LOAN_PAYMENT;

    /**
     * Only constructor; ORMLite fills all fields when loading a row.
     */
    Payment() {
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public TransactionType getType() {
        return type;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    @Override
    public String getTitle() {
        return description;
    }

    @Override
    public void setTitle(String title) {
        description = title;
    }

    /**
     * Payments have no category, so this always returns null.
     */
    @Override
    public TypedEntity getCategory() {
        return null;
    }
}
