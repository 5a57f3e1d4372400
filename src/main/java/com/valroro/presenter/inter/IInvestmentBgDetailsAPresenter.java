/*
 * Declares favorite, cancelFavorite and getSaleBusinessDetails, keyed by projectId and a user id.
 */
package com.valroro.presenter.inter;

public interface IInvestmentBgDetailsAPresenter
{
    void favorite(String projectId, String userId);

    void cancelFavorite(String projectId, String user_id);

    void getSaleBusinessDetails(String projectId, String type, String user_id, String itemId);

}
