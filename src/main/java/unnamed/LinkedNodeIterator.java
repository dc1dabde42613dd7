/*
 * Walks a LinkedNodeMap from its head along next links. As a NodeRemovalListener, it keeps its
 * position usable when nodes are removed during the walk. While first is true, the next call to
 * next() returns the head.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeRemovalListener implements Iterator {
    public LinkedNode current;
    public final LinkedNodeMap list;
    public boolean first;

    public LinkedNodeIterator(LinkedNodeMap list) {
        this.list = list;
        first = true;
    }

    // Steps back when the current node is removed; with no previous node the iteration restarts at the head.
    @Override
    public final void onNodeRemoved(LinkedNode node) {
        LinkedNode current = this.current;
        if (node == current) {
            this.current = current.previous;
            first = this.current == null;
        }
    }

    public final boolean hasNext() {
        // Before the first step, there is a next node only if the list has a head. After that,
        // there is one only if the current node has a next link.
        if (first) {
            if (list.head == null) {
                return false;
            }
        } else if (current == null || current.next == null) {
            return false;
        }
        return true;
    }

    public final Object next() {
        if (first) {
            first = false;
            this.current = list.head;
        } else {
            LinkedNode current = this.current;

            if (current != null) {
                current = current.next;
            } else {
                current = null;
            }

            this.current = current;
        }

        return this.current;
    }

}
