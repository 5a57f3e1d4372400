package com.valroro.presenter.inter;

/**
 * Presenter contract for a whole-building project's details and following it.
 */
public interface ISaleZzDetailsAPresenter
{
    void getSaleBusinessDetails(String uid, String token, String id, String type);

    void favorite(String uid, String pro_id);

    void cancelFavorite(String uid, String pro_id);
}
