package com.zenvavio.quickfin.domain.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;
import java.util.UUID;

import unnamed.TransactionType;
import unnamed.TypedEntity;

@DatabaseTable
public class Category implements TypedEntity {
    @DatabaseField(id = true) private UUID id;
    @DatabaseField
    private TransactionType type;
    @DatabaseField
    private int drawable;
    /**
     * Names are stored as one serialized map per row, so they cannot be queried by locale in SQL.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private HashMap<String, String> names = new HashMap<>();

    /**
     * No-argument constructor for ORMLite, which builds rows through it before filling fields.
     */
    Category() {
    }

    public Category(UUID id, TransactionType type, int drawable) {
        this.id = id;
        this.type = type;
        this.drawable = drawable;
    }

    @Override
    public UUID getId() {
        return id;
    }

    public void putName(String locale, String name) {
        names.put(locale, name);
    }

    /**
     * Returns null when no name was put for this locale; there is no fallback to another locale.
     */
    public String getName(String locale) {
        return names.get(locale);
    }

    @Override
    public TransactionType getType() {
        return type;
    }

    public int getDrawable() {
        return drawable;
    }
}
