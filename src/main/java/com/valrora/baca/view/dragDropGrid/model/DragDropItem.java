/*
 * A plain bean for one category tile. Until its setters are called, the id is 0 and the name is
 * null.
 */
package com.valrora.baca.view.dragDropGrid.model;

/**
 * One category tile: its id and the name shown on it.
 */
public class DragDropItem implements DragItem {
    private long id;
    private String name;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
