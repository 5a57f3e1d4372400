package com.valroro.view.inter;

/**
 * What a screen offers its presenter: the presenter hands each answer to response, the int telling
 * which answer it is.
 */
public interface IReleaseBrandAView {
    <T> void response(T response, int responseCode);
}
