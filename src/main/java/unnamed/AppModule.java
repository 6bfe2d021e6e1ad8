package unnamed;

/**
 * Holds one process-wide AppContext, created when this class is first initialized.
 */
public final class AppModule {
    public static final AppContext INSTANCE = new AppContext();
}
