/*
 * Carries one customer contact as four strings (name, phone, position and brand name), set
 * together by the four-argument constructor or one by one through the setters.
 */
package com.valroro.model.entity;

/** One customer contact entered on the lease screen. */
public class AddUserTwoEntity {

    private String name;
    private String phone;
    private String customerPosition;
    private String brandName;

    /**
     * Starts with every field null.
     */
    public AddUserTwoEntity() {
    }

    /**
     * The argument order is name, phone, customerPosition, brandName. All four are Strings, so
     * swapping two arguments still compiles and silently stores the values in the wrong fields.
     */
    public AddUserTwoEntity(String name, String phone, String customerPosition, String brandName) {
        this.name = name;
        this.phone = phone;
        this.customerPosition = customerPosition;
        this.brandName = brandName;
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

    public String getCustomerPosition() {
        return customerPosition;
    }

    public void setCustomerPosition(String customerPosition) {
        this.customerPosition = customerPosition;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
