/*
 * Holds an image, a name, jg and an address as text. It is also the base class of both
 * featured-project beans in the home page data.
 */
package com.valroro.model.entity;

/** One featured project row of the home list. */
public class HomeRxJxEntity {

    private String img;
    private String name;
    /**
     * jg is a String, and nothing in this class converts or formats it.
     */
    private String jg;
    private String address;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
