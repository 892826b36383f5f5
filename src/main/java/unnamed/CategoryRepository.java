/*
 * Read access to categories, one by id or the whole list.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import java.util.List;
import java.util.UUID;

public interface CategoryRepository {

    public Category getCategory(UUID categoryId);

    public List<Category> getCategories();
}
