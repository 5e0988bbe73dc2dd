/*
 * Fans drag events from a DragDropGirdView out to every listener that has been added, in the order
 * they were added. There is no way to remove a listener.
 */
package com.valrora.baca.view.dragDropGrid.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners where a tile of a DragDropGirdView is being dragged.
 */
public class DragDropController {
    /**
     * A drag starts at a position, moves the tile from one position to another, and ends.
     */
    public interface Listener {
        void onDragStarted(int position);

        void onDragMoved(int from, int to);

        void onDragEnded();
    }

    /**
     * Listeners are only ever added, so one added twice hears each event twice.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * These dispatch methods are package-private, so only the grid widget fires drag events.
     */
    void dragStarted(int position) {
        for (Listener listener : listeners) {
            listener.onDragStarted(position);
        }
    }

    void dragMoved(int from, int to) {
        for (Listener listener : listeners) {
            listener.onDragMoved(from, to);
        }
    }

    void dragEnded() {
        for (Listener listener : listeners) {
            listener.onDragEnded();
        }
    }
}
