/*
 * Summary screen contract: the presenter side is only stoppable, while SummaryActions lists what
 * the presenter may ask of the view.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public interface SummaryView extends Stoppable {

    interface SummaryActions {

        void showTransaction(Transaction transaction);
        
        void showSummaries(List<TransactionSummary> summaries);
        
        void openTransaction(UUID id);
        
        void deleteTransaction(UUID id);
    }


}
