/*
 * Declares addUser, which takes userId, name and sex as an int.
 */
package com.valroro.presenter.inter;

public interface ICustomerPreparationAddAPresenter
{
    void addUser(String userId, String name, int sex);

}
