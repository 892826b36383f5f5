package unnamed;

import android.content.Context;

import java.text.NumberFormat;

/**
 * The one currency format every amount and balance is shown with, in the device's locale.
 */
public final class CurrencyFormats {

    private static NumberFormat currencyFormat;

    private CurrencyFormats() {
    }

    /**
     * Builds the format for the locale of the given context's configuration.
     */
    public static void setup(Context context) {
        // Calling setup again replaces the cached format, and that is the only way a locale change
        // reaches it.
        currencyFormat = NumberFormat.getCurrencyInstance(
                context.getResources().getConfiguration().locale);
    }

    /**
     * Sets the format up first when setup has not run yet.
     */
    public static NumberFormat getCurrencyFormat(Context context) {
        if (currencyFormat == null) {
            setup(context);
        }
        return currencyFormat;
    }
}
