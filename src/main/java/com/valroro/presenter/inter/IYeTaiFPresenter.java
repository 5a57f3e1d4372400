package com.valroro.presenter.inter;

/**
 * Presenter contract for the business types to pick from.
 */
public interface IYeTaiFPresenter
{
    void entryVoucherCommitone(String loginVoucherId);
}
