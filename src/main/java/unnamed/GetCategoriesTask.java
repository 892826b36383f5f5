/*
 * Background task that reads every category from the repository and posts NotifyCategoriesLoaded,
 * so the callback receives the list on the main thread.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import java.util.List;

public class GetCategoriesTask extends BaseTask implements GetCategories {

    /**
     * Package-private so NotifyCategoriesLoaded can reach it.
     */
    GetCategories.GetCategoriesCallback callback;
    private CategoryRepository repository;

    public GetCategoriesTask(TaskRunner runner, MainThreadPoster mainThread, GetCategoriesCallback callback, CategoryRepository categoryRepository) {
        super(runner, mainThread);
        this.callback = callback;
        this.repository = categoryRepository;
    }

    @Override
    public void doWork() {
        List<Category> categories = repository.getCategories();
        mainThread.post(new NotifyCategoriesLoaded(this, categories));
    }
}
