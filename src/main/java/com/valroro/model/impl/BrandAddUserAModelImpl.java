/*
 * Implements IBrandAddUserAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBrandAddUserAModel;

public class BrandAddUserAModelImpl implements IBrandAddUserAModel {
}
