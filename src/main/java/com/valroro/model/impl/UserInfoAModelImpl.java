/*
 * Implements IUserInfoAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IUserInfoAModel;

public class UserInfoAModelImpl implements IUserInfoAModel {
}
