/*
 * Handles a tap on a category row by opening AddTransactionActivity with that category's id as the
 * "category_id" extra, then finishing the activity that shows the list.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenvavio.quickfin.domain.model.Category
import com.zenvavio.quickfin.presentation.ui.activity.AddTransactionActivity

class CategoryItemClickListener(private val adapter: CategoryAdapter, private val category: Category) : View.OnClickListener {

    override fun onClick(v: View?) {

        val bundle = Bundle()
        bundle.putString("category_id", category.id.toString())

        val intent = Intent(adapter.context, AddTransactionActivity::class.java)
        intent.putExtras(bundle)
        adapter.context.startActivity(intent)
        (adapter.context as Activity).finish()
    }
}
