/*
 * STAND-IN: an outside start-up kit that Application.onCreate calls and that no registry serves.
 * Nothing in the project says what it does or reads a result of it, so this stand-in only keeps
 * the call working and does nothing.
 */
package unnamed;

import android.content.Context;

public final class ComponentInitializer {

    private ComponentInitializer() {
    }

    public static void initialize(Context context, StartupComponent component) {
    }
}
