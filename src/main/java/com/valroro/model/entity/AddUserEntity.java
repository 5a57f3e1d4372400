/*
 * Holds one contact's name, phone and card number as plain strings, built either empty and then
 * filled through the setters, or all at once through the three-argument constructor.
 */
package com.valroro.model.entity;

/** One contact person entered on a deal screen: name, phone and ID card number. */
public class AddUserEntity {

    private String name;
    private String phone;
    private String cardNum;

    /**
     * Leaves all three fields null until a setter runs.
     */
    public AddUserEntity() {
    }

    /**
     * Stores the arguments as given, with no check for null, blank or format.
     */
    public AddUserEntity(String name, String phone, String cardNum) {
        this.name = name;
        this.phone = phone;
        this.cardNum = cardNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
