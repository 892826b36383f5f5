/*
 * Stoppable loader of categories whose callback receives the loaded list.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import java.util.List;

public interface CategoryLoader extends Stoppable{

	void loadCategories();

	interface CategoryLoadCallback {
		void onCategoriesLoaded(List<Category> categories);
	}
}
