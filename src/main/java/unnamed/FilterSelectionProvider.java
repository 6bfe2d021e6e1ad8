package unnamed;

/**
 * The filter chosen in the filter lists: its group (1-based; 0 = Original) and its item in that group.
 */
public interface FilterSelectionProvider {
    int getSelectedPosition();

    int getSelectedIndex();
}
