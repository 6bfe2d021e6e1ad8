package unnamed;

/**
 * A chosen filter: group 0 with item -1 is the original photo; group g >= 1 with item i is
 * FilterCatalog.filterFiles[g - 1][i].
 */
public class FilterSelection implements FilterSelectionProvider {
    public int group;
    public int item;

    public FilterSelection(int group, int item) {
        this.group = group;
        this.item = item;
    }

    public int getGroup() {
        return group;
    }

    public int getItem() {
        return item;
    }

    @Override
    public int getSelectedPosition() {
        return item;
    }

    @Override
    public int getSelectedIndex() {
        return group;
    }
}
