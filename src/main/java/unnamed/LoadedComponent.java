package unnamed;

/**
 * Exposes a component's ViewBinder and its ViewEvents through two getters.
 */
public interface LoadedComponent {
    ViewBinder getViewBinder();

    ViewEvents getEvents();
}
