/*
 * Implements IGoPayAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IGoPayAModel;

public class GoPayAModelImpl implements IGoPayAModel {
}
