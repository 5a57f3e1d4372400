/*
 * Implements IBrandDetailsAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBrandDetailsAModel;

public class BrandDetailsAModelImpl implements IBrandDetailsAModel {
}
