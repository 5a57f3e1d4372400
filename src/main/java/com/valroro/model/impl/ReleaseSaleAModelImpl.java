/*
 * Implements IReleaseSaleAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IReleaseSaleAModel;

public class ReleaseSaleAModelImpl implements IReleaseSaleAModel {
}
