/*
 * Implements IStopTransactionAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IStopTransactionAModel;

public class StopTransactionAModelImpl implements IStopTransactionAModel {
}
