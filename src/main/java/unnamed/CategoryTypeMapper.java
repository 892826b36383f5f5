package unnamed;

import com.zenvavio.quickfin.domain.model.Category;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless function mapping a Category to its TransactionType; use the shared INSTANCE.
 */
final class CategoryTypeMapper
        extends Lambda<TransactionType>
        implements Function1<Category, TransactionType> {

    public static final CategoryTypeMapper INSTANCE = new CategoryTypeMapper();

    @Override
    public final TransactionType invoke(Category it) {
        // Throws if the category is null.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getType();
    }

    CategoryTypeMapper() {
        // 1 is the function's arity.
        super(1);
    }
}
