package com.zenvavio.quickfin.domain.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

import unnamed.Transaction;
import unnamed.TransactionType;
import unnamed.TypedEntity;

@DatabaseTable
public class Income implements Transaction {
    @DatabaseField(id = true) private UUID id;
    @DatabaseField(foreign = true) private Wallet wallet;
    @DatabaseField private Date date;
    @DatabaseField private BigDecimal amount;
    @DatabaseField private String description;
    /**
     * Defaults to INCOMES and has no setter, so every Income row reports that type.
     */
    @DatabaseField private TransactionType type = TransactionType.INCOMES;
    @DatabaseField(foreign = true) private Category category;

    /**
     * No-argument constructor for ORMLite to build rows from the database.
     */
    Income() {
    }

    /**
     * The type is never taken as an argument; it keeps its INCOMES default.
     */
    public Income(UUID id, Wallet wallet, Date date, BigDecimal amount, String description,
            Category category) {
        this.id = id;
        this.wallet = wallet;
        this.amount = amount;
        this.date = date;
        this.description = description;
        this.category = category;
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

    /**
     * The title is backed by the description column, so setting one changes the other.
     */
    @Override
    public String getTitle() {
        return description;
    }

    @Override
    public void setTitle(String title) {
        description = title;
    }

    @Override
    public TypedEntity getCategory() {
        return category;
    }
}
