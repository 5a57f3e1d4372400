/*
 * Declares getOrderDetails and approve by orderId, approve also taking an int status.
 */
package com.valroro.presenter.inter;

public interface IBusinessManagerDetailsAPresenter
{
    void getOrderDetails(String orderId);

    void approve(String orderId, int status);

}
