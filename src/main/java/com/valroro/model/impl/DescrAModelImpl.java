/*
 * Implements IDescrAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IDescrAModel;

public class DescrAModelImpl implements IDescrAModel {
}
