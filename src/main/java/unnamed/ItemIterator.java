/*
 * Iterator over the collection behind the given Itr; next returns the current node's value.
 */
package unnamed;

public class ItemIterator extends ItemCollection.BaseItr {

    public final ItemCollection.Itr owner;

    public ItemIterator(ItemCollection.Itr iterator) {
        // Qualified super call: the base iterator is an inner class, so it is built on the Itr's
        // collection.
        iterator.getCollection().super();
        owner = iterator;
    }

    @Override
    public Object next() {
        return currentNode().value;
    }
}
