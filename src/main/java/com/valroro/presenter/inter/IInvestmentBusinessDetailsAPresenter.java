/*
 * Declares getSaleBusinessDetails, favorite and cancelFavorite, each taking a projectId and a user
 * id.
 */
package com.valroro.presenter.inter;

public interface IInvestmentBusinessDetailsAPresenter
{
    void getSaleBusinessDetails(String projectId, String type, String user_id, String itemId);

    void favorite(String projectId, String userId);

    void cancelFavorite(String projectId, String user_id);


}
