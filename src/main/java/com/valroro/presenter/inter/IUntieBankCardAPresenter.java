package com.valroro.presenter.inter;

/**
 * Presenter contract for the member's bank cards and unbinding one.
 */
public interface IUntieBankCardAPresenter
{
    void bindBankCardList(String userId);

    void unbindBankCard(String userId, String bankCardId);
}
