/*
 * Implements IBrandManageAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBrandManageAModel;

public class BrandManageAModelImpl implements IBrandManageAModel {
}
