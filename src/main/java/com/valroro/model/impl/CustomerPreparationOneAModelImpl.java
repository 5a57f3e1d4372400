/*
 * Implements ICustomerPreparationOneAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.ICustomerPreparationOneAModel;

public class CustomerPreparationOneAModelImpl implements ICustomerPreparationOneAModel {
}
