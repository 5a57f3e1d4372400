/*
 * Declares one void upload of a userId, companyName, news, creditCode and frontImg.
 */
package com.valroro.presenter.inter;

public interface ICompanyAuthenticationAPresenter
{
    void upLoadUserAuthentication(String userId, String companyName, String news, String creditCode, String frontImg);
}
