/*
 * A card that lists one day's transactions. Each constructor inflates the same expanded item
 * layout into the card. setDailyTransactions clears the row container, writes a date title and the
 * formatted balance, then adds one IndividualTransactionItemView per transaction. The click
 * listener stored in the field is handed to every row, so it has to be set before a non-empty list
 * arrives.
 */
package com.zenvavio.kotlinapp.presentation.ui.customviews

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvavio.quickfin.ResourceIds
import com.kodelous.quickfin.R
import java.util.Date
import unnamed.CurrencyFormats
import unnamed.DateUtils
import unnamed.Transaction
import unnamed.TransactionItemCallbacks
import unnamed.TransactionSummary

class ExpandedTransactionView : CardView {

    /**
     * Stays null until setIndividualClickListener runs, and is then passed unchanged to each row,
     * so edit and delete on any row reach the same callbacks.
     */
    private var individualClickListener: TransactionItemCallbacks? = null

    /**
     * All three constructors inflate the same layout with this card as root, so the child views
     * looked up by id later exist whichever constructor the framework or caller uses.
     */
    constructor(context: Context): super(context){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.expanded_transaction_item, this)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.expanded_transaction_item, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.expanded_transaction_item, this)
    }

    /**
     * Builds one row and appends it to the row container; index only decides shading, e.g. indexes
     * 0, 2 and 4 get the gray background while 1 and 3 keep the default.
     */
    private fun addTransactionView(transaction: Transaction, index: Int){
        // setIndividualClickListener must be called before setDailyTransactions gets a non-empty
        // list, or the !! here throws.
        val view = IndividualTransactionItemView(context, individualClickListener!!, transaction)

        // Shade every other row
        if(index % 2 == 0){
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.bright_gray))
        }

        findViewById<LinearLayout>(ResourceIds.Ids.layout_individual_transaction_items).addView(view)
    }

    fun setIndividualClickListener(listener: TransactionItemCallbacks) {
        individualClickListener = listener
    }

    private fun setTitle(date: Date){
        // The date is formatted by DateUtils and placed into the total_transactions string
        // template, so the wording comes from resources and only the date part varies.
        val dateString = DateUtils.formatDate(date)

        val view = findViewById<TextView>(ResourceIds.Ids.transaction_item_title)
        view.text = String.format(context.getString(R.string.total_transactions), dateString)
    }


    fun setDailyTransactions(dailyTransaction: TransactionSummary){
        // Clearing first matters when the card is rebound to another day; without it the new rows
        // would be appended after the old ones.
        findViewById<LinearLayout>(ResourceIds.Ids.layout_individual_transaction_items).removeAllViews()
        //Setting title
        setTitle(dailyTransaction.date)

        //Setting total
        findViewById<TextView>(ResourceIds.Ids.expanded_transaction_total_value).text = CurrencyFormats.getCurrencyFormat(context).format(dailyTransaction.balance)
        // Counting starts at zero in list order, so the first row is always shaded; an empty list
        // adds no rows and never reaches the listener's !!.
        var idx = 0

        for(transaction in dailyTransaction.transactions){
            addTransactionView(transaction, idx)
            idx++
        }
    }

}
