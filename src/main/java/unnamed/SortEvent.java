package unnamed;

/**
 * Payload of "SORT_PHOTO": a photo moved from one position of the arranged list to another.
 */
public class SortEvent {
    public int fromPosition;
    public int toPosition;

    public SortEvent(int fromPosition, int toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }
}
