/*
 * Implements IReleaseBrandAModel with an empty body, adding no fields or methods.
 */
package com.valroro.model.impl;

import com.valroro.model.inter.IReleaseBrandAModel;

public class ReleaseBrandAModelImpl implements IReleaseBrandAModel {
}
