package unnamed;

/**
 * An adapter whose items can be moved and removed by ItemTouchCallback.
 */
public interface ItemTouchAdapter {
    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);
}
