/*
 * Implements IUserAuthenticationAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IUserAuthenticationAModel;

public class UserAuthenticationAModelImpl implements IUserAuthenticationAModel {
}
