/*
 * Declares four void calls keyed on a bank card number, ending with bindBankCard, which takes
 * seven strings.
 */
package com.valroro.presenter.inter;

public interface IBalanceBindBankCardAPresenter
{
    void getYhName(String bankCardNo);

    void sendSms(String bankCardNo, int type);

    void validateCardNo(String bankCardNo, String phone);

    void bindBankCard(String userId, String bankCardId, String yhName, String bankCardNo, String mobilePhone, String code, String saveInfoFlag);
}
