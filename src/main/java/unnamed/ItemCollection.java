package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A linked list of items whose iterators are inner classes, so each one belongs to its collection.
 */
public class ItemCollection {
    public Node first;
    public Node last;

    public void add(Object value) {
        Node node = new Node(value);
        if (last == null) {
            first = node;
        } else {
            last.next = node;
        }
        last = node;
    }

    public static final class Node {
        public final Object value;
        public Node next;

        public Node(Object value) {
            this.value = value;
        }
    }

    public final class Itr {
        public ItemCollection getCollection() {
            return ItemCollection.this;
        }
    }

    public abstract class BaseItr implements Iterator<Object> {
        public Node nextNode = first;

        @Override
        public final boolean hasNext() {
            return nextNode != null;
        }

        /**
         * Returns the node to hand out and moves past it.
         */
        public final Node currentNode() {
            Node node = nextNode;
            if (node == null) {
                throw new NoSuchElementException();
            }
            nextNode = node.next;
            return node;
        }
    }
}
