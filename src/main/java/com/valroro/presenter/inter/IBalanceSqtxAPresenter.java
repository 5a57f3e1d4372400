/*
 * Declares getEncashmentList and encashment, both keyed by userId.
 */
package com.valroro.presenter.inter;

public interface IBalanceSqtxAPresenter
{
    void getEncashmentList(String userId);

    void encashment(String userId, String money, String bankCardId);
}
