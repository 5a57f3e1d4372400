/*
 * Declares paged favoriteListXs with favoriteStatus, and cancelFavorite by favoriteId.
 */
package com.valroro.presenter.inter;

public interface IMeFollowXsFPresenter
{
    void favoriteListXs(String userId, int pageNumber, int pageSize, int favoriteStatus);

    void cancelFavorite(String favoriteId);

}
