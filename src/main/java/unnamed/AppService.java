package unnamed;

/**
 * Wraps the AppContext given at construction and never replaces it.
 */
public final class AppService {
    public final AppContext context;

    public AppService(AppContext context) {
        this.context = context;
    }
}
