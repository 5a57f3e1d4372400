/*
 * Pairs a display name with an id, both held as plain strings with no check on their content.
 */
package com.valroro.model.entity;

/** One down-payment ratio of the loan calculator. */
public class EntityMortgageRatio {

    private String name;
    private String id;

    public EntityMortgageRatio() {
    }

    /**
     * Takes the name first and the id second, so swapped arguments still compile but store the two
     * values crossed.
     */
    public EntityMortgageRatio(String name, String id) {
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
