/*
 * Implements ILoginAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ILoginAModel;

public class LoginAModelImpl implements ILoginAModel {
}
