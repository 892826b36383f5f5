/*
 * Task that loads all categories and hands the list to its callback.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import java.util.List;

public interface GetCategories extends Task {

    public interface GetCategoriesCallback {

        void onCategoriesLoaded(List<Category> categories);
    }
}
