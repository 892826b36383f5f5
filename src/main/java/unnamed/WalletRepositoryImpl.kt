/*
 * Stores wallets through an ORMLite DAO from DatabaseHelper and keeps track of which wallet is
 * active and what each balance is. Deleting a wallet first removes its expenses and incomes
 * through their own repositories, then passes the active flag on to another wallet.
 * recalculateBalance rebuilds a balance from SQL sums of the wallet's incomes and expenses.
 * setDefaultWallet moves the active flag from the current default to the given wallet.
 */
package unnamed

import android.content.Context
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.j256.ormlite.stmt.QueryBuilder
import com.zenvavio.quickfin.domain.model.Expense
import com.zenvavio.quickfin.domain.model.Income
import com.zenvavio.quickfin.domain.model.Wallet
import com.zenvavio.quickfin.storage.database.DatabaseHelper
import java.math.BigDecimal
import java.sql.SQLException
import java.util.UUID

class WalletRepositoryImpl(private val context: Context) : WalletRepository {
    override fun getWallet(id: UUID): Wallet {
        return walletDao.queryForId(id)
    }

    override fun addWallet(wallet: Wallet) {
        walletDao.create(wallet)
    }

    override fun updateWallet(wallet: Wallet) {
        walletDao.update(wallet)
    }

    private val walletDao: RuntimeExceptionDao<Wallet, UUID> =
            DatabaseHelper.getInstance(context).walletDao

    /**
     * Removes every expense and income of the wallet before the wallet itself. If it was the
     * active wallet, the first remaining wallet is marked active. If no wallet remains, none is
     * activated.
     */
    override fun deleteWallet(wallet: Wallet) {
        val incomeRepository = IncomeRepositoryImpl(context)
        val expenseRepository = ExpenseRepositoryImpl(context)

        val expenses = expenseRepository.findExpensesByWallet(wallet)
        expenses.forEach { transaction ->
            expenseRepository.deleteExpense(transaction as Expense)
        }

        val incomes = incomeRepository.findIncomesByWallet(wallet)
        incomes.forEach { transaction ->
            incomeRepository.deleteIncome(transaction as Income)
        }

        walletDao.delete(wallet)
        // The check reads the flag on the object passed in, not on the stored row, so the caller's
        // copy decides whether another wallet is activated.
        if (wallet.isActive && walletDao.queryForAll().size > 0) {
            // Whichever wallet queryForAll returns first becomes active; no sort order is applied.
            val firstWallet = walletDao.queryForAll()[0]
            firstWallet.isActive = true
            walletDao.update(firstWallet)
        }
    }

    override fun getWallets(): List<Wallet> {
        return walletDao.queryForAll()
    }

    override fun getDefaultWallet(): Wallet {

        // At least one stored wallet must have isActive set to true, or indexing the empty result
        // throws; if several do, the first one returned wins.
        return walletDao.queryForEq("isActive", true)[0]
    }

    /**
     * Recalculates the balance of the wallet from its initial balance
     * and the sums of its incomes and expenses
     *
     * @param wallet
     */
    fun recalculateBalance(wallet: Wallet) {
        var incomeSum: BigDecimal = BigDecimal.ZERO
        var expenseSum: BigDecimal = BigDecimal.ZERO
        try {
            val incomeDao = DatabaseHelper.getInstance(context).incomeDao
            val builder: QueryBuilder<Income, UUID> = incomeDao.queryBuilder()
            // A raw SUM over this wallet's income rows; queryRaw returns each column as a string,
            // which is why the sum is parsed into a BigDecimal below.
            builder.selectRaw("SUM(amount)").where().eq("wallet_id", wallet.id)
            val incomeCol = incomeDao.queryRaw(builder.prepareStatementString())
            val incomeResults = incomeCol.results
            if (incomeResults.size > 0) {
                val sum = incomeResults[0]
                // When the wallet has no incomes, SUM gives one row holding null, so the sum stays
                // at zero.
                if (sum != null) {
                    if (sum[0] != null) {
                        incomeSum = BigDecimal(sum[0])
                    }
                }
            }

            val expenseDao = DatabaseHelper.getInstance(context).expenseDao
            val expenseBuilder: QueryBuilder<Expense, UUID> = DatabaseHelper.getInstance(context).expenseDao.queryBuilder()
            // Same query as for incomes, run against the expense table.
            expenseBuilder.selectRaw("SUM(amount)").where().eq("wallet_id", wallet.id)
            val expenseCol = expenseDao.queryRaw(expenseBuilder.prepareStatementString())
            val expenseResults = expenseCol.results
            if (expenseResults.size > 0) {
                val sum = expenseResults[0]
                if (sum != null) {
                    if (sum[0] != null) {
                        expenseSum = BigDecimal(sum[0])
                    }
                }
            }
        } catch (e: SQLException) {
            // After this catch, the sums keep whatever was read before the failure, and the
            // balance below is still computed and written.
            e.printStackTrace()
        }

        // Example: an initial balance of 100, with incomes summing to 50 and expenses summing to
        // 30, gives a balance of 120.
        wallet.balance = wallet.initialBalance.add(incomeSum).subtract(expenseSum)
        walletDao.update(wallet)
    }

    override fun setDefaultWallet(wallet: Wallet) {
        val defaultWallet = getDefaultWallet()
        defaultWallet.isActive = false
        wallet.isActive = true
        // The old default is saved first, so if the given wallet is the same stored row as the
        // default, the later update leaves it active.
        walletDao.update(defaultWallet)
        walletDao.update(wallet)

    }
}
