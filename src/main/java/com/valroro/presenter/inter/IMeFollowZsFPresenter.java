/*
 * Declares paged favoriteListZs with favoriteStatus, and cancelFavorite by favoriteId.
 */
package com.valroro.presenter.inter;

public interface IMeFollowZsFPresenter
{
    void favoriteListZs(String userId, int pageNumber, int pageSize, int favoriteStatus);

    void cancelFavorite(String favoriteId);
}
