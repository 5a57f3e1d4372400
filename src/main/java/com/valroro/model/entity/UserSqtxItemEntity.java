package com.valroro.model.entity;

/** One amount that can be drawn, as the withdrawal screen lists it. */
public class UserSqtxItemEntity {

}
