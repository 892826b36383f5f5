package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function mapping a Category to its display name, in the adapter's language.
 */
final class CategoryLabelMapper
        extends Lambda<String>
        implements Function1<Category, String> {

    final CategoryAdapter host;


    @Override
    public final String invoke(Category it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getName(host.getLanguage());
    }

    CategoryLabelMapper(CategoryAdapter host) {
        super(1);
        this.host = host;
    }
}
