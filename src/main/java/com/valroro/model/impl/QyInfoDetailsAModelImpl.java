/*
 * Implements IQyInfoDetailsAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IQyInfoDetailsAModel;

public class QyInfoDetailsAModelImpl implements IQyInfoDetailsAModel {
}
