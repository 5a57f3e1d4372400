package com.valroro.presenter.inter;

/**
 * Presenter contract for the member's published projects, first page and next pages.
 */
public interface IMyReleaseAPresenter
{
    void getMyPush(int currentPage, int pageSize);

    void loadMyReleaseList(int currentPage, int pageSize);
}
