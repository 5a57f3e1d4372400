/*
 * Declares two void brand lookups, each taking only a userId.
 */
package com.valroro.presenter.inter;

public interface IBrandDetailsAPresenter
{
    void getBrandDetails(String userId);

    void getBrandContact(String userId);
}
