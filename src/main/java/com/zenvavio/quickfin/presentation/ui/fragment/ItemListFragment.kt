/*
 * Shows the transaction summaries for the date passed in the fragment's arguments and handles the
 * user's actions on them. onCreate parses that date and builds a SummaryPresenter with this
 * fragment as its view. onResume asks the presenter to load, and the presenter answers through
 * showSummaries, which fills the adapter made in onCreateView and asks the host activity to reload
 * its wallets. Delete requests first go through a confirmation dialog, and opening a transaction
 * starts EditTransactionActivity with the transaction's id.
 */
package com.zenvavio.quickfin.presentation.ui.fragment

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvavio.quickfin.presentation.ui.activity.DashboardActivity
import com.zenvavio.quickfin.presentation.ui.activity.EditTransactionActivity
import com.kodelous.quickfin.R
import unnamed.DailyTransactionAdapter
import unnamed.DateUtils
import unnamed.MainThreadExecutor
import unnamed.SummaryPresenter
import unnamed.SummaryView
import unnamed.ThreadPoolTaskRunner
import unnamed.Transaction
import unnamed.TransactionManager
import unnamed.TransactionSummary
import java.util.Date
import java.util.UUID

class ItemListFragment : Fragment(), SummaryView.SummaryActions {

    private var adapter: DailyTransactionAdapter? = null
    var presenter: SummaryPresenter? = null
        private set
    private lateinit var dateFormat : String
    private lateinit var date: Date
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dateFormat = getString(R.string.default_date_format)
        // The "date" argument must be present and written in the default_date_format pattern,
        // because it is parsed with that same pattern.
        date = DateUtils.parseDate(arguments.getString("date"), dateFormat)
        presenter = SummaryPresenter(ThreadPoolTaskRunner.getInstance(), MainThreadExecutor.getInstance(), this, TransactionManager(getActivity()), date)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_monthly_transaction, container, false)

        adapter = DailyTransactionAdapter(this, getActivity())
        val transactionList = view.findViewById(R.id.transactions_list) as RecyclerView
        transactionList.layoutManager = LinearLayoutManager(getActivity())
        transactionList.adapter = adapter

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the list is reloaded after returning from
        // another activity such as EditTransactionActivity; the adapter already exists by then,
        // because onCreateView comes before onResume.
        presenter!!.loadSummary()
    }

    override fun showSummaries(transactions: List<TransactionSummary>) {
        // The host activity must be a DashboardActivity whose presenter is non-null. Otherwise
        // the cast or the !! throws.
        adapter!!.setTransactions(transactions)
        (getActivity() as DashboardActivity).presenter!!.loadWallets()
    }

    override fun deleteTransaction(id: UUID) {
        // The same listener is registered for both buttons, and it carries the id to delete, since
        // the dialog itself holds no reference to the transaction.
        val confirmListener = DeleteConfirmListener(this, id)

        AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.ask_delete_transaction))
                .setPositiveButton(getString(android.R.string.yes), confirmListener)
                .setNegativeButton(getString(android.R.string.no), confirmListener)
                .show()
    }

    override fun openTransaction(id: UUID) {
        val intent = Intent(getActivity(), EditTransactionActivity::class.java)
        val bundle = Bundle()
        // The id is sent as its string form under the "id" key.
        bundle.putString("id", id.toString())
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun showTransaction(transaction: Transaction) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
