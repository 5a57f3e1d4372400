/*
 * Declares sendSms with a phone and an int type, and a login that takes five strings.
 */
package com.valroro.presenter.inter;

public interface ILoginAPresenter
{
    void sendSms(String phone, int type);

    void login(String phone, String loginCodeData, String rc_id, String clientId, String typeData);
}
