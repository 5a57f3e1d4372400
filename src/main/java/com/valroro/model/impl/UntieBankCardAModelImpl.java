/*
 * Implements IUntieBankCardAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IUntieBankCardAModel;

public class UntieBankCardAModelImpl implements IUntieBankCardAModel {
}
