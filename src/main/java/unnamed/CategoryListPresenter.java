/*
 * Loads categories in a worker task and hands the list to the view, unless stop was called after
 * the load began. The stopped flag links both paths: loadCategories clears it before starting a
 * task, stop sets it, and the callback checks it.
 */
package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import java.util.List;

public class CategoryListPresenter extends TaskHost implements GetCategories.GetCategoriesCallback, CategoryLoader{

    private CategoryLoadCallback view;

    private CategoryRepository categoryRepository;
    /**
     * Set by stop and cleared by loadCategories; a new presenter starts at false.
     */
    private boolean stopped;

    public CategoryListPresenter(TaskRunner taskRunner, MainThreadPoster mainThreadPoster, CategoryLoadCallback view, CategoryRepository categoryRepository) {
        super(taskRunner, mainThreadPoster);
        this.view = view;
        this.categoryRepository = categoryRepository;
    }
    

    public void loadCategories() {
        stopped = false;
        GetCategoriesTask task = new GetCategoriesTask(taskRunner, mainThreadPoster, this, categoryRepository);
        task.start();
    }

    @Override
    public void stop() {
        // Results of loads still under way are dropped until the next load.
        stopped = true;
    }

    @Override
    public void onCategoriesLoaded(List<Category> categories) {
        if (!stopped) view.onCategoriesLoaded(categories);
    }
    
}
