/*
 * Declares one void call taking a user_id and a pic_url string.
 */
package com.valroro.presenter.inter;

public interface IAddPicAPresenter {

    void addPic(String user_id, String pic_url);

}
