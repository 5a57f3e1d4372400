/*
 * Implements IBalanceBindBankCardAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IBalanceBindBankCardAModel;

public class BalanceBindBankCardAModelImpl implements IBalanceBindBankCardAModel {
}
