/*
 * Reads categories through the ORMLite DAO held by the shared DatabaseHelper instance; it only
 * reads and never writes.
 */
package unnamed;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zenvavio.quickfin.domain.model.Category;
import com.zenvavio.quickfin.storage.database.DatabaseHelper;

import java.util.List;
import java.util.UUID;

public class CategoryRepositoryImpl implements CategoryRepository {

    private RuntimeExceptionDao<Category, UUID> categoryDao;

    public CategoryRepositoryImpl(Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        categoryDao = dbHelper.getCategoryDao();
    }

    @Override
    public Category getCategory(UUID id) {
        // ORMLite returns null when no row has this id.
        return categoryDao.queryForId(id);
    }

    @Override
    public List<Category> getCategories() {
        return categoryDao.queryForAll();
    }
}
