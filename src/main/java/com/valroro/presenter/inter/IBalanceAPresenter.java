/*
 * Declares one void request for a user's balance, keyed by userId.
 */
package com.valroro.presenter.inter;

public interface IBalanceAPresenter
{
    void getUserBalance(String userId);
}
