/*
 * Implements ISaleAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ISaleAModel;

public class SaleAModelImpl implements ISaleAModel {
}
