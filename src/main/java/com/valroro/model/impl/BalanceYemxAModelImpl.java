/*
 * Implements IBalanceYemxAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBalanceYemxAModel;

public class BalanceYemxAModelImpl implements IBalanceYemxAModel {
}
