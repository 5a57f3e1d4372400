/*
 * Implements IBrandErrorAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBrandErrorAModel;

public class BrandErrorAModelImpl implements IBrandErrorAModel {
}
