/*
 * Implements IBalanceSqtxAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBalanceSqtxAModel;

public class BalanceSqtxAModelImpl implements IBalanceSqtxAModel {
}
