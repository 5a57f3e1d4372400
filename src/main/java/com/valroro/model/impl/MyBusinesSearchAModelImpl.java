/*
 * Implements IMyBusinesSearchAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMyBusinesSearchAModel;

public class MyBusinesSearchAModelImpl implements IMyBusinesSearchAModel {
}
