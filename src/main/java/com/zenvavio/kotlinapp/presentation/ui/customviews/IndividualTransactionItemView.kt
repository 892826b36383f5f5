/*
 * One row for a single transaction, filled in entirely during construction. It looks up the
 * category by id, shows the category name in the language stored in default shared preferences,
 * and shows the title and the formatted amount. The description is colored by transaction type.
 * The menu button opens a popup whose selection comes back to this view, which forwards edit or
 * delete with the transaction id to the callbacks given at construction.
 */
package com.zenvavio.kotlinapp.presentation.ui.customviews

import android.content.Context
import android.preference.PreferenceManager
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvavio.quickfin.ResourceIds
import com.zenvavio.quickfin.domain.model.Category
import com.kodelous.quickfin.R
import unnamed.CategoryRepositoryImpl
import unnamed.CurrencyFormats
import unnamed.Transaction
import unnamed.TransactionItemCallbacks
import unnamed.TransactionType

class IndividualTransactionItemView(context: Context, private val individualClickListener: TransactionItemCallbacks, private val transaction: Transaction) : RelativeLayout(context), PopupMenu.OnMenuItemClickListener {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.individual_transaction_item, this)

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // Falls back to "en" when the preference has never been written; the result picks which
        // localized category name is shown.
        val language = prefs.getString("PREFERENCE_LANGUAGE_SETTING", "en")

        // The category is read again from a new repository by id rather than taken from
        // transaction.category, so the shown name is whatever the repository holds for that id.
        val category: Category = CategoryRepositoryImpl(context).getCategory(transaction.category.id)

        findViewById<TextView>(ResourceIds.Ids.transaction_individual_item_title).text = category.getName(language)
        findViewById<TextView>(ResourceIds.Ids.transaction_individual_item_description).text = transaction.title
        findViewById<TextView>(ResourceIds.Ids.individual_transaction_total_value).text = CurrencyFormats.getCurrencyFormat(context).format(transaction.amount)

        // Expenses and loan payments use the expense color, and incomes and loans use the income
        // color; any other type keeps the layout's default text color. Only the description is
        // recolored, not the amount.
        if(transaction.type == TransactionType.EXPENSES || transaction.type == TransactionType.LOAN_PAYMENT){
            findViewById<TextView>(ResourceIds.Ids.transaction_individual_item_description).setTextColor(ContextCompat.getColor(context, R.color.expense))
        }else if(transaction.type == TransactionType.INCOMES || transaction.type == TransactionType.LOAN){
            findViewById<TextView>(ResourceIds.Ids.transaction_individual_item_description).setTextColor(ContextCompat.getColor(context, R.color.income))
        }

        // The listener receives this view, which as a PopupMenu.OnMenuItemClickListener handles
        // the chosen item in onMenuItemClick.
        findViewById<ImageButton>(ResourceIds.Ids.button_menu).setOnClickListener(PopupMenuClickListener(this))

    }

    /**
     * Maps the menu item id to the matching callback with the transaction id; any other id is
     * ignored.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.item_edit -> individualClickListener.onEdit(transaction.id)
            R.id.item_delete -> individualClickListener.onDelete(transaction.id)
        }
        // Returning false reports the click as not consumed, even after a callback has run.
        return false
    }
}
