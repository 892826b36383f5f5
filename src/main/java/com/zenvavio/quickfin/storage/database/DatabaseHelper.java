/*
 * Keeps one process-wide OrmLite helper for the app's SQLite file. When the file is first created,
 * it builds a table for each of seven model classes and seeds the category table from
 * DefaultCategories. Callers get the helper through getInstance and then ask it for per-model
 * DAOs. Each DAO is built on first request and cached until close clears it.
 */
package com.zenvavio.quickfin.storage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zenvavio.quickfin.domain.model.Category;
import com.zenvavio.quickfin.domain.model.Expense;
import com.zenvavio.quickfin.domain.model.Income;
import com.zenvavio.quickfin.domain.model.Loan;
import com.zenvavio.quickfin.domain.model.Payment;
import com.zenvavio.quickfin.domain.model.Person;
import com.zenvavio.quickfin.domain.model.Wallet;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    // name of the database file for your application
    private static final String DATABASE_NAME = "quickfin.db";
    // database version
    private static final int DATABASE_VERSION = 1;
    /**
     * The single shared helper. Once it exists, getInstance returns it and ignores the context
     * passed on later calls.
     */
    private static DatabaseHelper instance;
    /**
     * Each cached DAO stays null until its getter first runs, and close sets it back to null.
     */
    private RuntimeExceptionDao<Expense, UUID> expenseDao = null;
    private RuntimeExceptionDao<Income, UUID> incomeDao = null;
    private RuntimeExceptionDao<Wallet, UUID> walletDao = null;
    private RuntimeExceptionDao<Loan, UUID> loanDao = null;
    private RuntimeExceptionDao<Payment, UUID> paymentDao = null;
    private RuntimeExceptionDao<Person, UUID> personDao = null;
    private RuntimeExceptionDao<Category, UUID> categoryDao = null;
    private Context context;

    /**
     * Synchronized so that two threads calling at the same time cannot both see null and build
     * separate helpers.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }

        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database,
                         ConnectionSource connectionSource) {
        // Runs only when the database file is first created. The tables are made before the
        // categories are inserted, because those rows need the Category table to exist.
        try {
            TableUtils.createTable(connectionSource, Income.class);
            TableUtils.createTable(connectionSource, Expense.class);
            TableUtils.createTable(connectionSource, Wallet.class);
            TableUtils.createTable(connectionSource, Loan.class);
            TableUtils.createTable(connectionSource, Payment.class);
            TableUtils.createTable(connectionSource, Person.class);
            TableUtils.createTable(connectionSource, Category.class);

            // Inserts go through a RuntimeExceptionDao, so an insert failure throws an unchecked
            // exception, which the SQLException handler below does not catch.
            List<Category> categories = new DefaultCategories().createDefaultCategories();
            for (Category category : categories) {
                getCategoryDao().create(category);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
    }

    public RuntimeExceptionDao<Expense, UUID> getExpenseDao() {
        // The DAO is built on the first call, and the same object is returned until close nulls
        // the field; the other getters follow the same pattern.
        if (expenseDao == null) {
            expenseDao = getRuntimeExceptionDao(Expense.class);
        }

        return expenseDao;
    }

    public RuntimeExceptionDao<Income, UUID> getIncomeDao() {
        if (incomeDao == null) {
            incomeDao = getRuntimeExceptionDao(Income.class);
        }

        return incomeDao;
    }

    public RuntimeExceptionDao<Wallet, UUID> getWalletDao() {
        if (walletDao == null) {
            walletDao = getRuntimeExceptionDao(Wallet.class);
        }

        return walletDao;
    }

    public RuntimeExceptionDao<Loan, UUID> getLoanDao() {
        if (loanDao == null) {
            loanDao = getRuntimeExceptionDao(Loan.class);
        }

        return loanDao;
    }

    public RuntimeExceptionDao<Payment, UUID> getPaymentDao() {
        if (paymentDao == null) {
            paymentDao = getRuntimeExceptionDao(Payment.class);
        }

        return paymentDao;
    }

    public RuntimeExceptionDao<Category, UUID> getCategoryDao() {
        if (categoryDao == null) {
            categoryDao = getRuntimeExceptionDao(Category.class);
        }

        return categoryDao;
    }

    /**
     * Close the database connections and clear any cached DAOs.
     */
    @Override
    public void close() {
        // The caches are cleared after the connections close, so a later getter call builds a new
        // DAO instead of returning one tied to the closed source. The singleton stays set, so
        // getInstance still returns this helper.
        super.close();
        expenseDao = null;
        incomeDao = null;
        walletDao = null;
        loanDao = null;
        paymentDao = null;
        personDao = null;
        categoryDao = null;
    }

}
