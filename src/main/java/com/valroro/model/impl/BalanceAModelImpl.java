/*
 * Implements IBalanceAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBalanceAModel;

public class BalanceAModelImpl implements IBalanceAModel {
}
