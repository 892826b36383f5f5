/*
 * Lists categories in a RecyclerView, sorted and named in the language saved in the default shared
 * preferences, and narrows them by a text query. submitCategories keeps the full sorted list and
 * shows a copy of it. CategoryFilter searches that full list, and publishResults swaps in the list
 * that is shown. Each bound row opens the add-transaction screen for its category through a
 * CategoryItemClickListener, while the TransactionListener callbacks implemented here do nothing.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.preference.PreferenceManager
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.zenvavio.quickfin.ResourceIds.Ids.category_item_icon
import com.zenvavio.quickfin.ResourceIds.Ids.category_item_name
import com.zenvavio.quickfin.domain.model.Category
import com.kodelous.quickfin.R
import java.util.UUID

class CategoryAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TransactionListener {

    /**
     * The list now on screen; positions, getItemCount and binding all refer to it, and each filter
     * result replaces it.
     */
    private var categories: List<Category> = arrayListOf()
    /**
     * Despite its name, holds the complete sorted list from the last submitCategories call, and
     * every filter pass starts from it.
     */
    private var filteredCategories : List<Category> = arrayListOf()

    val filter: CategoryFilter = CategoryFilter()
    var language : String = "en"
        private set

    init {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Read only once, when the adapter is built, so a later change of language affects names
        // and sort order only in a new adapter.
        language = prefs.getString("PREFERENCE_LANGUAGE_SETTING", "en")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val item = inflater.inflate(R.layout.individual_category_item, parent, false)

        return CategoryViewHolder(item, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val category: Category = categories[position]

        if (holder is CategoryViewHolder) {

            holder.bind(category)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onItemToggled(position: Int) {
    }

    override fun onItemEdit(position: Int, id: UUID) {
    }

    override fun onItemDelete(position: Int, id: UUID) {
    }

    fun submitCategories(categories : List<Category>) {

        // Sorted by type first, then by the name in the current language
        filteredCategories = categories.sortedWith(compareBy<Category>({ it.type }, { it.getName(language) }))
        // The shown list is a separate copy, so filtering can later replace it without touching
        // the full list.
        this.categories = ArrayList(filteredCategories)

        notifyDataSetChanged()
    }


    inner class CategoryViewHolder(view: View, private val listener: TransactionListener) : RecyclerView.ViewHolder(view), View.OnClickListener {

        /**
         * Loaded from the assets again each time a holder is created.
         */
        private val typeface : Typeface = Typeface.createFromAsset(context.assets, "fonts/flamacondensed-medium-webfont.ttf")

        init {
            // bind replaces this listener with a CategoryItemClickListener, so once a row is bound
            // a tap never reaches onClick below.
            view.setOnClickListener(this)
        }

        fun bind(category: Category) {

            (itemView.findViewById(category_item_name) as TextView).text = category.getName(language)
            (itemView.findViewById(category_item_name) as TextView).typeface = typeface
            (itemView.findViewById(category_item_icon) as ImageView).setImageResource(category.drawable)
            // Expense and income icons get their colour tint; any other type, or a null type,
            // leaves the icon's colour filter as it was.
            category.type?.let {

                when (it) {
                    TransactionType.EXPENSES -> (itemView.findViewById(category_item_icon) as ImageView).setColorFilter(ContextCompat.getColor(context, R.color.expense))
                    TransactionType.INCOMES -> (itemView.findViewById(category_item_icon) as ImageView).setColorFilter(ContextCompat.getColor(context, R.color.income))
                    else -> {
                    }
                }
            }

            itemView.setOnClickListener(CategoryItemClickListener(this@CategoryAdapter, category))

        }

        override fun onClick(v: View) {
            listener.onItemToggled(adapterPosition)
        }
    }

    inner class CategoryFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val filterResults = FilterResults()
            // Each pass restarts from a copy of the full sorted list, so both narrowing and widening
            // the query search all categories. The shown list changes only in publishResults.
            val categories = ArrayList(filteredCategories)

            // An empty query returns every category.
            if (constraint?.length == 0) {

                filterResults.values = categories

            } else if (constraint!!.length > 0) {

                val arrayList: ArrayList<Category> = arrayListOf()

                for (category in categories) {
                    // Case-insensitive substring match on the localized name: for example, the
                    // query "Foo" keeps a category named "Seafood".
                    if (category.getName(language).toLowerCase().contains(constraint.toString().toLowerCase())) {
                        arrayList.add(category)
                    }
                }

                filterResults.values = arrayList
            }

            return filterResults

        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

            // android.widget.Filter calls this on the UI thread with the values built in
            // performFiltering, which runs on a worker thread.
            this@CategoryAdapter.categories = results?.values as List<Category>

            notifyDataSetChanged()
        }
    }
}
