package com.valroro.presenter.inter;

/**
 * Presenter contract for the member's real-name authentication.
 */
public interface IUserAuthenticationAPresenter
{
    void upLoadUserAuthentication(String userId, String realName, String idCard, String frontImg, String backImg);
}
