/*
 * Creates, reads, updates and deletes incomes and runs two wallet-scoped list queries, all through
 * the DAO that the DatabaseHelper singleton hands out for the context. The list queries catch
 * SQLException from building or running the where clause, print it and fall back to an empty list.
 * The single-row calls let the DAO's unchecked exceptions propagate.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zenvavio.quickfin.domain.model.Income;
import com.zenvavio.quickfin.domain.model.Wallet;
import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Income storage on an ORMLite RuntimeExceptionDao.
 */
public class IncomeRepositoryImpl implements IncomeRepository {

    private RuntimeExceptionDao<Income, UUID> incomeDao;

    public IncomeRepositoryImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        incomeDao = dbHelper.getIncomeDao();
    }

    @Override
    public Income getIncome(UUID id) {
        // Null if no income has this id.
        return incomeDao.queryForId(id);
    }

    @Override
    public void addIncome(Income income) {
        incomeDao.create(income);
    }

    @Override
    public void updateIncome(Income income) {
        incomeDao.update(income);
    }

    @Override
    public void deleteIncome(Income income) {
        incomeDao.delete(income);
    }

    public List<? extends Transaction> findIncomesByWallet(Wallet wallet) {
        QueryBuilder<Income, UUID> queryBuilder = incomeDao.queryBuilder();
        List<Income> incomes;

        try {
            Where<Income, UUID> where = queryBuilder.where();
            // Compares the wallet_id column with the wallet's id, so a null wallet throws before
            // the query runs.
            incomes = where.eq("wallet_id", wallet.getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
            // An empty result can mean either no incomes or a failed query.
            incomes = new ArrayList<>();
        }

        return incomes;
    }

    @Override
    public List<? extends Transaction> getIncomes(Date from, Date to, Wallet wallet) {
        QueryBuilder<Income, UUID> queryBuilder = incomeDao.queryBuilder();
        List<Income> incomes;

        try {
            Where<Income, UUID> where = queryBuilder.where();
            // SQL BETWEEN includes both bounds, so incomes dated exactly at from or at to are
            // included, and both conditions must hold for a row to match.
            incomes = where.between("date", from, to).and().eq("wallet_id", wallet.getId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
            incomes = new ArrayList<>();
        }

        return incomes;
    }
}
