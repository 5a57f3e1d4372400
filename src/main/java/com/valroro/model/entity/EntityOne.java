/*
 * Holds a name and an id as strings in the same shape as the down-payment ratio entry, with no
 * check on either value.
 */
package com.valroro.model.entity;

/** One loan term of the loan calculator. */
public class EntityOne {

    private String name;
    private String id;

    /**
     * Leaves name and id null, so any read before the setters run returns null.
     */
    public EntityOne() {
    }

    public EntityOne(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
