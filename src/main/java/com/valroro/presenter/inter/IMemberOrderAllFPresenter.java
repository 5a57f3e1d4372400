/*
 * Declares one void getOrderList call taking only a userId.
 */
package com.valroro.presenter.inter;

public interface IMemberOrderAllFPresenter
{
    void getOrderList(String userId);
}
