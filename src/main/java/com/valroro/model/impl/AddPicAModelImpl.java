/*
 * Implements IAddPicAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IAddPicAModel;

public class AddPicAModelImpl implements IAddPicAModel {
}
