package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

/**
 * Function mapping a Category to its display name, resolved with the host's context.
 */
final class CategoryLabelMapper
        extends Lambda
        implements Function1<Category, String> {

    final CategoryListHost host;


    @Override
    public final String invoke(Category it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The name depends on a context, so the host must still have one when this runs.
        return it.getName(host.getContext());
    }

    CategoryLabelMapper(CategoryListHost host) {
        super(1);
        this.host = host;
    }
}
