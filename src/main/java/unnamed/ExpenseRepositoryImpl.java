/*
 * Stores and queries expenses through an ORMLite RuntimeExceptionDao taken from the shared
 * DatabaseHelper. Single-row operations go straight to the DAO, which throws unchecked exceptions
 * on SQL errors. The two list queries build a where clause on the wallet_id column; if that throws
 * SQLException, they print the stack trace and return an empty list instead.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvavio.quickfin.domain.model.Expense;
import com.zenvavio.quickfin.domain.model.Wallet;
import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ExpenseRepositoryImpl implements ExpenseRepository {

    private RuntimeExceptionDao<Expense, UUID> expenseDao;

    public ExpenseRepositoryImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        expenseDao = dbHelper.getExpenseDao();
    }

    @Override
    public Expense getExpense(UUID id) {
        // Null if no expense has this id.
        return expenseDao.queryForId(id);
    }

    @Override
    public void addExpense(Expense expense) {
        expenseDao.create(expense);
    }

    @Override
    public void updateExpense(Expense expense) {
        expenseDao.update(expense);
    }

    @Override
    public void deleteExpense(Expense expense) {
        expenseDao.delete(expense);
    }

    public List<? extends Transaction> findExpensesByWallet(Wallet wallet) {
        QueryBuilder<Expense, UUID> queryBuilder = expenseDao.queryBuilder();
        List<Expense> expenses;

        try {
            Where<Expense, UUID> where = queryBuilder.where();
            // Matches on the wallet's id, so wallet must be non-null or getId throws.
            expenses = where.eq("wallet_id", wallet.getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
            // An empty list covers both "no matches" and "query failed", and callers can't tell
            // them apart.
            expenses = new ArrayList<>();
        }

        return expenses;
    }

    @Override
    public List<? extends Transaction> getExpenses(Date from, Date to, Wallet wallet) {
        QueryBuilder<Expense, UUID> queryBuilder = expenseDao.queryBuilder();
        List<Expense> expenses;

        try {
            Where<Expense, UUID> where = queryBuilder.where();
            // ORMLite's between maps to SQL BETWEEN, which includes both ends. Expenses dated
            // exactly at from or at to are returned, and if from equals to, only that instant
            // matches.
            expenses = where.between("date", from, to).and().eq("wallet_id", wallet.getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
            expenses = new ArrayList<>();
        }

        return expenses;
    }
}
