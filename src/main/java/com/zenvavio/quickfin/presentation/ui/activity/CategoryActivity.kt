/*
 * A screen listing categories in a RecyclerView, with a search field in the toolbar. onCreate
 * builds the toolbar, search view and adapter, then creates a CategoryListPresenter with a thread
 * pool runner, a main-thread executor, this activity as callback and a repository. Each onResume
 * asks the presenter to load categories, and the result reaches the adapter through
 * onCategoriesLoaded. Text typed into the search view is passed to the adapter's filter.
 */
package com.zenvavio.quickfin.presentation.ui.activity

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import com.zenvavio.quickfin.ResourceIds
import com.zenvavio.quickfin.domain.model.Category
import com.kodelous.quickfin.R
import unnamed.CategoryAdapter
import unnamed.CategoryListPresenter
import unnamed.CategoryLoader
import unnamed.CategoryRepositoryImpl
import unnamed.MainThreadExecutor
import unnamed.ThreadPoolTaskRunner

class CategoryActivity : AppCompatActivity(), SearchView.OnQueryTextListener, CategoryLoader.CategoryLoadCallback {
    private var adapter: CategoryAdapter? = null
    private var presenter: CategoryLoader? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_category)

        findViewById<Toolbar>(ResourceIds.Ids.toolbar).setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
        findViewById<Toolbar>(ResourceIds.Ids.toolbar).setNavigationOnClickListener(CategoryBackListener(this))

        // The menu is inflated only when the toolbar has none yet, so the items are not added
        // twice.
        if(findViewById<Toolbar>(ResourceIds.Ids.toolbar).menu.size() == 0){
            findViewById<Toolbar>(ResourceIds.Ids.toolbar).inflateMenu(R.menu.menu_transaction_categories)
        }

        // The !! requires the menu to contain menu_action_search, and its action view must be a
        // support SearchView for the cast below.
        val item = findViewById<Toolbar>(ResourceIds.Ids.toolbar).menu.findItem(R.id.menu_action_search)!!
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = item.getActionView() as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // Keeps the search field expanded rather than collapsed to an icon.
        searchView.setIconifiedByDefault(false)

        searchView.setOnQueryTextListener(this)
        searchView.setFocusable(false)

        adapter = CategoryAdapter(this)

        findViewById<RecyclerView>(ResourceIds.Ids.category_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ResourceIds.Ids.category_list).setHasFixedSize(true)
        findViewById<RecyclerView>(ResourceIds.Ids.category_list).adapter = adapter

        // Created once per activity instance, but loading is triggered from onResume, so the list
        // is reloaded each time the screen returns to the foreground.
        presenter = CategoryListPresenter(ThreadPoolTaskRunner.getInstance(), MainThreadExecutor.getInstance(),
                this, CategoryRepositoryImpl(this))
    }

    protected override fun onResume() {
        super.onResume()
        presenter!!.loadCategories()
    }

    override
    /**
     * Replaces the adapter's data with the loaded list; the !! assumes onCreate has already set
     * the adapter.
     */
    public fun onCategoriesLoaded(categories: List<Category>) {
        adapter!!.submitCategories(categories)
    }

    public override fun onQueryTextChange(newText: String?): Boolean {
        // Filters on every keystroke; the safe calls make this do nothing if no adapter or filter
        // exists, and returning true marks the change as handled.
        adapter?.filter?.filter(newText)
        return true
    }

    public override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behavior.
        return false
    }
}
