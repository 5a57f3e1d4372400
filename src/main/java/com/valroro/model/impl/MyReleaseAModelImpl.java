/*
 * Implements IMyReleaseAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IMyReleaseAModel;

public class MyReleaseAModelImpl implements IMyReleaseAModel {
}
