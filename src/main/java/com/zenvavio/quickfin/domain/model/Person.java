package com.zenvavio.quickfin.domain.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

/**
 * Only the table mapping; no accessors expose these fields.
 */
@DatabaseTable
public class Person {
    @DatabaseField(id = true) private UUID id;
    @DatabaseField private String name;
    @DatabaseField private String email;
    @DatabaseField private String phoneNumber;

    Person() {
    }

}
