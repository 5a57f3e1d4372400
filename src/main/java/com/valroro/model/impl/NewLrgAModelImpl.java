/*
 * Implements INewLrgAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.INewLrgAModel;

public class NewLrgAModelImpl implements INewLrgAModel {
}
