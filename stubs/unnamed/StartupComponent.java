/*
 * STAND-IN: the start-up component handed to the outside ComponentInitializer kit. It carries no
 * behaviour; see ComponentInitializer.
 */
package unnamed;

public final class StartupComponent {
}
